/*
 * Stand-in for the menu support library's drop-down list view.
 */
package h;

import android.content.Context;
import android.widget.ListView;

public final class M_2 extends ListView {
    public M_2(Context context) {
        super(context);
    }
}
