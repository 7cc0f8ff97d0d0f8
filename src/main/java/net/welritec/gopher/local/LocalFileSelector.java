/*
 * Serves a file on local disk as a Gopher file selector. Its type is probed once from the file's
 * MIME type at construction, and downloading copies the file's bytes to a destination.
 */
package net.welritec.gopher.local;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.welritec.gopher.common.FileSelector;

/**
 * A selector referencing a file stored on a local disk.
 *
 */
public class LocalFileSelector extends FileSelector {
    private final File file;

    /**
     * An unknown MIME type counts as text, and a failed probe counts as UNKNOWN. Binhex is tested
     * before the general application/ prefix, or it would read as BINARY.
     */
    private static FileType probeForFileType(File file) {
        try {
            var mime = Files.probeContentType(file.toPath());
            if (mime == null) {
                return FileType.TEXT;
            } else if (mime.startsWith("image/")) {
                return FileType.IMAGE;
            } else if (mime.startsWith("text/")) {
                return FileType.TEXT;
            } else if (mime.startsWith("application/mac-binhex40")) {
            	return FileType.BINHEX;
            } else if (mime.startsWith("application/")) {
                return FileType.BINARY;
            } else {
                return FileType.TEXT;
            }
        } catch (IOException e) {
            return FileType.UNKNOWN;
        }
    }

    public LocalFileSelector(File file, String name, String path) {
        super(name, path, probeForFileType(file));
        this.file = file;
    }

    public LocalFileSelector(File file, String name) {
        this(file, name, file.getPath());
    }

    public LocalFileSelector(File file) {
        this(file, file.getName(), file.getPath());
    }

	@Override
	public void downloadFile(File dest) throws IOException {
		// Files.copy throws if dest already exists.
		Files.copy(file.toPath(), dest.toPath());
	}
}
