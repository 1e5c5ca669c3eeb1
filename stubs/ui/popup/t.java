/*
 * Stand-in for the menu support library's submenu: the menu that one item opens.
 */
package ui.popup;

public final class t extends j_2 {
    public t(CharSequence title) {
        super(title);
    }
}
