package net.welritec.gopher.common;

import java.io.File;
import java.io.IOException;

/**
 * Represents any Gopher selector that references a
 * file: the class exposes only a method to download
 * the file to a given local path, but the protocol which
 * retrieves the file is abstracted.
 *
 */
public abstract class FileSelector extends Selector {
    /**
     * Coarse file kinds shared by local and remote selectors; UNKNOWN covers anything neither
     * source can classify.
     */
    public enum FileType {TEXT, BINHEX, DOS, UUENCODED, GIF, IMAGE, BINARY, UNKNOWN};
    public final FileType type;

    public FileSelector(String name, String path, FileType type) {
        super(name, path);
        this.type = type;
    }

	/**
	 * Routes every file subtype to visitFileSelector, so visitors need only one case for files.
	 */
	@Override
	public <T> T visit(SelectorVisitor<T> visitor) {
		return visitor.visitFileSelector(this);
	}

    /**
     * Download the file to the given local path
     * @param dest Local path to write downloaded file to
     * @throws IOException If anything goes wrong while downloading
     */
    public abstract void downloadFile(File dest) throws IOException;
}
