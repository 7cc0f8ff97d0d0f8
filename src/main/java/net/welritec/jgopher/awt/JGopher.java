package net.welritec.jgopher.awt;

import java.io.IOException;

import net.welritec.gopher.remote.RemoteMenuSelector;
import net.welritec.jgopher.awt.view.AWTGopherFrame;

public class JGopher {
	public static void main(String[] args) throws IOException {
		// Fetches the root menu before any window is opened: the host and port come from the
		// arguments, by default floodgap.com on port 70.
		var host = args.length > 0 ? args[0] : "floodgap.com";
		var port = args.length > 1 ? Integer.parseInt(args[1]) : 70;
		var menu = new RemoteMenuSelector("", "/", host, port).openMenu();
		AWTGopherFrame.openMenu(menu);
	}
}
