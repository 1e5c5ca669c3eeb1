/*
 * Shows the items of a menu in a popup list anchored to a view, and opens visible submenus in a
 * helper popup at the same anchor. The constructor builds the item adapter and the popup and
 * registers this object with the menu. show() then attaches listeners, sizes the list once and
 * shows it. onDismiss sets wasDismissed, after which isShowing() reports false and show() throws,
 * so each instance shows at most one time. Width, gravity, offsets, anchor and the header flag are
 * set through the setters before show().
 */
package ui.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luuqo.display.R;

public final class StandardMenuPopup extends MenuPopup
		implements PopupWindow.OnDismissListener, View.OnKeyListener {
	public final Context context;
	public final MenuBuilder menu;
	/**
	 * Passed to the adapter and to each submenu helper, so submenus inherit it.
	 */
	public final boolean overflowOnly;
	public final MenuAdapter adapter;
	/**
	 * When set through setShowTitle(), show() adds the menu's header title as a disabled header row.
	 */
	public boolean showTitle;
	public final int popupStyleAttr;
	public final MenuPopupWindow popup;
	public MenuPresenter.Callback presenterCallback;
	public ViewTreeObserver treeObserver;
	public View shownAnchorView;
	public View anchorView;
	public PopupWindow.OnDismissListener onDismissListener;
	public final int popupMaxWidth;
	/**
	 * hasContentWidth marks contentWidth as a measured width; updateMenuView() clears it so the next
	 * show() measures again.
	 */
	public boolean hasContentWidth;
	public int contentWidth;
	public boolean wasDismissed;
	public final AnchorLayoutListener globalLayoutListener = new AnchorLayoutListener(this, 1);
	public final AnchorAttachListener attachStateChangeListener = new AnchorAttachListener(this, 1);
	/**
	 * Gravity from setGravity(), applied to the popup in show() and to the submenu offset in
	 * onSubMenuSelected().
	 */
	public int dropDownGravity = 0;

	public StandardMenuPopup(Context context, MenuBuilder menu, View anchor, int popupStyleAttr, boolean overflowOnly) {
		this.context = context;
		this.menu = menu;
		this.overflowOnly = overflowOnly;
		LayoutInflater from = LayoutInflater.from(context);
		this.adapter = new MenuAdapter(menu, from, overflowOnly, R.layout.menu_popup_item);
		this.popupStyleAttr = popupStyleAttr;
		Resources resources = context.getResources();
		// at most half the screen width, at least the dimension resource
		this.popupMaxWidth =
				Math.max(resources.getDisplayMetrics().widthPixels / 2,
						resources.getDimensionPixelSize(R.dimen.menu_popup_min_width));
		this.anchorView = anchor;
		this.popup = new MenuPopupWindow(context, popupStyleAttr);
		menu.addMenuPresenter(this, context);
	}

	@Override
	public final void onCloseMenu(MenuBuilder closedMenu, boolean allMenusAreClosing) {
		// Only close events for this popup's own menu are handled: it dismisses first, then passes
		// the event to the callback from setCallback().
		if (closedMenu != this.menu) {
			return;
		}
		dismiss();
		MenuPresenter.Callback callback = this.presenterCallback;
		if (callback != null) {
			callback.onCloseMenu(closedMenu, allMenusAreClosing);
		}
	}

	@Override
	public final void show() {
		if (isShowing()) {
			return;
		}
		// wasDismissed stays true after a dismiss, so a dismissed instance cannot be shown again and
		// a new object is needed.
		if (this.wasDismissed || this.anchorView == null) {
			throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
		}
		this.shownAnchorView = this.anchorView;
		popup.popupWindow.setOnDismissListener(this);
		popup.itemClickListener = this;
		popup.modal = true;
		popup.popupWindow.setFocusable(true);
		View view = this.shownAnchorView;
		// The layout listener is added only when no observer is held, so repeated shows do not
		// stack it; onDismiss clears treeObserver again.
		boolean noObserver = this.treeObserver == null;
		ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		this.treeObserver = viewTreeObserver;
		if (noObserver) {
			viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
		}
		view.addOnAttachStateChangeListener(this.attachStateChangeListener);
		popup.dropDownAnchorView = view;
		popup.dropDownGravity = this.dropDownGravity;
		// Measuring runs once per content change; contentWidth is reused until updateMenuView()
		// clears hasContentWidth.
		if (!this.hasContentWidth) {
			this.contentWidth = MenuPopup.measureIndividualMenuWidth(adapter, context, this.popupMaxWidth);
			this.hasContentWidth = true;
		}
		int width = this.contentWidth;
		Rect rect = popup.tempRect;
		Drawable background = popup.popupWindow.getBackground();
		if (background != null) {
			// the popup width includes the background padding
			background.getPadding(rect);
			// Example: 8-pixel left and right padding and a measured width of 400 give 416.
			popup.dropDownWidth = (rect.left + rect.right) + width;
		} else {
			popup.dropDownWidth = width;
		}
		popup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		Rect bounds = this.epicenterBounds;
		popup.epicenterBounds = bounds != null ? new Rect(bounds) : null;
		// The list is read only after this first show(); the header and adapter are attached
		// afterwards and show() runs again.
		popup.show();
		DropDownListView listView = popup.dropDownList;
		listView.setOnKeyListener(this);
		if (this.showTitle) {
			if (menu.headerTitle != null) {
				// header layout resource showing the menu title
				FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context)
						.inflate(R.layout.menu_popup_header, listView, false);
				TextView textView = frameLayout.findViewById(android.R.id.title);
				if (textView != null) {
					textView.setText(menu.headerTitle);
				}
				frameLayout.setEnabled(false);
				listView.addHeaderView(frameLayout, null, false);
			}
		}
		popup.setAdapter(adapter);
		popup.show();
	}

	@Override
	public final void setCallback(MenuPresenter.Callback callback) {
		this.presenterCallback = callback;
	}

	@Override
	public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
		// A submenu that is empty or has only hidden items returns false and opens nothing.
		if (subMenu.hasVisibleItems()) {
			MenuPopupHelper helper =
					new MenuPopupHelper(
							this.context,
							subMenu,
							this.shownAnchorView,
							this.overflowOnly,
							this.popupStyleAttr,
							0);
			MenuPresenter.Callback callback = this.presenterCallback;
			helper.presenterCallback = callback;
			MenuPresenter presenter = helper.popup;
			if (presenter != null) {
				presenter.setCallback(callback);
			}
			int size = subMenu.items.size();
			boolean hasIcon = false;
			int index = 0;
			while (true) {
				if (index >= size) {
					break;
				}
				MenuItem item = subMenu.getItem(index);
				if (item.isVisible() && item.getIcon() != null) {
					hasIcon = true;
					break;
				}
				index++;
			}
			helper.forceShowIcon = hasIcon;
			MenuPopup helperPopup = helper.popup;
			if (helperPopup != null) {
				helperPopup.setForceShowIcon(hasIcon);
			}
			// The dismiss listener moves to the helper and is cleared here, so this popup's own
			// dismiss will not fire it.
			helper.onDismissListener = this.onDismissListener;
			this.onDismissListener = null;
			this.menu.close(false);
			int horizontalOffset = popup.dropDownHorizontalOffset;
			// The vertical offset counts only after setVerticalOffset() has set
			// dropDownVerticalOffsetSet; the horizontal one comes from setHorizontalOffset().
			int verticalOffset = !popup.dropDownVerticalOffsetSet ? 0 : popup.dropDownVerticalOffset;
			int gravity = this.dropDownGravity;
			View anchor = this.anchorView;
			// right-aligned gravity: offset by the anchor's width
			if ((Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection())
					& Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
				// Example: a horizontal offset of 0 with a 200-pixel anchor becomes 200.
				horizontalOffset += this.anchorView.getWidth();
			}
			// If the helper does not show and has no anchor, the callback is not told and false is
			// returned.
			if (!helper.isShowing()) {
				if (helper.anchorView == null) {
					return false;
				}
				helper.showPopup(horizontalOffset, verticalOffset, true, true);
			}
			MenuPresenter.Callback resultCallback = this.presenterCallback;
			if (resultCallback != null) {
				resultCallback.onOpenSubMenu(subMenu);
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean flagActionItems() {
		return false;
	}

	@Override
	public final boolean isShowing() {
		return !this.wasDismissed && this.popup.popupWindow.isShowing();
	}

	@Override
	public final void addMenu(MenuBuilder menu) {}

	@Override
	public final void setAnchorView(View anchor) {
		this.anchorView = anchor;
	}

	@Override
	public final void setForceShowIcon(boolean showIcons) {
		this.adapter.forceShowIcon = showIcons;
	}

	@Override
	public final void setGravity(int gravity) {
		this.dropDownGravity = gravity;
	}

	@Override
	public final void setHorizontalOffset(int offset) {
		this.popup.dropDownHorizontalOffset = offset;
	}

	@Override
	public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	@Override
	public final void setShowTitle(boolean show) {
		this.showTitle = show;
	}

	@Override
	public final void setVerticalOffset(int offset) {
		popup.dropDownVerticalOffset = offset;
		popup.dropDownVerticalOffsetSet = true;
	}

	@Override
	public final void onDismiss() {
		// wasDismissed is set first so isShowing() reports false during the rest of the teardown.
		this.wasDismissed = true;
		this.menu.close(true);
		ViewTreeObserver viewTreeObserver = this.treeObserver;
		if (viewTreeObserver != null) {
			// A dead observer can't remove listeners, so a fresh one is fetched from
			// shownAnchorView.
			if (!viewTreeObserver.isAlive()) {
				this.treeObserver = this.shownAnchorView.getViewTreeObserver();
			}
			this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
			this.treeObserver = null;
		}
		this.shownAnchorView.removeOnAttachStateChangeListener(this.attachStateChangeListener);
		if (onDismissListener != null) {
			onDismissListener.onDismiss();
		}
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		// menu key released
		if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_MENU) {
			return false;
		}
		dismiss();
		return true;
	}

	@Override
	public final void dismiss() {
		// Only a showing popup is dismissed; the popup then calls onDismiss through the listener
		// set in show().
		if (isShowing()) {
			this.popup.dismiss();
		}
	}

	@Override
	public final void updateMenuView() {
		// Makes show() measure again on its next show and refreshes the list rows.
		this.hasContentWidth = false;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final ListView getListView() {
		return this.popup.dropDownList;
	}
}
