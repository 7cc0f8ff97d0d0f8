/*
 * A menu item on a remote Gopher server; openMenu connects to the stored host and port and
 * requests the path, blocking until the listing is read.
 */
package net.welritec.gopher.remote;

import java.io.IOException;

import net.welritec.gopher.common.GopherMenu;
import net.welritec.gopher.common.MenuSelector;

public class RemoteMenuSelector extends MenuSelector {
	public final String host;
    public final int port;

    public RemoteMenuSelector(String text, String path, String host, int port) {
        super(text, path);
        this.host = host;
        this.port = port;
    }

	@Override
	public GopherMenu openMenu() throws IOException {
		return GopherProtocol.requestMenu(host, port, path);
	}
}
