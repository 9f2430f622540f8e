package unnamed;

import android.widget.CompoundButton;

/**
 * Listener for checkbox change in file item list view
 * 
 */
class FileCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Bound to one item. A new listener replaces the old one on each bind in selection mode 1.
     */
    private final BaseFileModel item;
    final FileListAdapter adapter;

    /**
     * Constructor
     * @param adapter
     * @param item - file item
     */
    FileCheckListener(FileListAdapter adapter, BaseFileModel item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Update item status
        item.setSelected(isChecked);
        // hasSelection runs after the item is updated. Selectable mode follows the checkbox only
        // while no selection is reported.
        if (!adapter.hasSelection())
        {
            adapter.setSelectable(isChecked);
        }
    }
}
