/*
 * Stand-in for the menu support library's menu popup helper: shows a menu in a StandardMenuPopup
 * at an anchor, made on the first show.
 */
package ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public final class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int styleAttr;
    public View anchorView;
    public boolean forceShowIcon;
    public MenuPresenter.Callback presenterCallback;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener onDismissListener;

    /**
     * styleRes is ignored here.
     */
    public MenuPopupHelper(Context context, MenuBuilder menu, View anchor, boolean overflowOnly, int styleAttr, int styleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchor;
        this.overflowOnly = overflowOnly;
        this.styleAttr = styleAttr;
    }

    /** True while the popup shows. */
    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        if (popup == null) {
            // This always makes a StandardMenuPopup, whereas the library may pick a cascading
            // popup on wide screens.
            popup = new StandardMenuPopup(context, menu, anchorView, styleAttr, overflowOnly);
            popup.setCallback(presenterCallback);
            popup.setOnDismissListener(onDismissListener);
        }
        popup.setForceShowIcon(forceShowIcon);
        if (useOffsets) {
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
        }
        popup.setShowTitle(showTitle);
        popup.show();
    }
}
