/*
 * Shows a list of ImageFileModel items, each cell with a thumbnail, a name and a delete button,
 * and removes an item when its button is tapped. getView inflates a cell only when no recycled
 * view is given, keeping its child views in an AttachmentViewHolder stored as the cell's tag.
 * onClick reads back the position saved on the button, removes that index from the adapter's item
 * list and refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraria.android.painting.R;

public class AttachmentAdapter extends ListBaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;

    public AttachmentAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.attachment_cell_layout, parent, false);
            viewHolder = new AttachmentViewHolder(this);
            viewHolder.thumbnailView = (ImageView) convertView.findViewById(R.id.imvThumb);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.deleteButton = (ImageButton) convertView.findViewById(R.id.imvDelete);
            viewHolder.deleteButton.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AttachmentViewHolder) convertView.getTag();
        }

        // The position is rewritten on every bind because recycled cells move between positions,
        // and a stale tag would delete the wrong item; position 2 is stored as "2" and parsed back
        // by onClick.
        viewHolder.deleteButton.setTag(position + "");
        ImageFileModel item = (ImageFileModel) getItem(position);
        viewHolder.nameView.setText(item.getName());
        viewHolder.thumbnailView.setImageBitmap(item.getThumbnail());

        return convertView;
    }

    @Override
    public void onClick(View view) {
        int index = Integer.parseInt(view.getTag().toString());
        this.getItems().remove(index);
        this.notifyDataSetChanged();
    }
}
