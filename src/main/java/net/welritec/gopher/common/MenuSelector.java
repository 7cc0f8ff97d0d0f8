package net.welritec.gopher.common;

import java.io.IOException;

/**
 * Represents any Gopher selector that references a nested
 * menu.
 *
 */
public abstract class MenuSelector extends Selector {
    public MenuSelector(String name, String path) {
        super(name, path);
    }

	/**
	 * Every menu subtype reaches visitors through visitMenuSelector, so visitors need no knowledge
	 * of local or remote menus.
	 */
	@Override
	public <T> T visit(SelectorVisitor<T> visitor) {
		return visitor.visitMenuSelector(this);
	}

    /**
     * Open a nested menu for this selector.  Note that this
     * update may trigger an I/O operation (so is blocking).
     * @return Opened Gopher menu
     * @throws IOException If anything goes wrong while opening the selector
     */
    public abstract GopherMenu openMenu() throws IOException;
}
