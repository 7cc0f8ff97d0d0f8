/*
 * Shows a Gopher menu as an AWT list, with one row per selector in menu order, so a row index is
 * also the selector's index. Row text comes from a visitor that tags each kind. Activating a row
 * hands its selector to a click visitor that decides what happens.
 */
package net.welritec.jgopher.awt.view;

import java.awt.Font;
import java.awt.List;

import net.welritec.gopher.common.FileSelector;
import net.welritec.gopher.common.GopherMenu;
import net.welritec.gopher.common.InfoSelector;
import net.welritec.gopher.common.MenuSelector;
import net.welritec.gopher.common.QuerySelector;
import net.welritec.gopher.common.Selector;
import net.welritec.gopher.common.SelectorVisitor;

public class AWTGopherList extends List {
	private static class SelectorTextVisitor implements SelectorVisitor<String> {

		private static String formatSelector(String type, String name) {
			// Pads the tag to ten characters so titles line up in the monospaced font, as in
			// "[MENU]    Docs".
			return String.format("%-10s%s", type, name);
		}

		@Override
		public String visitFileSelector(FileSelector f) {
			return formatSelector("[FILE]", f.text);
		}

		@Override
		public String visitMenuSelector(MenuSelector m) {
			return formatSelector("[MENU]", m.text);
		}

		@Override
		public String visitInfoSelector(InfoSelector i) {
			return formatSelector("", i.text);
		}

		@Override
		public String visitQuerySelector(QuerySelector q) {
			return formatSelector("[QUERY]", q.text);
		}
	}

	private static final SelectorTextVisitor textVisitor = new SelectorTextVisitor();
	private static final AWTSelectorClickVisitor clickVisitor = new AWTSelectorClickVisitor();

	private final java.util.List<Selector> selectors;

	public AWTGopherList(GopherMenu menu) {
		this.selectors = menu.menu;
		for (var s : this.selectors) {
			this.add(s.visit(textVisitor));
		}

		this.setFont(new Font("Monospaced", Font.PLAIN, 12));

		this.addActionListener(e -> {
			// AWT fires this action on a double-click or Enter, with the activated row selected.
			var selected = this.getSelectedIndex();
			this.selectors.get(selected).visit(clickVisitor);
		});
	}

}
