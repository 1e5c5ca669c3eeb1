/*
 * Stand-in for the menu support library's menu: its items, its title and the presenters that
 * show it.
 */
package ui.popup;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;

public class j_2 {
    /** The items, in order. */
    public final ArrayList f = new ArrayList();
    /** The title, shown as a header. */
    public CharSequence l;
    public final ArrayList presenters = new ArrayList();
    private boolean closing;

    public j_2(CharSequence title) {
        this.l = title;
    }

    public MenuEntry add(CharSequence title) {
        MenuEntry item = new MenuEntry(this, title);
        f.add(item);
        return item;
    }

    /** Adds an item that opens a new submenu, and returns the submenu. */
    public t addSubMenu(CharSequence title) {
        MenuEntry item = add(title);
        item.subMenu = new t(title);
        return item.subMenu;
    }

    public void b(p presenter, Context context) {
        presenters.add(presenter);
    }

    /** Closes the menu: each presenter hears of it once, also when one of them closes it again. */
    public void c(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (Object presenter : new ArrayList(presenters)) {
            ((p) presenter).a(this, allMenusAreClosing);
        }
        closing = false;
    }

    public boolean hasVisibleItems() {
        for (Object item : f) {
            if (((MenuItem) item).isVisible()) {
                return true;
            }
        }
        return false;
    }

    public MenuItem getItem(int index) {
        return (MenuItem) f.get(index);
    }
}
