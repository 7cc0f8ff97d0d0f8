/*
 * Runs menu requests off the caller's thread: each public method starts a new thread that fetches
 * a menu by opening a selector or by sending a query, then passes it to JGopherFrame.showMenu,
 * turning an IOException into an error dialog.
 */
package net.welritec.jgopher.swing.view;

import java.io.IOException;

import javax.swing.JOptionPane;

import net.welritec.gopher.common.MenuSelector;
import net.welritec.gopher.common.QuerySelector;

public class GopherMenuRequester {
    private static void queryAndDisplayMenuWorker(QuerySelector q) {
        try {
            String query = JOptionPane.showInputDialog(null, "Enter a search query: ", null);
            // A cancelled input dialog yields null and sends nothing; an empty string is still
            // sent as a query.
            if (query != null) {
                JGopherFrame.showMenu(q.query(query));
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Error querying menu: " + e.getLocalizedMessage());
        }
    }

    private static void openAndDisplayMenuWorker(MenuSelector m) {
        try {
            JGopherFrame.showMenu(m.openMenu());
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Error visiting menu: " + e.getLocalizedMessage());
        }
    }

    public static void openAndDisplayMenu(MenuSelector m) {
        Thread th = new Thread(() -> openAndDisplayMenuWorker(m));
        th.start();
    }

    public static void queryAndDisplayMenu(QuerySelector q) {
        Thread th = new Thread(() -> queryAndDisplayMenuWorker(q));
        th.start();
    }
}
