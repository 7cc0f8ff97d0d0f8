package net.welritec.gopher.common;

/**
 * Represents a non-navigable informational line in a
 * Gopher menu.
 *
 */
public class InfoSelector extends Selector {
    public InfoSelector(String text) {
        // Info lines carry only text; the empty path marks them as non-navigable.
        super(text, "");
    }

	@Override
	public <T> T visit(SelectorVisitor<T> visitor) {
		return visitor.visitInfoSelector(this);
	}
}
