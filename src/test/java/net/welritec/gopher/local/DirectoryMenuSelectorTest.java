/*
 * Checks the directory menu built from a temporary folder: subdirectories come before files, each
 * group sorted by case-sensitive name; each entry gets the expected selector kind and file type;
 * downloading a text file copies its bytes; and opening a directory that does not exist throws
 * IOException.
 */
package net.welritec.gopher.local;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.welritec.gopher.common.FileSelector.FileType;
import net.welritec.gopher.common.Selector;

class DirectoryMenuSelectorTest {
    @Test
    void openMenuListsDirectoriesFirstThenFilesByCaseSensitiveName(@TempDir File dir) throws IOException {
        new File(dir, "zdir").mkdir();
        new File(dir, "Adir").mkdir();
        for (var name : List.of("b.txt", "C.png", "a.txt")) {
            Files.writeString(new File(dir, name).toPath(), name);
        }

        var menu = new DirectoryMenuSelector(dir).openMenu();

        assertEquals(dir.getPath(), menu.path);
        // Case-sensitive order puts capitals before lowercase, so Adir precedes zdir and C.png
        // precedes a.txt and b.txt, even though the files were written in the order b, C, a.
        assertEquals(List.of("Adir", "zdir", "C.png", "a.txt", "b.txt"), menu.menu.stream().map((Selector s) -> s.text).toList());
        assertEquals(new File(dir, "zdir").getPath(), assertInstanceOf(DirectoryMenuSelector.class, menu.menu.get(1)).path);
        // Index 2 is C.png, so a .png name is expected to map to IMAGE.
        assertEquals(FileType.IMAGE, assertInstanceOf(LocalFileSelector.class, menu.menu.get(2)).type);
        var text = assertInstanceOf(LocalFileSelector.class, menu.menu.get(3));
        assertEquals(FileType.TEXT, text.type);

        // Each file holds its own name as content, so the copy of a.txt must read "a.txt".
        var copy = new File(dir, "copy.txt");
        text.downloadFile(copy);
        assertEquals("a.txt", Files.readString(copy.toPath()));

        // The "gone" directory is never created.
        assertThrows(IOException.class, () -> new DirectoryMenuSelector(new File(dir, "gone")).openMenu());
    }
}
