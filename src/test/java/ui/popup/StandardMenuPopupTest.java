/*
 * Shows a menu "Edit", holding Copy, Paste and a Share submenu with Mail, in a StandardMenuPopup
 * anchored on a button, and checks picking rows, submenus and the menu key. The callback set in
 * show writes "closed" and "opened" events into heard, next to the "clicked" line from Paste's
 * listener, so a single list records the order of events. setShowTitle(true) adds a header row,
 * which moves every item down one position.
 */
package ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandardMenuPopupTest {
    private Activity activity;
    private Button anchor;
    private MenuBuilder menu;
    private SubMenuBuilder share;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new Button(activity);
        activity.setContentView(anchor);
        menu = new MenuBuilder("Edit");
        menu.add("Copy");
        menu.add("Paste").setOnMenuItemClickListener(item -> heard.add("clicked " + item.getTitle()));
        share = menu.addSubMenu("Share");
        share.add("Mail");
    }

    private StandardMenuPopup show(MenuBuilder shown) {
        StandardMenuPopup popup = new StandardMenuPopup(activity, shown, anchor, 0, false);
        popup.setCallback(new MenuPresenter.Callback() {
            public void onCloseMenu(MenuBuilder closed, boolean all) { heard.add("closed " + closed.headerTitle); }
            public void onOpenSubMenu(MenuBuilder opened) { heard.add("opened " + opened.headerTitle); }
        });
        popup.setShowTitle(true);
        popup.show();
        return popup;
    }

    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.title))
                .getText().toString();
    }

    @Test
    public void pickedItemRunsItsListenerAndClosesTheMenu() {
        StandardMenuPopup popup = show(menu);
        ListView list = popup.getListView();
        // Four rows: the "Edit" header plus Copy, Paste and Share.
        assertEquals(4, list.getCount());
        assertEquals("Edit", rowTitle(list, 0));
        assertEquals("Paste", rowTitle(list, 2));

        // Position 2 is Paste because row 0 is the header.
        list.performItemClick(null, 2, 2);

        assertFalse(popup.isShowing());
        // The item's listener runs before the menu closes, and the close reaches the callback with
        // the root menu.
        assertEquals(List.of("clicked Paste", "closed Edit"), heard);
        // Once dismissed, this popup cannot be shown again.
        assertThrows(IllegalStateException.class, popup::show);
    }

    @Test
    public void pickedSubmenuOpensInItsOwnPopup() {
        ListView list = show(menu).getListView();

        // Position 3 is the Share row, so its submenu opens instead of any click listener running.
        list.performItemClick(null, 3, 3);

        assertEquals("opened Share", heard.get(heard.size() - 1));
        // The submenu's popup is found as the first presenter registered on share through
        // addMenuPresenter.
        StandardMenuPopup sub = (StandardMenuPopup) share.presenters.get(0);
        assertTrue(sub.isShowing());
        // Two rows: the "Share" header and Mail.
        assertEquals(2, sub.getListView().getCount());
        assertEquals("Share", rowTitle(sub.getListView(), 0));
        assertEquals("Mail", rowTitle(sub.getListView(), 1));
    }

    @Test
    public void submenuWithoutVisibleItemsOpensNothing() {
        StandardMenuPopup popup = show(menu);
        // Hiding Mail after the popup shows leaves share with no visible items.
        share.getItem(0).setVisible(false);

        // With nothing to show, the submenu is refused and the parent popup stays open.
        assertFalse(popup.onSubMenuSelected(share));
        assertTrue(popup.isShowing());
    }

    @Test
    public void menuKeyReleasedDismisses() {
        StandardMenuPopup popup = show(menu);

        // Key down is not consumed and closes nothing; only the release of the menu key dismisses
        // the popup.
        assertFalse(popup.onKey(popup.getListView(), KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(popup.onKey(popup.getListView(), KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertFalse(popup.isShowing());
    }
}
