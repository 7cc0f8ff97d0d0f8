/*
 * Browses a local directory as a Gopher menu: openMenu lists the directory's entries, orders them,
 * and wraps each one in a selector, with nested directories becoming further DirectoryMenuSelector
 * items and everything else LocalFileSelector items. Nothing is read until openMenu is called, so
 * each call reflects the directory's current contents.
 */
package net.welritec.gopher.local;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import net.welritec.gopher.common.GopherMenu;
import net.welritec.gopher.common.MenuSelector;
import net.welritec.gopher.common.Selector;

public class DirectoryMenuSelector extends MenuSelector {
    private final File dir;

    public DirectoryMenuSelector(File dir, String name, String path) {
        super(name, path);
        this.dir = dir;
    }

    public DirectoryMenuSelector(File dir) {
        this(dir, dir.getName(), dir.getPath());
    }

    private static Selector selectorForFile(File f) {
        if (f.isDirectory()) {
            return new DirectoryMenuSelector(f);
        }

        return new LocalFileSelector(f);
    }

    /**
     * Directories sort before files; within each group, names compare by String.compareTo, so case
     * matters and "B" sorts before "a".
     */
    private static int sortByNameAndType(File a, File b) {
        if (a.isDirectory() && !b.isDirectory()) {
            return -1;
        }

        if (!a.isDirectory() && b.isDirectory()) {
            return 1;
        }

        return a.getName().compareTo(b.getName());
    }

	@Override
	public GopherMenu openMenu() throws IOException {
		var files = dir.listFiles();
		// listFiles gives null when the directory cannot be read or no longer exists.
		if (files == null) {
			throw new IOException("Cannot list directory: " + dir.getPath());
		}
		List<Selector> selectors = Arrays.stream(files)
				.sorted(DirectoryMenuSelector::sortByNameAndType)
				.map(DirectoryMenuSelector::selectorForFile)
				.toList();
		return new GopherMenu(dir.getPath(), selectors);
	}

}
