/*
 * Stand-in for the menu support library's menu adapter: one row a visible item, with its title,
 * and its icon when forceShowIcon is set. Every item here is an overflow item, so overflowOnly
 * changes nothing.
 */
package ui.popup;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class MenuAdapter extends BaseAdapter {
    public final MenuBuilder menu;
    public final LayoutInflater inflater;
    public final int rowLayout;
    /** Shows icons. */
    public boolean forceShowIcon;

    public MenuAdapter(MenuBuilder menu, LayoutInflater inflater, boolean overflowOnly, int rowLayout) {
        this.menu = menu;
        this.inflater = inflater;
        this.rowLayout = rowLayout;
    }

    @Override
    public int getCount() {
        return menu.getVisibleItems().size();
    }

    @Override
    public MenuItem getItem(int position) {
        return (MenuItem) menu.getVisibleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(rowLayout, parent, false);
        MenuItem item = getItem(position);
        ((TextView) row.findViewById(android.R.id.title)).setText(item.getTitle());
        ImageView icon = row.findViewById(android.R.id.icon);
        icon.setImageDrawable(item.getIcon());
        icon.setVisibility(forceShowIcon ? View.VISIBLE : View.GONE);
        return row;
    }
}
