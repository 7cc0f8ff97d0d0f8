/*
 * Holds a menu's display path and an unmodifiable copy of its selector list.
 */
package net.welritec.gopher.common;

import java.util.List;

public class GopherMenu {
    public final String path;
    public final List<Selector> menu;

    public GopherMenu(String path, List<Selector> menu) {
        this.path = path;
        this.menu = List.copyOf(menu);
    }
}
