/*
 * Binds file models into list rows, choosing each row's look from the item kind and a type code
 * derived from the file's path. getView reuses rows through a NoteViewHolder tag, fills text or
 * starts a thumbnail load, then sets the checkbox from the item's selected flag and the adapter's
 * selection mode. Image rows are filled later: the ImageLoader receives the holder with the
 * request and hands it back to onImageLoaded. The constructor registers this adapter as the
 * callback of the loader it obtains for the application context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miraria.android.painting.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;

/**
 * File list view adapter
 * 
 */
public class FileListAdapter extends ListBaseAdapter implements ImageDisplayCallback
{
    private LayoutInflater inflater;
    private ImageLoader loader;
    private Context context;
    
    /**
     * Constructor
     * @param context
     */
    public FileListAdapter(Context context)
    {
        // Rows are inflated with the caller's context, while the loader below is obtained for the
        // application context.
        inflater = LayoutInflater.from(context);
        this.context = context;
        loader = ImageLoader.getInstance(context.getApplicationContext());
        // Registering here is what routes load results to onImageLoaded; setLoader does not repeat
        // it.
        loader.setCallback(this);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids follow positions, not items, so an item gets a new id when the list shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        NoteViewHolder holder = null;
        // A new row gets its holder stored as the tag; a recycled row must carry a NoteViewHolder
        // there, or the cast fails.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.note_file_item, parent, false);
            holder = new NoteViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (NoteViewHolder) convertView.getTag();
        }
        
        // Anything that is not a DirectoryModel is cast to FileModel below, so the list must hold
        // only these two kinds.
        BaseFileModel file = (BaseFileModel) getItem(position);
        if (file instanceof DirectoryModel)
        {
            // Directories show their name with no description or thumbnail. Their label keeps the
            // recycled row's value.
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.name.setText(file.getName());
            holder.description.setText("");
            holder.thumbnail.setImageBitmap(null);
        }
        else
        {
            FileModel model = (FileModel) file;
            // The code from the path picks the row style. 6 and 7 load an image with the text
            // hidden. 3 shows the base name and getName. 4 and 5 parse a memo file. Any other
            // code only sets the label type.
            int specialType = FileModel.getSpecialTypeCode(model.getPath());
            switch (specialType)
            {
                case 6:
                case 7:
                    holder.textLayout.setVisibility(View.GONE);
                    // Clearing first keeps a recycled row from showing its previous item's image
                    // until this load completes.
                    holder.thumbnail.setImageBitmap(null);
                    // The holder travels with the request and comes back in onImageLoaded, which
                    // fills its thumbnail.
                    loader.displayImage(model.getPath(), holder);
                    break;
                case 3:
                    holder.textLayout.setVisibility(View.VISIBLE);
                    FilePath filePath = new FilePath(model.getPath());
                    holder.name.setText(filePath.getBaseName());                    
                    String content = model.getName();
                    holder.description.setText(content);
                    holder.thumbnail.setImageBitmap(null);
                    break;
                case 4:
                case 5:
                    holder.textLayout.setVisibility(View.VISIBLE);
                    holder.thumbnail.setImageBitmap(null);
                    
                    // The memo file is opened and parsed on the UI thread at every bind. If
                    // opening or reading fails, the trace is printed and the name and description
                    // keep the recycled row's text.
                    FileInputStream fis = null;
                    try
                    {
                        fis = new FileInputStream(model.getPath());
                        MemoNote memoNote = new MemoNote(fis);
                        holder.name.setText(memoNote.getTitle());
                        // A memo with no content gets an empty description so the previous row's
                        // text does not remain.
                        if (memoNote.getContent() != null)
                        {
                            holder.description.setText(memoNote.getContent());
                        }
                        else
                        {
                            holder.description.setText("");
                        }
                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        // The stream is closed on success and on failure alike; a failed close is
                        // only printed.
                        if (fis != null)
                        {
                            try
                            {
                                fis.close();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default: break;
            }
            // Every file row sets the type, even for codes with no case above.
            holder.fileView.setType(specialType);
        }
        // The recycled row's listener goes first, so setChecked can't change the previous item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(file.isSelected());
        // The selection mode rules match the folder adapter, except mode 3 uses INVISIBLE, so
        // the checkbox still takes space.
        switch (getSelectionMode())
        {
            // Mode 1: the checkbox is usable, and the per-item listener is attached only after
            // setChecked so the sync above does not reach it.
            case 1:
                holder.checkBox.setFocusable(true);
                holder.checkBox.setEnabled(true);
                holder.checkBox.setVisibility(View.VISIBLE);
                
                // Set listener
                holder.checkBox.setOnCheckedChangeListener(new FileCheckListener(this, file));
                break;
            case 2:
                // Mode 2 sets the adapter selectable on every bind; the disabled checkbox shows
                // only on selected items, and those rows have their padding set to zero.
                setSelectable(true);
                if (file.isSelected())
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
                holder.checkBox.setVisibility(View.INVISIBLE);
                break;
        }
        
        return convertView;
    }

    @Override
    public void onImageLoaded(NoteViewHolder holder, Object o)
    {
        // A null or non-Bitmap result clears the thumbnail; a Bitmap is set only when the holder's
        // name view exists, otherwise the thumbnail is cleared as well.
        if (o != null)
        {
            if (o instanceof Bitmap && holder.name != null)
            {
                holder.thumbnail.setImageBitmap((Bitmap) o);
            }
            else
            {
                holder.thumbnail.setImageBitmap(null);
            }
        }
        else
        {
            holder.thumbnail.setImageBitmap(null);
        }
    }
    
    /**
     * Get current context
     */
    @Override
    public Context getContext()
    {
        return context;
    }

    /**
     * Return ImageLoader
     */
    public ImageLoader getLoader()
    {
        return loader;
    }

    /**
     * Set ImageLoader
     * @param loader
     */
    public void setLoader(ImageLoader loader)
    {
        // The new loader is not given this adapter as its callback; only the constructor does
        // that.
        this.loader = loader;
    }
}
