package net.welritec.gopher.common;

/**
 * Represents a single line in a Gopher menu.  
 * 
 * Every selector has a title and a path where its
 * data can be retrieved.
 * 
 * This is an abstract class to represent interactions between different types
 * of selectors and different types of nested menus.
 *
 */
public abstract class Selector {
    /**
     * text is the line shown to the user; path is empty for info lines.
     */
    public final String text;
    public final String path;

    public Selector(String text, String path) {
        this.text = text;
        this.path = path;
    }

    /**
     * Double-dispatch using visitor
     */
    public abstract <T> T visit(SelectorVisitor<T> visitor);
    
}
