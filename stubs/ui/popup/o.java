/*
 * Stand-in for the menu support library's presenter callback.
 */
package ui.popup;

public interface o {
    /** The menu closed. */
    void a(j_2 menu, boolean allMenusAreClosing);

    /** A submenu opened. */
    void g(j_2 subMenu);
}
