/*
 * Opens a menu entry on double click: the selected selector is visited, so files go to the save
 * dialog, menus and queries go to GopherMenuRequester, and info lines do nothing.
 */
package net.welritec.jgopher.swing.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import net.welritec.gopher.common.FileSelector;
import net.welritec.gopher.common.InfoSelector;
import net.welritec.gopher.common.MenuSelector;
import net.welritec.gopher.common.QuerySelector;
import net.welritec.gopher.common.Selector;
import net.welritec.gopher.common.SelectorVisitor;

class GopherListMouseAdapter extends MouseAdapter {
    private static class OpenSelectorVisitor implements SelectorVisitor<Void> {
        @Override
        public Void visitFileSelector(FileSelector f) {
            GopherFileDownloader.saveAs(f);
            return null;
        }

        @Override
        public Void visitMenuSelector(MenuSelector m) {
            GopherMenuRequester.openAndDisplayMenu(m);
            return null;
        }

        @Override
        public Void visitInfoSelector(InfoSelector i) {
            return null;
        }

        @Override
        public Void visitQuerySelector(QuerySelector q) {
            GopherMenuRequester.queryAndDisplayMenu(q);
            return null;
        }
    }

    private static final OpenSelectorVisitor visitor = new OpenSelectorVisitor();

    @Override
    public void mouseClicked(MouseEvent e) {
        // The cast holds because JGopherList is where this adapter gets registered.
        JGopherList lst = (JGopherList) e.getSource();

        // Only a click count of exactly two acts; the first click of the pair has already updated
        // the selection, so the value read below is normally the entry under the pointer.
        if (e.getClickCount() == 2) {
            Selector s = (Selector) lst.getSelectedValue();
            // The selected value is null when the list has no selection.
            if (s != null) {
                s.visit(visitor);
            }
        }
    }
}
