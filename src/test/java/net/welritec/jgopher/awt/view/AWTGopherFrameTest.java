/*
 * Shows a remote menu in an AWT frame and checks the tagged text of each list row. It then
 * imitates choosing the Docs row, which should open the submenu in a second frame. Finally,
 * visiting a menu on a refused port should open an error frame.
 */
package net.welritec.jgopher.awt.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.welritec.gopher.GopherTestServer;
import net.welritec.gopher.remote.RemoteMenuSelector;

class AWTGopherFrameTest {
    @Test
    void openMenuShowsTaggedItemsAndChoosingAMenuOpensItOrShowsTheError() throws Exception {
        try (var server = new GopherTestServer()) {
            server.replies.put("/\r\n", server.menu());
            server.replies.put("/docs\r\n", "0Inner\t/docs/inner.txt\tlocalhost\t70\r\n.\r\n");
            var root = "127.0.0.1:" + server.port() + " /";
            AWTGopherFrame.openMenu(new RemoteMenuSelector("", "/", "127.0.0.1", server.port()).openMenu());

            var frame = GopherTestServer.waitForFrame(root);
            var list = (AWTGopherList) frame.getComponent(0);
            // Each row gets a ten-character prefix: a bracketed tag padded with spaces for menus,
            // queries and files, and ten spaces for info lines.
            assertEquals(List.of("[MENU]    Docs", "          Welcome", "[QUERY]   Search", "[FILE]    Readme",
                    "[FILE]    Picture", "[FILE]    Odd", "          Bare info"), List.of(list.getItems()));

            // Selecting row 0 and posting an action event on the system event queue imitates a
            // user choosing the Docs row; the event is handled on the event thread.
            list.select(0);
            Toolkit.getDefaultToolkit().getSystemEventQueue()
                    .postEvent(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, list.getItem(0)));
            var sub = (AWTGopherFrame) GopherTestServer.waitForFrame(root + "docs");
            assertEquals("[FILE]    Inner", ((AWTGopherList) sub.getComponent(0)).getItem(0));
            sub.dispose();
            frame.dispose();
        }

        // This runs after the server is closed. The dead menu's port refuses connections, so the
        // visitor is expected to open a frame titled "Error visiting menu" that has a single row.
        new AWTSelectorClickVisitor().visitMenuSelector(new RemoteMenuSelector("Dead", "/", "127.0.0.1", GopherTestServer.closedPort()));
        var error = (AWTGopherFrame) GopherTestServer.waitForFrame("Error visiting menu");
        assertEquals(1, ((AWTGopherList) error.getComponent(0)).getItemCount());
        error.dispose();
    }
}
