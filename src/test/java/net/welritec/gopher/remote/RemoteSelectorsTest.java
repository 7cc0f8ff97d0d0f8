/*
 * Runs the remote selectors against the loopback test server. The tests check the exact request
 * line each selector sends, the path text each resulting menu carries, how each menu line maps to
 * a selector kind and field values, and that a download writes the reply bytes unchanged or fails
 * with IOException.
 */
package net.welritec.gopher.remote;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.welritec.gopher.GopherTestServer;
import net.welritec.gopher.common.FileSelector.FileType;
import net.welritec.gopher.common.InfoSelector;
import net.welritec.gopher.common.Selector;

class RemoteSelectorsTest {
    @Test
    void openMenuParsesEachSelectorKindUpToTheEndLine() throws IOException {
        try (var server = new GopherTestServer()) {
            // The test server replies only to a request line that matches exactly, CRLF included;
            // any other line gets an empty reply.
            server.replies.put("/\r\n", server.menu());
            var menu = new RemoteMenuSelector("", "/", "127.0.0.1", server.port()).openMenu();

            // A menu request is the selector path followed by CRLF, sent once.
            assertEquals(List.of("/\r\n"), server.requests);
            // The menu path is host, a colon, the port, a space, then the selector path.
            assertEquals("127.0.0.1:" + server.port() + " /", menu.path);
            // There are seven entries, not eight: the "." line ends the menu, so "After end" is
            // dropped, while the bare info line without tabs still yields an entry.
            assertEquals(List.of("Docs", "Welcome", "Search", "Readme", "Picture", "Odd", "Bare info"),
                    menu.menu.stream().map((Selector s) -> s.text).toList());
            var docs = assertInstanceOf(RemoteMenuSelector.class, menu.menu.get(0));
            // The Docs line in the served menu names this server's own port, so its parsed port
            // equals server.port().
            assertEquals(List.of("/docs", "127.0.0.1", server.port()), List.of(docs.path, docs.host, docs.port));
            assertInstanceOf(InfoSelector.class, menu.menu.get(1));
            // Type 7 becomes a query selector, and its port text 7070 is parsed to a number.
            var search = assertInstanceOf(RemoteQuerySelector.class, menu.menu.get(2));
            assertEquals(List.of("/search", "search.host", 7070), List.of(search.path, search.host, search.port));
            var readme = assertInstanceOf(RemoteFileSelector.class, menu.menu.get(3));
            assertEquals(List.of("/readme.txt", "localhost", 70, FileType.TEXT),
                    List.of(readme.path, readme.host, readme.port, readme.type));
            assertEquals(FileType.IMAGE, assertInstanceOf(RemoteFileSelector.class, menu.menu.get(4)).type);
            assertEquals(FileType.UNKNOWN, assertInstanceOf(RemoteFileSelector.class, menu.menu.get(5)).type);
            assertInstanceOf(InfoSelector.class, menu.menu.get(6));
        }
    }

    @Test
    void querySendsTheQueryAfterATabAndParsesShortLines() throws IOException {
        // Both lines are short: the info line ends right after its text and a tab, and the file
        // line has an empty port field, which the checks below expect to become 70.
        var reply = "iResults\t\r\n0Found cats\t/cats.txt\tlocalhost\t\r\n.\r\n";
        try (var server = new GopherTestServer()) {
            server.replies.put("/search\tcats\r\n", reply);
            var menu = new RemoteQuerySelector("Search", "/search", "127.0.0.1", server.port()).query("cats");

            // A query request is the selector path, a tab, the query text, then CRLF.
            assertEquals(List.of("/search\tcats\r\n"), server.requests);
            // The query is appended in parentheses after the usual host:port path text.
            assertEquals("127.0.0.1:" + server.port() + " /search (cats)", menu.path);
            assertEquals("Results", assertInstanceOf(InfoSelector.class, menu.menu.get(0)).text);
            var found = assertInstanceOf(RemoteFileSelector.class, menu.menu.get(1));
            assertEquals(List.of("Found cats", "/cats.txt", 70), List.of(found.text, found.path, found.port));
        }
    }

    @Test
    void downloadFileSavesTheBytesUnchanged(@TempDir File dir) throws IOException {
        // The body holds a NUL, a 0xFF byte, a CRLF, a lone "." line and a bare LF. ISO-8859-1
        // turns each char into exactly one byte, so a download that stopped at the "." line or
        // changed line endings would not match.
        var body = "\0\u00ff\r\n.\r\nline\n";
        var dest = new File(dir, "out.bin");
        try (var server = new GopherTestServer()) {
            server.replies.put("/file.bin\r\n", body);
            new RemoteFileSelector("File", "/file.bin", "127.0.0.1", server.port(), FileType.BINARY).downloadFile(dest);
        }
        assertArrayEquals(body.getBytes(ISO_8859_1), Files.readAllBytes(dest.toPath()));

        // closedPort returns a port that was just freed, so the connection is refused and the
        // download must throw.
        var refused = new RemoteFileSelector("File", "/file.bin", "127.0.0.1", GopherTestServer.closedPort(), FileType.BINARY);
        assertThrows(IOException.class, () -> refused.downloadFile(new File(dir, "refused.bin")));
    }
}
