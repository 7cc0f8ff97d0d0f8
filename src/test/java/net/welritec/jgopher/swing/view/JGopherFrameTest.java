/*
 * Opens a remote menu through the Swing requester and checks that the new window lists the same
 * seven entries as the parsed menu. Every row is expected to render as a label showing the
 * selector text with an icon.
 */
package net.welritec.jgopher.swing.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;

import net.welritec.gopher.GopherTestServer;
import net.welritec.gopher.common.Selector;
import net.welritec.gopher.remote.RemoteMenuSelector;

class JGopherFrameTest {
    @Test
    void openAndDisplayMenuShowsTheMenuInANewWindowWithIcons() throws Exception {
        try (var server = new GopherTestServer()) {
            server.replies.put("/\r\n", server.menu());
            // The window appears later on the event thread, so waitForFrame polls for its title.
            GopherMenuRequester.openAndDisplayMenu(new RemoteMenuSelector("", "/", "127.0.0.1", server.port()));

            var frame = (JGopherFrame) GopherTestServer.waitForFrame("127.0.0.1:" + server.port() + " /");
            // Components added to a JFrame go into its content pane, so the scroll pane is the
            // content pane's first child.
            var scroll = (JScrollPane) frame.getContentPane().getComponent(0);
            var list = (JGopherList) scroll.getViewport().getView();
            var texts = new ArrayList<String>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                var s = (Selector) list.getModel().getElementAt(i);
                texts.add(s.text);
                // Each row is rendered unselected and without focus; every entry, info lines
                // included, must get a non-null icon.
                var label = (JLabel) list.getCellRenderer().getListCellRendererComponent(list, s, i, false, false);
                assertEquals(s.text, label.getText());
                assertNotNull(label.getIcon(), s.text);
            }
            assertEquals(List.of("Docs", "Welcome", "Search", "Readme", "Picture", "Odd", "Bare info"), texts);
            frame.dispose();
        }
    }
}
