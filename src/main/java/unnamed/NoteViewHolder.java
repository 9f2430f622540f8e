/*
 * Looks up the views of a note row once so adapters can reuse them through the row's tag. Any
 * layout passed in must contain these ids; a missing one leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miraria.android.painting.R;
import com.miraria.android.painting.note.views.LabelFileView;

/**
 * File list item view holder, contains all views in a file item
 * 
 */
public class NoteViewHolder
{
    public TextView name; // file title & name
    public TextView description;  // preview
    public CheckBox checkBox;
    public ImageView thumbnail;
    /**
     * Wraps the name and description; image rows hide it.
     */
    public LinearLayout textLayout;
    /**
     * Receives the type code that FileListAdapter derives from the file path.
     */
    public LabelFileView fileView;
    
    /**
     * Constructor
     * @param root
     */
    public NoteViewHolder(View root)
    {
        name = (TextView) root.findViewById(R.id.tvName);
        description = (TextView) root.findViewById(R.id.tvDescription);
        checkBox = (CheckBox) root.findViewById(R.id.checkBox);
        thumbnail = (ImageView) root.findViewById(R.id.ivNote);
        textLayout = (LinearLayout) root.findViewById(R.id.lnText);
        fileView = (LabelFileView) root.findViewById(R.id.lbFileView);
    }
}
