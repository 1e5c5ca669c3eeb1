/*
 * Stand-in for the menu support library's menu popup helper: shows a menu in a StandardMenuPopup
 * at an anchor, made on the first show.
 */
package ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public final class n_2 {
    public final Context context;
    public final j_2 menu;
    public final boolean overflowOnly;
    public final int styleAttr;
    /** The anchor. */
    public View e;
    /** Shows icons. */
    public boolean g;
    public o h;
    public l_2 i;
    public PopupWindow.OnDismissListener j;

    public n_2(Context context, j_2 menu, View anchor, boolean overflowOnly, int styleAttr, int styleRes) {
        this.context = context;
        this.menu = menu;
        this.e = anchor;
        this.overflowOnly = overflowOnly;
        this.styleAttr = styleAttr;
    }

    /** True while the popup shows. */
    public boolean b() {
        return i != null && i.j();
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        if (i == null) {
            i = new StandardMenuPopup(context, menu, e, styleAttr, overflowOnly);
            i.c(h);
            i.r(j);
        }
        i.o(g);
        if (useOffsets) {
            i.q(x);
            i.t(y);
        }
        i.s(showTitle);
        i.b();
    }
}
