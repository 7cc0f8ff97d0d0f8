package net.welritec.gopher.common;

import java.io.IOException;

/**
 * Represents any Gopher selector that executes a query and then returns a menu of results.
 *
 */
public abstract class QuerySelector extends Selector {
    /**
     * path names the search endpoint; the query text is supplied on each call to query and is not
     * stored.
     */
    public QuerySelector(String name, String path) {
        super(name, path);
    }

	/**
	 * All query subtypes reach visitors through visitQuerySelector.
	 */
	@Override
	public <T> T visit(SelectorVisitor<T> visitor) {
		return visitor.visitQuerySelector(this);
	}

	 /**
     * Provide a query for this selector and return a menu of results.
     * Note that this operation may trigger an I/O operation (so is blocking).
     * @param query Query to execute
     * @return Results of the query
     * @throws IOException If anything goes wrong while opening the selector
     */
    public abstract GopherMenu query(String query) throws IOException;
}
