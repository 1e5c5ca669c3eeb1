/*
 * Stand-in for the menu support library's menu presenter: what a menu tells the views that show it.
 */
package ui.popup;

public interface p {
    /** The menu closes. */
    void a(j_2 menu, boolean allMenusAreClosing);

    /** Sets the callback told of closes and opened submenus. */
    void c(o callback);

    /** Opens a picked submenu; false when nothing opens. */
    boolean h(t subMenu);
}
