/*
 * Shows notes and folders in a grid with sticky headers, using FileListAdapter's context but its
 * own item layout and inflater. getHeaderId turns each item into a group id from headerMode, and
 * getHeaderView writes the matching label, so the two must stay in step for groups to get the
 * right titles. getView sets only the checkbox of each note_text_item row; it does not fill text
 * or start thumbnail loads. In selection mode 1 each checkbox change goes to a NoteCheckListener,
 * which updates the item and the adapter's selectable flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraria.android.painting.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * File list view adapter for grid mode, show grid header and grid items
 *
 */
public class NoteGridAdapter extends FileListAdapter implements StickyGridHeadersSimpleAdapter
{
    /**
     * Shared by all getHeaderId calls and overwritten by each one.
     */
    private Calendar calendar;
    private LayoutInflater inflater;
    private static final String MONTH_FORMAT = "MMMMM, yyyy";
    /**
     * Four or more M letters print the full month name in the default locale.
     */
    private static final String DAY_FORMAT = "MMMMM dd, yyyy";
    
    /**
     * Constructor
     * @param context
     */
    public NoteGridAdapter(Context context)
    {
        super(context);
        // A separate inflater, since FileListAdapter keeps its own private.
        inflater = LayoutInflater.from(context);
        calendar = Calendar.getInstance();
    }
    
    @Override
    public long getHeaderId(int position)
    {
        BaseFileModel t = (BaseFileModel) getItem(position);
        
        // Grouping is the same as in FolderGridAdapter. In modes 1 and 2 the id is a truncated
        // timestamp.
        switch (headerMode)
        {
            case 1: // year-month-day header, group by day
                // Example: items changed in the morning and in the evening of one local day both
                // become that day's midnight, so they fall under one header.
                calendar.setTimeInMillis(t.getLastModified());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            case 2: // year-month header; group by month
                calendar.setTimeInMillis(t.getLastModified());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Midnight on the first of the month is shared by every item of that month.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 3: // Editable header
                if (t instanceof FileModel)
                {
                    FileModel f = (FileModel) t;
                    if (f.isEditable())
                    {
                        // Ids 5, 6 and 7 occur only in mode 3, so they never mix with the
                        // timestamp ids of modes 1 and 2.
                        return 5; // editable header
                    }
                    else
                    {
                        return 6; // uneditable header
                    }
                }
                else if (t instanceof DirectoryModel)
                {
                    return 7; // folder header
                }
                // Other item types break out here and return the calendar's last value; so do
                // modes outside 1 to 3.
                break;
        }
        
        return calendar.getTimeInMillis();
    }
    
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent)
    {
        NoteHeaderHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.grid_header_item, parent, false);
            // The holder keeps the header's text1 view in the tag so recycled headers skip the
            // lookup.
            holder = new NoteHeaderHolder(this);
            holder.title = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        }
        else
        {
            holder = (NoteHeaderHolder) convertView.getTag();
        }
        
        BaseFileModel item = (BaseFileModel) getItem(position);
        String header = null;
        switch (headerMode)
        {
            case 1: // group by date
                // A formatter is built for each header with the default locale; the date it prints
                // is the same one that getHeaderId truncated for the group id.
                SimpleDateFormat sdf1 = new SimpleDateFormat(DAY_FORMAT, Locale.getDefault());
                header = sdf1.format(item.getLastModified());
                break;
            case 2: // group by month
                SimpleDateFormat sdf2 = new SimpleDateFormat(MONTH_FORMAT, Locale.getDefault());
                header = sdf2.format(item.getLastModified());
                break;
            case 3: // group by note & folder
                if (item instanceof FileModel)
                {
                    FileModel f = (FileModel) item;
                    if (f.isEditable())
                    {
                        header = getContext().getString(R.string.note_header_editable);
                    }
                    else
                    {
                        header = getContext().getString(R.string.note_header_uneditable);
                    }
                }
                else
                {
                    // Any item that is not a FileModel gets the folder label here.
                    header = getContext().getString(R.string.note_header_folder);
                }
                break;
        }
        // Outside modes 1 to 3 the header stays null, which the TextView shows as empty text.
        holder.title.setText(header);
        return convertView;
    }

    /**
     * Get current mode
     * @return mode
     */
    public int getMode()
    {
        // The same headerMode that both header methods switch on.
        return headerMode;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        NoteViewHolder holder = null;
        if (convertView == null)
        {
            // The note_text_item layout must contain the ids NoteViewHolder looks up; missing ones
            // leave holder fields null.
            convertView = inflater.inflate(R.layout.note_text_item, parent, false);
            holder = new NoteViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (NoteViewHolder) convertView.getTag();
        }
        
        BaseFileModel t = (BaseFileModel) getItem(position);
        boolean isDirectory = t instanceof DirectoryModel;
        
        // Removing the listener before setChecked keeps a recycled row from writing this item's
        // state into the item it showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(t.isSelected());
        // Selection modes match FileListAdapter: 1 usable, 2 shown disabled only on selected
        // items, 3 hidden but keeping its space.
        switch (getSelectionMode())
        {
            case 1:
                holder.checkBox.setFocusable(true);
                holder.checkBox.setEnabled(true);
                holder.checkBox.setVisibility(View.VISIBLE);
                
                // Set listener
                holder.checkBox.setOnCheckedChangeListener(new NoteCheckListener(this, t));
                break;
            case 2:
                // Mode 2 sets the adapter selectable on every bind; only selected items show their
                // disabled checkbox, and those rows have their padding set to zero.
                setSelectable(true);
                if (t.isSelected())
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
                // Mode 3 hides the checkbox but keeps its space; modes outside 1 to 3 leave the
                // recycled checkbox as it was.
                holder.checkBox.setVisibility(View.INVISIBLE);
                break;
        }
        
        return convertView;
    }
    
    /**
     * Truncate a date to the start of its day
     */
    private Date startOfDay(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
