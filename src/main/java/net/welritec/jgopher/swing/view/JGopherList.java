/*
 * Builds the Swing list for one gopher menu, wiring its model, icon renderer and double-click
 * handler together.
 */
package net.welritec.jgopher.swing.view;

import java.util.List;

import javax.swing.JList;

import net.welritec.gopher.common.Selector;

public class JGopherList extends JList {
    public JGopherList(List<Selector> menu) {
        super(new GopherListModel(menu));
        setCellRenderer(new GopherListCellRenderer());
        addMouseListener(new GopherListMouseAdapter());
    }
}
