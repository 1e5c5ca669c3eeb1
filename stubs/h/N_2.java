/*
 * Stand-in for the menu support library's list popup window: a list in a PopupWindow, shown at
 * an anchor.
 */
package h;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class N_2 {
    public final Context context;
    public final PopupWindow z;
    /** The list, made by the first b(). */
    public M_2 g;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener q;
    /** Modal. */
    public boolean y_3;
    /** The anchor. */
    public View p;
    /** The gravity. */
    public int n;
    /** The width. */
    public int h;
    /** The horizontal and vertical offsets; k tells that j is set. */
    public int i;
    public int j;
    public boolean k;
    /** A scratch rectangle. */
    public final Rect w = new Rect();
    /** The epicenter, or null. */
    public Rect x;

    public N_2(Context context, int styleAttr) {
        this.context = context;
        this.z = new PopupWindow(context, null, styleAttr);
    }

    public void a(ListAdapter adapter) {
        this.adapter = adapter;
        if (g != null) {
            g.setAdapter(adapter);
        }
    }

    /** Shows the list at the anchor p, or updates it while it shows. */
    public void b() {
        if (g == null) {
            g = new M_2(context);
            g.setOnItemClickListener(q);
            g.setAdapter(adapter);
            z.setContentView(g);
        }
        z.setEpicenterBounds(x);
        if (z.isShowing()) {
            z.update(p, i, j, h, -1);
        } else {
            z.setWidth(h);
            z.showAsDropDown(p, i, j, n);
        }
    }

    public void dismiss() {
        z.dismiss();
    }
}
