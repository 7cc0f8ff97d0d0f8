/*
 * A search item on a remote Gopher server; query sends the path and the query text to the stored
 * host and port and parses the reply as a menu.
 */
package net.welritec.gopher.remote;

import java.io.IOException;

import net.welritec.gopher.common.GopherMenu;
import net.welritec.gopher.common.QuerySelector;

public class RemoteQuerySelector extends QuerySelector {
	public final String host;
    public final int port;

    public RemoteQuerySelector(String text, String path, String host, int port) {
        super(text, path);
        this.host = host;
        this.port = port;
    }

	@Override
	public GopherMenu query(String query) throws IOException {
		return GopherProtocol.requestQuery(host, port, path, query);
	}
}
