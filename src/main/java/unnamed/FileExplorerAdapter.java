/*
 * Backs a list view of files. setFiles and addFile keep a File list and a parallel FileItem list
 * in step. getView inflates or reuses a row, shows the file name, or "/" in root mode, and tags
 * the detail button with the row index so that one shared click listener can tell the rows apart.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miraria.android.painting.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class 
FileExplorerAdapter extends BaseAdapter {
	private List<File>                files = new ArrayList<File>();
	private ArrayList<FileItem>       items = new ArrayList<FileItem>();
	private LayoutInflater            inflater;
	private View.OnClickListener      clickListener;
	private boolean         		  rootMode;
	
	public 
	FileExplorerAdapter(Context context,
	                    View.OnClickListener clickListener) {
		this.inflater     = LayoutInflater.from(context);
		this.clickListener = clickListener;
	}
	
	public void
	setRootMode(boolean rootMode) {
	    this.rootMode = rootMode;
	}
	
	public ArrayList<File>
	getFiles() {
		// The cast throws ClassCastException if setFiles was given a List that is not an
		// ArrayList.
		return (ArrayList<File>) files;
	}
	
	/**
	 * Keeps the caller's list. items is rebuilt from it, since getItem reads items while getCount
	 * uses files, so both must stay the same length.
	 */
	public void 
	setFiles(List<File> files) {
		this.files = files;
		items.clear();
		for (File file : this.files) {
			items.add(new FileItem(file));
		}
		notifyDataSetChanged();
	}
	
	public int 
	getCount() {
		return files.size();
	}
	/**
	 * Adds to files and items alike, and does not notify the view.
	 */
	public void
	addFile(File file) {
	    files.add(file);
	    items.add(new FileItem(file));
	}
	public void
	clearFiles() {
	    // Both lists are cleared together, but no notifyDataSetChanged is sent here, so the view
	    // keeps its old rows until it is notified.
	    files.clear();
	    items.clear();
	}
	public Object 
	getItem(int index) {
		return items.get(index);
	}
	public long 
	getItemId(int index) {
		return index;
	}
	public View 
	getView(int index, View view, ViewGroup parent) {
		ExplorerViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.note_dialog_explorer_item, parent, false);
			holder  = new ExplorerViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ExplorerViewHolder) view.getTag();
		}
		
        FileItem item = (FileItem) getItem(index);
        final File file = item.getFile();
        if(rootMode) {
            // In root mode every row shows "/" instead of its own name.
            holder.nameView.setText("/");
        } else {
            holder.nameView.setText(file.getName());
        }
        
        holder.detailButton.setOnClickListener(clickListener);
        // Views are recycled, so the index tag is reset on every bind; the shared clickListener
        // reads it to find which row's button was pressed.
        holder.detailButton.setTag(Integer.valueOf(index));
		return view;
	}
}
