/*
 * Shows the items of a menu in a popup list anchored to a view, and opens visible submenus in a
 * helper popup at the same anchor. The constructor builds the item adapter and the popup and
 * registers this object with the menu. b() then attaches listeners, sizes the list once and shows
 * it. onDismiss sets t, after which j() reports false and b() throws, so each instance shows at
 * most one time. Width, gravity, offsets, anchor and the header flag are set through the short
 * setters before b().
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

import h.M_2;
import h.N_2;

public final class StandardMenuPopup extends l_2
		implements PopupWindow.OnDismissListener, View.OnKeyListener {
	public final Context f;
	public final j_2 g_3;
	/**
	 * Passed to the adapter and to each submenu helper, so submenus inherit it.
	 */
	public final boolean i;
	public final h_2 h;
	/**
	 * When set through s(), b() adds the menu's title l as a disabled header row.
	 */
	public boolean x;
	public final int k;
	public final N_2 l;
	public o r;
	public ViewTreeObserver s;
	public View q;
	public View p;
	public PopupWindow.OnDismissListener o;
	public final int j;
	/**
	 * u marks v as a measured width; f() clears it so the next b() measures again.
	 */
	public boolean u;
	public int v;
	public boolean t;
	public final c_2 m = new c_2(this, 1);
	public final d_2 n = new d_2(this, 1);
	/**
	 * Gravity from p(), applied to the popup in b() and to the submenu offset in h().
	 */
	public int w = 0;

	public StandardMenuPopup(Context context, j_2 menu, View anchor, int popupStyleAttr, boolean overflowOnly) {
		this.f = context;
		this.g_3 = menu;
		this.i = overflowOnly;
		LayoutInflater from = LayoutInflater.from(context);
		// item layout resource
		this.h = new h_2(menu, from, overflowOnly, 2131427347);
		this.k = popupStyleAttr;
		Resources resources = context.getResources();
		// at most half the screen width, at least the dimension resource
		this.j =
				Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(2131099671));
		this.p = anchor;
		this.l = new N_2(context, popupStyleAttr);
		menu.b(this, context);
	}

	@Override
	public final void a(j_2 closedMenu, boolean allMenusAreClosing) {
		// Only close events for this popup's own menu are handled: it dismisses first, then passes
		// the event to the callback from c().
		if (closedMenu != this.g_3) {
			return;
		}
		dismiss();
		o callback = this.r;
		if (callback != null) {
			callback.a(closedMenu, allMenusAreClosing);
		}
	}

	@Override
	public final void b() {
		if (j()) {
			return;
		}
		// t stays true after a dismiss, so a dismissed instance cannot be shown again and a new
		// object is needed.
		if (this.t || this.p == null) {
			throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
		}
		this.q = this.p;
		N_2 popup = this.l;
		popup.z.setOnDismissListener(this);
		popup.q = this;
		popup.y_3 = true;
		popup.z.setFocusable(true);
		View view = this.q;
		// The layout listener is added only when no observer is held, so repeated shows do not
		// stack it; onDismiss clears s again.
		boolean noObserver = this.s == null;
		ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		this.s = viewTreeObserver;
		if (noObserver) {
			viewTreeObserver.addOnGlobalLayoutListener(this.m);
		}
		view.addOnAttachStateChangeListener(this.n);
		popup.p = view;
		popup.n = this.w;
		boolean measured = this.u;
		Context context = this.f;
		h_2 adapter = this.h;
		// Measuring runs once per content change; v is reused until f() clears u.
		if (!measured) {
			this.v = l_2.m(adapter, context, this.j);
			this.u = true;
		}
		int width = this.v;
		Rect rect = popup.w;
		Drawable background = popup.z.getBackground();
		if (background != null) {
			// the popup width includes the background padding
			background.getPadding(rect);
			// Example: 8-pixel left and right padding and a measured width of 400 give 416.
			popup.h = (rect.left + rect.right) + width;
		} else {
			popup.h = width;
		}
		popup.z.setInputMethodMode(2);
		Rect bounds = this.e;
		popup.x = bounds != null ? new Rect(bounds) : null;
		// g is read only after this first b(); the header and adapter are attached afterwards and
		// b() runs again.
		popup.b();
		M_2 listView = popup.g;
		listView.setOnKeyListener(this);
		if (this.x) {
			j_2 menu = this.g_3;
			if (menu.l != null) {
				// header layout resource showing the menu title
				FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context)
						.inflate(2131427346, listView, false);
				TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
				if (textView != null) {
					textView.setText(menu.l);
				}
				frameLayout.setEnabled(false);
				listView.addHeaderView(frameLayout, null, false);
			}
		}
		popup.a(adapter);
		popup.b();
	}

	@Override
	public final void c(o callback) {
		this.r = callback;
	}

	@Override
	public final boolean h(t subMenu) {
		// A submenu that is empty or has only hidden items returns false and opens nothing.
		if (subMenu.hasVisibleItems()) {
			n_2 helper =
					new n_2(
							this.f,
							subMenu,
							this.q,
							this.i,
							this.k,
							0);
			o callback = this.r;
			helper.h = callback;
			p presenter = helper.i;
			if (presenter != null) {
				presenter.c(callback);
			}
			int size = subMenu.f.size();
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
			helper.g = hasIcon;
			l_2 helperPopup = helper.i;
			if (helperPopup != null) {
				helperPopup.o(hasIcon);
			}
			// The dismiss listener moves to the helper and is cleared here, so this popup's own
			// dismiss will not fire it.
			helper.j = this.o;
			this.o = null;
			this.g_3.c(false);
			N_2 popup = this.l;
			int horizontalOffset = popup.i;
			// The vertical offset counts only after t() has set k; the horizontal one comes from
			// q().
			int verticalOffset = !popup.k ? 0 : popup.j;
			int gravity = this.w;
			View anchor = this.p;
			// right-aligned gravity: offset by the anchor's width
			if ((Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection()) & 7) == 5) {
				// Example: a horizontal offset of 0 with a 200-pixel anchor becomes 200.
				horizontalOffset += this.p.getWidth();
			}
			// If the helper does not show and e is null, the callback is not told and false is
			// returned.
			if (!helper.b()) {
				if (helper.e == null) {
					return false;
				}
				helper.d(horizontalOffset, verticalOffset, true, true);
			}
			o resultCallback = this.r;
			if (resultCallback != null) {
				resultCallback.g(subMenu);
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean i() {
		return false;
	}

	@Override
	public final boolean j() {
		return !this.t && this.l.z.isShowing();
	}

	@Override
	public final void l(j_2 menu) {}

	@Override
	public final void n(View anchor) {
		this.p = anchor;
	}

	@Override
	public final void o(boolean showIcons) {
		this.h.g = showIcons;
	}

	@Override
	public final void p(int gravity) {
		this.w = gravity;
	}

	@Override
	public final void q(int offset) {
		this.l.i = offset;
	}

	@Override
	public final void r(PopupWindow.OnDismissListener onDismissListener) {
		this.o = onDismissListener;
	}

	@Override
	public final void s(boolean show) {
		this.x = show;
	}

	@Override
	public final void t(int offset) {
		N_2 popup = this.l;
		popup.j = offset;
		popup.k = true;
	}

	@Override
	public final void onDismiss() {
		// t is set first so j() reports false during the rest of the teardown.
		this.t = true;
		this.g_3.c(true);
		ViewTreeObserver viewTreeObserver = this.s;
		if (viewTreeObserver != null) {
			// A dead observer can't remove listeners, so a fresh one is fetched from q.
			if (!viewTreeObserver.isAlive()) {
				this.s = this.q.getViewTreeObserver();
			}
			this.s.removeGlobalOnLayoutListener(this.m);
			this.s = null;
		}
		this.q.removeOnAttachStateChangeListener(this.n);
		PopupWindow.OnDismissListener onDismissListener = this.o;
		if (onDismissListener != null) {
			onDismissListener.onDismiss();
		}
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		// menu key released
		if (keyEvent.getAction() != 1 || keyCode != 82) {
			return false;
		}
		dismiss();
		return true;
	}

	@Override
	public final void dismiss() {
		// Only a showing popup is dismissed; the popup then calls onDismiss through the listener
		// set in b().
		if (j()) {
			this.l.dismiss();
		}
	}

	@Override
	public final void f() {
		// Makes b() measure again on its next show and refreshes the list rows.
		this.u = false;
		h_2 adapter = this.h;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final ListView g() {
		return this.l.g;
	}
}
