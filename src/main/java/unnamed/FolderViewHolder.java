package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraria.android.painting.R;

/**
 * Folder list item view holder, contains all views in a folder/directory item
 * 
 */
class FolderViewHolder
{
    TextView name;
    TextView count;
    CheckBox checkBox;
    ImageView icon;
    
    /**
     * Constructor
     * @param root
     */
    FolderViewHolder(View root)
    {
        // Each child is looked up once per inflated row. All four ids must exist in
        // note_folder_item.
        name = (TextView) root.findViewById(R.id.tvFolderName);
        icon = (ImageView) root.findViewById(R.id.ivIcon);
        checkBox = (CheckBox) root.findViewById(R.id.checkBox);
        count = (TextView) root.findViewById(R.id.tvCount);
    }
}
