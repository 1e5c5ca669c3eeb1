/*
 * Stand-in for the menu support library's submenu: the menu that one item opens.
 */
package ui.popup;

public final class SubMenuBuilder extends MenuBuilder {
    public SubMenuBuilder(CharSequence title) {
        super(title);
    }
}
