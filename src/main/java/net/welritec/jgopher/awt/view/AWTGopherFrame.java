package net.welritec.jgopher.awt.view;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.welritec.gopher.common.GopherMenu;

/**
 * One frame per menu, titled with the menu's path. Closing a frame disposes it, so the program
 * ends when its last frame closes.
 */
public class AWTGopherFrame extends Frame {
	public AWTGopherFrame(GopherMenu menu) {
		super(menu.path);
		add(new AWTGopherList(menu));
		setSize(640, 480);
		setLocationByPlatform(true);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	public static void openMenu(GopherMenu menu) {
		new AWTGopherFrame(menu).setVisible(true);
	}
}
