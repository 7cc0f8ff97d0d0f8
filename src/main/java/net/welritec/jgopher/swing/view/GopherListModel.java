/*
 * Exposes a list of selectors to a Swing list, reading size and elements straight from the list it
 * was given, which it keeps rather than copies; no change events are fired.
 */
package net.welritec.jgopher.swing.view;

import java.util.List;

import javax.swing.AbstractListModel;

import net.welritec.gopher.common.Selector;

class GopherListModel extends AbstractListModel<Selector> {
    private final List<Selector> selectors;

    public GopherListModel(List<Selector> selectors) {
        this.selectors = selectors;
    }

    @Override
    public int getSize() {
        return selectors.size();
    }

    @Override
    public Selector getElementAt(int index) {
        return selectors.get(index);
    }
}
