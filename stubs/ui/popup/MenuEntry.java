/*
 * Stand-in for the menu support library's menu item: only the title, icon, visibility, click
 * listener and submenu hold state; the other setters change nothing.
 */
package ui.popup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class MenuEntry implements MenuItem {
    /** The menu that holds this item. */
    public final MenuBuilder menu;
    public CharSequence title;
    public Drawable icon;
    public boolean visible = true;
    public OnMenuItemClickListener listener;
    public SubMenuBuilder subMenu;

    public MenuEntry(MenuBuilder menu, CharSequence title) {
        this.menu = menu;
        this.title = title;
    }

    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { this.listener = listener; return this; }
    /**
     * hasSubMenu reads the subMenu field, but getSubMenu below always returns null, unlike the
     * MenuItem contract. MenuPopup.onItemClick therefore reads the field directly.
     */
    @Override public boolean hasSubMenu() { return subMenu != null; }

    @Override public SubMenu getSubMenu() { return null; }
    @Override public int getItemId() { return 0; }
    @Override public int getGroupId() { return 0; }
    @Override public int getOrder() { return 0; }
    @Override public MenuItem setTitle(int title) { return this; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { return this; }
    /**
     * The condensed title is always the full title, and setTitleCondensed is ignored.
     */
    @Override public CharSequence getTitleCondensed() { return title; }
    @Override public MenuItem setIcon(int iconRes) { return this; }
    @Override public MenuItem setIntent(Intent intent) { return this; }
    @Override public Intent getIntent() { return null; }
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { return this; }
    @Override public char getNumericShortcut() { return 0; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { return this; }
    @Override public char getAlphabeticShortcut() { return 0; }
    @Override public MenuItem setCheckable(boolean checkable) { return this; }
    @Override public boolean isCheckable() { return false; }
    @Override public MenuItem setChecked(boolean checked) { return this; }
    @Override public boolean isChecked() { return false; }
    @Override public MenuItem setEnabled(boolean enabled) { return this; }
    /**
     * Always enabled, since setEnabled keeps nothing; checkable and checked are always false.
     */
    @Override public boolean isEnabled() { return true; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    @Override public MenuItem setActionView(View view) { return this; }
    @Override public MenuItem setActionView(int resId) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
