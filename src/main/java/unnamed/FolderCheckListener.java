package unnamed;

import android.widget.CompoundButton;

/**
 * Listener for checkbox change in folder item list view
 * 
 */
class FolderCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Each listener is bound to one item, so a new one is attached on every bind in mode 1.
     */
    private final BaseFileModel item;
    final FolderListAdapter adapter;

    /**
     * Constructor
     * @param adapter
     * @param item - file model
     */
    FolderCheckListener(FolderListAdapter adapter, BaseFileModel item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Update item state
        item.setSelected(isChecked);
        // The item is updated before the check, so hasSelection already sees this change.
        // Selectable mode follows the checkbox only when no selection is reported.
        if (!adapter.hasSelection())
        {
            adapter.setSelectable(isChecked);
        }
    }
}
