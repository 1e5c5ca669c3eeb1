/*
 * Stand-in for the menu support library's attach-state listener of a popup's anchor (kind 1:
 * StandardMenuPopup's): the popup closes when its anchor leaves the window.
 */
package ui.popup;

import android.view.View;

public final class AnchorAttachListener implements View.OnAttachStateChangeListener {
    public final StandardMenuPopup owner;
    public final int kind;

    public AnchorAttachListener(StandardMenuPopup owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        owner.dismiss();
    }
}
