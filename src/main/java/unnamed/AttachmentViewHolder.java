/*
 * Holds a cell's thumbnail, name and delete-button views so a recycled cell can be rebound without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class AttachmentViewHolder {

    final AttachmentAdapter adapter;

    protected AttachmentViewHolder(AttachmentAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView thumbnailView;
    public TextView nameView;
    public ImageButton deleteButton;
}
