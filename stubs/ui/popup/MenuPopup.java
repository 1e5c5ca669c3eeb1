/*
 * Stand-in for the menu support library's base of menu popups: a presenter that shows a menu in
 * a list, and performs the row that is picked.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public abstract class MenuPopup implements MenuPresenter, AdapterView.OnItemClickListener {
    /** The epicenter of the popup, or null. */
    public Rect epicenterBounds;

    /** Shows the popup. */
    public abstract void show();

    public abstract void dismiss();

    /** True while the popup shows. */
    public abstract boolean isShowing();

    /** The list of the popup. */
    public abstract ListView getListView();

    /** The menu's content changed. */
    public abstract void updateMenuView();

    public abstract boolean flagActionItems();

    public abstract void addMenu(MenuBuilder menu);

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean showIcons);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean show);

    public abstract void setVerticalOffset(int offset);

    /** The width of the widest row, at most maxWidth. */
    public static int measureIndividualMenuWidth(ListAdapter adapter, Context context, int maxWidth) {
        FrameLayout parent = new FrameLayout(context);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = 0;
        for (int index = 0; index < adapter.getCount(); index++) {
            View row = adapter.getView(index, null, parent);
            row.measure(unspecified, unspecified);
            width = Math.max(width, row.getMeasuredWidth());
        }
        return Math.min(width, maxWidth);
    }

    /** A picked row's submenu opens; another row runs its click listener and closes the menu. */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        MenuEntry item = (MenuEntry) parent.getItemAtPosition(position);
        if (item.subMenu != null) {
            onSubMenuSelected(item.subMenu);
            return;
        }
        if (item.listener != null) {
            item.listener.onMenuItemClick(item);
        }
        item.menu.close(true);
    }
}
