/*
 * Adapter that reads its rows straight from the dialog's menuItems array and selectedIndex fields,
 * so each getView call shows their current values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miraria.android.painting.note.dialog.cell.MenuItemCell;

/**
 * The rows of a MenuDialog: one MenuItemCell per item, the dialog's selected row checked.
 */
class MenuItemAdapter extends BaseAdapter {
    final MenuDialog dialog;

    MenuItemAdapter(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return dialog.menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return dialog.menuItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused through a cast, which assumes every view in this list was made
        // here as a MenuItemCell.
        MenuItemCell cell = convertView != null ? (MenuItemCell) convertView : new MenuItemCell(parent.getContext());
        cell.setData(dialog.menuItems[position], position == dialog.selectedIndex);
        return cell;
    }
}
