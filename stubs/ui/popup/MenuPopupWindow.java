/*
 * Stand-in for the menu support library's list popup window: a list in a PopupWindow, shown at
 * an anchor.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class MenuPopupWindow {
    public final Context context;
    public final PopupWindow popupWindow;
    /** The list, made by the first show(). */
    public DropDownListView dropDownList;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;
    public boolean modal;
    public View dropDownAnchorView;
    public int dropDownGravity;
    public int dropDownWidth;
    public int dropDownHorizontalOffset;
    public int dropDownVerticalOffset;
    public boolean dropDownVerticalOffsetSet;
    public final Rect tempRect = new Rect();
    /** The epicenter, or null. */
    public Rect epicenterBounds;

    public MenuPopupWindow(Context context, int styleAttr) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, null, styleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (dropDownList != null) {
            dropDownList.setAdapter(adapter);
        }
    }

    /** Shows the list at the anchor, or updates it while it shows. */
    public void show() {
        if (dropDownList == null) {
            dropDownList = new DropDownListView(context);
            dropDownList.setOnItemClickListener(itemClickListener);
            dropDownList.setAdapter(adapter);
            popupWindow.setContentView(dropDownList);
        }
        popupWindow.setEpicenterBounds(epicenterBounds);
        if (popupWindow.isShowing()) {
            popupWindow.update(dropDownAnchorView, dropDownHorizontalOffset, dropDownVerticalOffset,
                    dropDownWidth, -1);
        } else {
            popupWindow.setWidth(dropDownWidth);
            popupWindow.showAsDropDown(dropDownAnchorView, dropDownHorizontalOffset, dropDownVerticalOffset,
                    dropDownGravity);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
