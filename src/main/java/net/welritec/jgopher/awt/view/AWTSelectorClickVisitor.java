package net.welritec.jgopher.awt.view;

import java.io.IOException;
import java.util.List;

import net.welritec.gopher.common.FileSelector;
import net.welritec.gopher.common.GopherMenu;
import net.welritec.gopher.common.InfoSelector;
import net.welritec.gopher.common.MenuSelector;
import net.welritec.gopher.common.QuerySelector;
import net.welritec.gopher.common.SelectorVisitor;

/**
 * Only menu selectors react to clicks; the other types do nothing and return null, as Void
 * requires.
 */
public class AWTSelectorClickVisitor implements SelectorVisitor<Void> {

	@Override
	public Void visitFileSelector(FileSelector f) {
		// on file click, do nothing
		return null;
	}

	@Override
	public Void visitMenuSelector(MenuSelector m) {
		// on menu click, open the menu
		try {
			// Called from the list's action listener, so the fetch runs on the AWT event thread
			// and blocks it until done.
			AWTGopherFrame.openMenu(m.openMenu());
		} catch (IOException e) {
			// A failed fetch opens a frame that shows the error instead.
			AWTGopherFrame.openMenu(new GopherMenu("Error visiting menu", List.of(new InfoSelector(e.getLocalizedMessage()))));
		}
		return null;
	}

	@Override
	public Void visitInfoSelector(InfoSelector i) {
		// on info click, do nothing
		return null;
	}

	@Override
	public Void visitQuerySelector(QuerySelector q) {
		// on query click, do nothing
		return null;
	}

}
