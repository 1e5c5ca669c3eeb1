/*
 * Stand-in for the menu support library's menu presenter: what a menu tells the views that show it.
 */
package ui.popup;

public interface MenuPresenter {
    /** The menu closes. */
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    /** Sets the callback told of closes and opened submenus. */
    void setCallback(Callback callback);

    /** Opens a picked submenu; false when nothing opens. */
    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    /** Stand-in for the presenter callback. */
    interface Callback {
        /** The menu closed. */
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        /** A submenu opened. */
        void onOpenSubMenu(MenuBuilder subMenu);
    }
}
