/*
 * Draws each entry of the gopher list as a label with the entry's own text and an icon chosen by
 * its kind, using a visitor over the four selector types.
 */
package net.welritec.jgopher.swing.view;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

import net.welritec.gopher.common.FileSelector;
import net.welritec.gopher.common.InfoSelector;
import net.welritec.gopher.common.MenuSelector;
import net.welritec.gopher.common.QuerySelector;
import net.welritec.gopher.common.Selector;
import net.welritec.gopher.common.SelectorVisitor;

class GopherListCellRenderer extends DefaultListCellRenderer {
    /**
     * Holds no per-call state, so one shared instance serves every cell; its icons are loaded from
     * the classpath once, when the class is first initialized.
     */
    private static class SelectorIconVisitor implements SelectorVisitor<Icon> {
        private static final ClassLoader loader = SelectorIconVisitor.class.getClassLoader();

        private static Icon loadIcon(String path) {
            return new ImageIcon(loader.getResource(path));
        }

        private static final Icon text = loadIcon("icons/text.png");
        private static final Icon folder = loadIcon("icons/dir.png");
        private static final Icon binhex = loadIcon("icons/binhex.png");
        private static final Icon uu = loadIcon("icons/uu.png");
        private static final Icon query = loadIcon("icons/index.png");
        private static final Icon binary = loadIcon("icons/binary.png");
        private static final Icon image = loadIcon("icons/image2.png");
        private static final Icon blank = loadIcon("icons/blank.png");
        private static final Icon unknown = loadIcon("icons/unknown.png");

        @Override
        public Icon visitFileSelector(FileSelector f) {
            // As a switch expression over the file type with no default, it must cover every type
            // constant, so adding a type means adding a case here.
            return switch (f.type) {
                case TEXT -> text;
                case BINHEX -> binhex;
                case UUENCODED -> uu;
                // Several types share an icon, e.g. both BINARY and DOS entries show binary.png.
                case BINARY, DOS -> binary;
                case IMAGE, GIF -> image;
                case UNKNOWN -> unknown;

            };
        }

        @Override
        public Icon visitMenuSelector(MenuSelector m) {
            return folder;
        }

        @Override
        public Icon visitInfoSelector(InfoSelector i) {
            return blank;
        }

        @Override
        public Icon visitQuerySelector(QuerySelector q) {
            return query;
        }
    }

    private static final SelectorIconVisitor visitor = new SelectorIconVisitor();

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean sel, boolean focus) {
        if (value instanceof Selector s) {
            // The superclass call still applies selection colours and the focus border; only the
            // text and icon are replaced afterwards, the text coming from the selector's text
            // field instead of toString.
            JLabel c = (JLabel) super.getListCellRendererComponent(list, value, index, sel, focus);
            c.setText(s.text);
            c.setIcon(s.visit(visitor));
            return c;
        } else {
            // Any value that is not a Selector, including null, ends in a RuntimeException.
            throw new RuntimeException("This is only valid for Selectors");
        }
    }
}
