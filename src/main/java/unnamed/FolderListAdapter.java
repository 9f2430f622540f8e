/*
 * Binds folders and files into list rows with a name, icon, optional item count and a checkbox.
 * Folder rows take their background from the model's colour value and their icon, count and
 * checkbox state from its visibility code; file rows get the file icon and a transparent
 * background. The checkbox is then set up from the adapter's selection mode, and in mode 1 each
 * change reaches a FolderCheckListener that updates the item and the adapter's selectable flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miraria.android.painting.R;

/**
 * Folder list view adapter
 * 
 */
public class FolderListAdapter extends ListBaseAdapter
{
    private LayoutInflater inflater;
    private static final int FOLDER_ICON = R.drawable.ic_folder;
    private static final int FILE_ICON = R.drawable.ic_file;
    
    /**
     * Constructor
     * @param context
     */
    public FolderListAdapter(Context context)
    {
        // Rows reuse views through a FolderViewHolder tag; the context is used only to get the
        // inflater.
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FolderViewHolder holder = null;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.note_folder_item, parent, false);
            holder = new FolderViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FolderViewHolder) convertView.getTag();
        }
        
        BaseFileModel fileModel = (BaseFileModel) getItem(position);
        if (fileModel instanceof DirectoryModel)
        {
            DirectoryModel m = (DirectoryModel) fileModel;
            holder.name.setText(m.getName());
            // Concatenating with an empty string turns the count into text, so setText is not
            // handed an int, which it would treat as a resource id.
            holder.count.setText(m.getFileCount() + "");
            convertView.setBackgroundColor(PenColor.resolveColor(m.getColor()));
            
            // Visibility 1 is a normal folder with a count and a usable checkbox; 2 and 3 hide the
            // count and disable the checkbox, each with its own icon. Other values leave the
            // recycled row's count, icon and checkbox as they were.
            switch (m.getVisibility())
            {
                case 1: 
                    holder.count.setVisibility(View.VISIBLE);
                    holder.checkBox.setEnabled(true);
                    holder.icon.setImageResource(R.drawable.note_folder_ic);
                    break;
                case 2:
                    holder.count.setVisibility(View.GONE);
                    holder.icon.setImageResource(R.drawable.note_public_ic);
                    holder.checkBox.setEnabled(false);
                    break;
                case 3:
                    holder.count.setVisibility(View.GONE);
                    holder.icon.setImageResource(R.drawable.note_legal_ic);
                    holder.checkBox.setEnabled(false);
                    break;
            }
            
        }
        else
        {
            // A file row has no count or colour of its own, only its name and the file icon.
            holder.name.setText(fileModel.getName());
            holder.count.setVisibility(View.GONE);
            holder.icon.setImageResource(FILE_ICON);
            // Colour 0 is fully transparent and clears a background left by a recycled folder row.
            convertView.setBackgroundColor(0);
        }
        
        // The listener is removed before setChecked so that syncing a recycled checkbox does not
        // update the item previously bound to it.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(fileModel.isSelected());
        // Selection mode 1 shows a usable checkbox. Mode 2 shows a disabled checkbox only on
        // selected items. Mode 3 removes the checkbox from layout. Other modes leave it as
        // recycled.
        switch (getSelectionMode())
        {
            case 1:
                holder.checkBox.setFocusable(true);
                // In mode 1 only folders with visibility 1 and plain files can be checked; this
                // reapplies the visibility rule because setEnabled is overwritten here.
                if (fileModel instanceof DirectoryModel)
                {
                    if (((DirectoryModel) fileModel).getVisibility() != 1)
                    {
                        holder.checkBox.setEnabled(false);
                    }
                    else
                    {
                        holder.checkBox.setEnabled(true);
                    }
                }
                else
                {
                    holder.checkBox.setEnabled(true);
                }
                holder.checkBox.setVisibility(View.VISIBLE);
                
                // Set listener
                holder.checkBox.setOnCheckedChangeListener(new FolderCheckListener(this, fileModel));
                break;
            case 2:
                // Mode 2 sets the adapter selectable on every bind; the disabled checkbox shows
                // only on selected rows, which have their padding set to zero.
                setSelectable(true);
                if (fileModel.isSelected())
                {
                    holder.checkBox.setFocusable(true);
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setEnabled(false);
                    convertView.setPadding(0, 0, 0, 0);
                }
                else
                {
                    holder.checkBox.setEnabled(false);
                    holder.checkBox.setFocusable(true);
                    holder.checkBox.setVisibility(View.INVISIBLE);
                }
                
                break;
            case 3:
                holder.checkBox.setFocusable(false);
                holder.checkBox.setVisibility(View.GONE);
                break;
        }
        
        return convertView;
    }
}
