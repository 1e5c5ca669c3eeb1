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

public abstract class l_2 implements p, AdapterView.OnItemClickListener {
    /** The epicenter of the popup, or null. */
    public Rect e;

    /** Shows the popup. */
    public abstract void b();

    public abstract void dismiss();

    /** True while the popup shows. */
    public abstract boolean j();

    /** The list of the popup. */
    public abstract ListView g();

    /** The menu's content changed. */
    public abstract void f();

    public abstract boolean i();

    public abstract void l(j_2 menu);

    public abstract void n(View anchor);

    public abstract void o(boolean showIcons);

    public abstract void p(int gravity);

    public abstract void q(int offset);

    public abstract void r(PopupWindow.OnDismissListener onDismissListener);

    public abstract void s(boolean show);

    public abstract void t(int offset);

    /** The width of the widest row, at most maxWidth. */
    public static int m(ListAdapter adapter, Context context, int maxWidth) {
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
            h(item.subMenu);
            return;
        }
        if (item.listener != null) {
            item.listener.onMenuItemClick(item);
        }
        item.menu.c(true);
    }
}
