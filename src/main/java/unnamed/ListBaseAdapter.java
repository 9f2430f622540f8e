/*
 * Abstract adapter holding file models that each carry a selected flag; subclasses build the row
 * views while this class answers count, item and id lookups and gathers selected items. setItems
 * and setSelectionMode notify the attached view, but addItem and clearItems do not, so callers
 * must call notifyDataSetChanged after using them.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter extends BaseAdapter {

	private List<BaseFileModel> items = new ArrayList<BaseFileModel>();
	
	private int selectionMode = 3;

	protected int headerMode = 1;

	/**
	 * Keeps the caller's list object itself, so later changes the caller makes to it show through
	 * this adapter.
	 */
	public void setItems(List<BaseFileModel> list) {
		this.items = list;
		notifyDataSetChanged();
	}

	public List<BaseFileModel> getSelectedItems() {
		List<BaseFileModel> result = new ArrayList<BaseFileModel>();
		for (BaseFileModel item : items) {
			if(item.isSelected()) {
				result.add(item);
			}
		}
		return result;
	}

	public List<BaseFileModel> getItems() {
		return items;
	}

	public boolean hasSelection () {
		for (BaseFileModel item : items) {
			if (item.isSelected()) {
				return true;
			}
		}
		return false;
	}

	public void addItem(BaseFileModel model) {
		this.items.add(model);
	}
	
	public void clearItems() {
		this.items.clear();
	}

	public int getSelectionMode() {
		return selectionMode;
	}

	public void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
		notifyDataSetChanged();
	}

	public void setSelectable(boolean isSelectable) {

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes whenever items before it are added or
		// removed.
		return position;
	}

	public void setHeaderMode(int mode) {
		this.headerMode = mode;
	}
}
