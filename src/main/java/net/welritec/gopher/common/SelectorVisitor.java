/*
 * Gives one callback per selector kind; each selector's visit calls its matching method.
 */
package net.welritec.gopher.common;

public interface SelectorVisitor<T> {
	public T visitFileSelector(FileSelector f);
	public T visitMenuSelector(MenuSelector m);
	public T visitInfoSelector(InfoSelector i);
	public T visitQuerySelector(QuerySelector q);
}
