/*
 * Stand-in for the menu support library's drop-down list view.
 */
package ui.popup;

import android.content.Context;
import android.widget.ListView;

public final class DropDownListView extends ListView {
    public DropDownListView(Context context) {
        super(context);
    }
}
