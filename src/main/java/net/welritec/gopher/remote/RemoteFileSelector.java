/*
 * A file item from a remote Gopher menu; it keeps the server's host and port so downloadFile can
 * fetch its path from that server into a local file.
 */
package net.welritec.gopher.remote;

import java.io.File;
import java.io.IOException;

import net.welritec.gopher.common.FileSelector;

public class RemoteFileSelector extends FileSelector {
    public final String host;
    public final int port;

    public RemoteFileSelector(String text, String path, String host, int port, FileType type) {
        super(text, path, type);
        this.host = host;
        this.port = port;
    }

	@Override
	public void downloadFile(File dest) throws IOException {
		GopherProtocol.requestFile(dest, host, port, path);
	}
}
