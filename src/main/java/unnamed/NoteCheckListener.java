package unnamed;

import android.widget.CompoundButton;

/**
 * Listener for checkbox change in file item list view
 * 
 */
class NoteCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Bound to one item. A new listener replaces the old one on each bind in selection mode 1.
     */
    private final BaseFileModel item;
    final NoteGridAdapter adapter;

    /**
     * Constructor
     * @param adapter
     * @param item - file item
     */
    NoteCheckListener(NoteGridAdapter adapter, BaseFileModel item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Update item status
        item.setSelected(isChecked);
        // Runs after setSelected, so hasSelection sees this change. Selectable mode follows the
        // checkbox only when nothing is reported as selected.
        if (!adapter.hasSelection())
        {
            adapter.setSelectable(isChecked);
        }
    }
}
