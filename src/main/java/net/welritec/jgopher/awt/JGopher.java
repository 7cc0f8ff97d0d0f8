package net.welritec.jgopher.awt;

import java.io.IOException;

import net.welritec.gopher.remote.RemoteMenuSelector;
import net.welritec.jgopher.awt.view.AWTGopherFrame;

public class JGopher {
	public static void main(String[] args) throws IOException {
		// Fetches the root menu on port 70 before any window is opened.
		var menu = new RemoteMenuSelector("", "/", "floodgap.com", 70).openMenu();
		AWTGopherFrame.openMenu(menu);
	}
}
