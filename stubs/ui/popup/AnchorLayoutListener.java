/*
 * Stand-in for the menu support library's global layout listener of a popup's anchor (kind 1:
 * StandardMenuPopup's): the popup closes when its anchor no longer shows.
 */
package ui.popup;

import android.view.ViewTreeObserver;

public final class AnchorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StandardMenuPopup owner;
    public final int kind;

    public AnchorLayoutListener(StandardMenuPopup owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.isShowing() && !owner.shownAnchorView.isShown()) {
            owner.dismiss();
        }
    }
}
