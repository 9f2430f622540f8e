/*
 * Adds sticky grid headers to the file rows, grouping items by the day or month of their last
 * change or by note kind. getHeaderId and getHeaderView must agree: items with the same id share
 * one header, whose text is computed from the same mode and item. Both read headerMode, which is
 * set outside this class. getHeaderId reuses one Calendar field between calls, so calls must not
 * overlap.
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
import java.util.Locale;

/**
 * Grid adapter with sticky headers. headerMode picks the grouping: 1 by day, 2 by month, 3 by
 * editable note, uneditable note or folder.
 */
public class FolderGridAdapter extends FileListAdapter implements StickyGridHeadersSimpleAdapter
{
    /**
     * Reused by every getHeaderId call to truncate timestamps; its time zone decides where a day
     * or month begins.
     */
    private Calendar calendar;
    private LayoutInflater inflater;
    /**
     * Four or more M letters make SimpleDateFormat print the full month name.
     */
    private static final String MONTH_FORMAT = "MMMMM, yyyy";
    private static final String DAY_FORMAT = "MMMMM dd, yyyy";
    
    public FolderGridAdapter(Context context)
    {
        super(context);
        inflater = LayoutInflater.from(context);
        calendar = Calendar.getInstance();
    }

    @Override
    public long getHeaderId(int position)
    {
        BaseFileModel t = (BaseFileModel) getItem(position);
        
        switch (headerMode)
        {
            case 1: // year-month-day header, group by day
                // Example: items changed in the morning and in the evening of one local day both
                // become that day's midnight in milliseconds, so they share a header.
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
                // Setting the day to 1 after clearing the time gives the first instant of the
                // month, which every item of that month shares.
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
                // Other item types, and modes outside 1 to 3, return whatever time the calendar
                // last held.
                break;
        }
        
        return calendar.getTimeInMillis();
    }
    
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent)
    {
        FolderHeaderHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.grid_header_item, parent, false);
            // The holder keeps the header's text1 view in the tag so recycled headers skip the
            // lookup.
            holder = new FolderHeaderHolder(this);
            holder.title = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FolderHeaderHolder) convertView.getTag();
        }
        
        BaseFileModel item = (BaseFileModel) getItem(position);
        String header = null;
        switch (headerMode)
        {
            case 1: // group by date
                // A formatter is built for each header, using the default locale for month names.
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
                    // Any item that is not a FileModel gets the folder label.
                    header = getContext().getString(R.string.note_header_folder);
                }
                break;
        }
        // Outside modes 1 to 3 the header stays null, which the TextView shows as empty text.
        holder.title.setText(header);
        return convertView;
    }
    
    public int getMode()
    {
        // Returns the same headerMode that both header methods switch on.
        return headerMode;
    }
}
