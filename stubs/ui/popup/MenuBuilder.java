/*
 * Stand-in for the menu support library's menu: its items, its title and the presenters that
 * show it.
 */
package ui.popup;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder {
    /** The items, in order. */
    public final ArrayList items = new ArrayList();
    /** The title, shown as a header. */
    public CharSequence headerTitle;
    public final ArrayList presenters = new ArrayList();
    private boolean closing;

    public MenuBuilder(CharSequence title) {
        this.headerTitle = title;
    }

    public MenuEntry add(CharSequence title) {
        MenuEntry item = new MenuEntry(this, title);
        items.add(item);
        return item;
    }

    /** Adds an item that opens a new submenu, and returns the submenu. */
    public SubMenuBuilder addSubMenu(CharSequence title) {
        MenuEntry item = add(title);
        item.subMenu = new SubMenuBuilder(title);
        return item.subMenu;
    }

    public void addMenuPresenter(MenuPresenter presenter, Context context) {
        presenters.add(presenter);
    }

    /** Closes the menu: each presenter hears of it once, also when one of them closes it again. */
    public void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (Object presenter : new ArrayList(presenters)) {
            ((MenuPresenter) presenter).onCloseMenu(this, allMenusAreClosing);
        }
        closing = false;
    }

    /** The visible items, in order. */
    public ArrayList getVisibleItems() {
        ArrayList visible = new ArrayList();
        for (Object item : items) {
            if (((MenuItem) item).isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    public boolean hasVisibleItems() {
        return !getVisibleItems().isEmpty();
    }

    public MenuItem getItem(int index) {
        return (MenuItem) items.get(index);
    }
}
