package net.welritec.jgopher.swing.view;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import net.welritec.gopher.common.GopherMenu;

/**
 * One window per menu, titled with the menu's path. Closing it disposes only this window.
 */
public class JGopherFrame extends JFrame {
    public JGopherFrame(GopherMenu menu) {
        super(menu.path);
        add(new JScrollPane(new JGopherList(menu.menu)));
        setSize(640, 480);
        setLocationByPlatform(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Callers are worker threads, so the window is built on the event thread.
     */
    public static void showMenu(GopherMenu menu) {
        SwingUtilities.invokeLater(() -> new JGopherFrame(menu).setVisible(true));
    }
}
