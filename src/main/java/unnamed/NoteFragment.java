/*
 * Shows one note directory as a folder list above a sticky-header grid of files, both filled from
 * a loader that reads the directory path. The root comes from the arguments, the host activity or
 * external storage, and adapters exist only for a root whose visibility is 1, so later methods
 * check for them. Both adapters share one selection mode, and in mode 2 taps are ignored. A move
 * first queues each file's source and target in pendingMoves, adding to its trace file, then moves
 * the files with their companion files and updates the saved request log.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.R;
import com.miraria.android.painting.note.NoteActivity;
import com.miraria.android.painting.note.noteexplorer.NoteExplorerActivity;
import com.miraria.android.painting.sync.model.MoveRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@SuppressLint("NewApi")
public class NoteFragment extends SherlockFragment implements LoaderManager.LoaderCallbacks<FileListPair>, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private String path;
	private DirectoryModel rootItem;
	/**
	 * Source and target pairs queued by queueMove during one moveSelectedTo call; that call reads
	 * them to update the request log and then empties the list.
	 */
	private Vector<FileEntry> pendingMoves;
	
	private ListView listView;
	private StickyGridHeadersGridView gridView;

	private TextView emptyText;

	private ImageButton expandButton;
	private RelativeLayout expandContainer;

	/**
	 * Both null unless the root's visibility is 1; the list shows the loader's second list and the
	 * grid shows its first.
	 */
	private ListBaseAdapter listAdapter, gridAdapter;

	/**
	 * The host activity, cast in onAttach; a host that does not implement NoteFragmentListener
	 * fails there with a ClassCastException.
	 */
	private NoteFragmentListener listener;
	@Override
	public void onLoadFinished(Loader<FileListPair> loader, FileListPair data) {
		showResult(loader, data);
	}

	/**
	 * The root is stored as a parcelable under "path" and read back in onCreate.
	 */
	public static NoteFragment newInstance(DirectoryModel root) {
		NoteFragment fragment = new NoteFragment();
		Bundle args = new Bundle();
		args.putParcelable("path", root);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		this.listener = (NoteFragmentListener)activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pendingMoves = new Vector<FileEntry>();
		
		if (getArguments() != null) {
			LogUtil.logVerbose("On Create : go to arguments");
			
			this.rootItem = getArguments().getParcelable("path");
            // A root without a path falls back to the host's root folder, so the host must then be
            // a NoteActivity.
            if(null==rootItem || null==rootItem.getPath()){
            	//find the active tab note root folder
            	rootItem =   ((NoteActivity)getActivity()).getRootFolder();
            }
            
			this.path = rootItem.getPath();
		} else {
			// Without arguments the fragment browses external storage and has no root item, so no
			// adapters are created.
			this.path = Environment.getExternalStorageDirectory().getAbsolutePath();
		}

		if (this.path == null) {
			Toast.makeText(getActivity(), getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
		}

		if (this.rootItem != null) {
			// Only visibility 1 creates adapters; any other value leaves both null, and the
			// fragment then shows only the empty text.
			switch (this.rootItem.getVisibility()) {
			case 1:
				this.listAdapter = new FolderListAdapter(getActivity());
				this.gridAdapter = new FileListAdapter(getActivity());
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.note_fragment_list_layout, null);
		// Without adapters (a root other than visibility 1) the list and grid stay unbound.
		if (this.rootItem != null && this.rootItem.getVisibility() == 1) {
			this.listView = (ListView)contentView.findViewById(R.id.listview);
			this.gridView = (StickyGridHeadersGridView)contentView.findViewById(R.id.gridView);
		}

		this.emptyText = (TextView)contentView.findViewById(R.id.textView);
		this.expandButton = (ImageButton)contentView.findViewById(R.id.vExpand);
		this.expandContainer = (RelativeLayout)contentView.findViewById(R.id.reContainer);

		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Click listeners are wired only when both views were found, which onCreateView does only
		// for visibility 1.
		if(null!=gridView && null!=listView) {
			this.gridView.setAdapter(gridAdapter);
			this.gridView.setOnItemClickListener(this);
			this.gridView.setOnItemLongClickListener(this);

			this.listView.setAdapter(listAdapter);
			this.listView.setOnItemClickListener(this);
			this.listView.setOnItemLongClickListener(this);
			
			this.expandButton.setOnClickListener(this);
		}
		
		//if having no content show noti
		this.emptyText.setVisibility(View.VISIBLE);
		
		// restartLoader drops any earlier result for id 0, so the directory is read again each
		// time the activity is created; the result arrives in onLoadFinished.
		getLoaderManager().restartLoader(0, null, this);
		
		setHasOptionsMenu(true);
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.note_fragment_menu, menu);
		
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()) {
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	
	@Override
	public void onItemClick(AdapterView<?> aAdapterView, View aView, int aPosition, long aId) {
	
		
		// The adapter view shows which adapter the position belongs to: folder rows come from the
		// list and files from the grid.
		if(aAdapterView instanceof ListView){
			if(null==listAdapter || 2==listAdapter.getSelectionMode()){
				//no adapter or currently in selection mode
				return;
			}
				
			BaseFileModel item = (BaseFileModel) listAdapter.getItem(aPosition);
			((NoteActivity)getActivity()).handleItemClick(item);
		}
		else if(aAdapterView instanceof StickyGridHeadersGridView){
			if(null==gridAdapter || 2==gridAdapter.getSelectionMode()){
				//no adapter or currently in selection mode
				return;
			}
			BaseFileModel item = (BaseFileModel) gridAdapter.getItem(aPosition);			
			((NoteActivity)getActivity()).handleItemClick(item);
		}

		
	}

	@Override
	public Loader<FileListPair> onCreateLoader(int id, Bundle args) {
		// The loader reads the path fixed in onCreate; reload restarts it with the same path.
		return new MemoListLoader(this.getActivity(), path);
	}
	
    /**
     * The list view's height depends only on whether the second list has entries. The empty text
     * depends on the pair's own size. Without adapters only the empty text is updated.
     */
    public void showResult(Loader<FileListPair> loader, FileListPair filePairs) {
		if (null != listAdapter) {
			updateLayout(filePairs.getSecond().size() > 0);

			this.listAdapter.setItems(filePairs.getSecond());
			this.gridAdapter.setItems(filePairs.getFirst());
		}
		
		if(null!=filePairs && filePairs.size()>0){
			this.emptyText.setVisibility(View.GONE);
		}else{
			this.emptyText.setVisibility(View.VISIBLE);
			this.emptyText.setText(R.string.note_empty_directory_msg);
		}
    }

	@Override
	public void onLoaderReset(Loader<FileListPair> loader) {
		// Only the folder list is cleared; the grid keeps its items until the next result replaces
		// them.
		if (null != listAdapter) this.listAdapter.clearItems();
		
		this.emptyText.setVisibility(View.VISIBLE);
		this.emptyText.setText(R.string.note_loading_msg);
	}
	
	public boolean hasSelection() {
		return this.listAdapter!=null && this.gridAdapter !=null && (this.listAdapter.hasSelection() || this.gridAdapter.hasSelection());
	}
	
	public void reload(){
		getLoaderManager().restartLoader(0, null, this);
	}

	public String getPath() {
		return this.path;
	}
	
	/**
	 * Returns 0 when there is no list adapter. setSelectionMode keeps the grid's mode equal
	 * to this value.
	 */
	public int getSelectionMode() {
		return this.listAdapter!=null ? this.listAdapter.getSelectionMode() : 0;
	}
	
	/**
	 * Both adapters get the same value, so the list and grid click checks on mode 2 agree.
	 */
	public void setSelectionMode(int selectionMode) {
		if(null!=this.listAdapter){
			this.listAdapter.setSelectionMode(selectionMode);
			this.listAdapter.notifyDataSetChanged();
		}
		
		if(null!=this.gridAdapter){
			this.gridAdapter.setSelectionMode(selectionMode);
			this.gridAdapter.notifyDataSetChanged();
		}
		
	}
	
	/**
	 * Both adapters must exist. deleteItems skips unselected items, and reload then reads the
	 * directory again.
	 */
	public void refresh() {
		deleteItems(listAdapter.getItems());
		deleteItems(gridAdapter.getItems());
		
		reload();
	}
	
	/**
	 * The explorer starts at the parent of the user's note directory; that path is set both as a
	 * static field and as an extra.
	 */
	public void chooseMoveTarget() {
		AppSettingStore store = AppSettingStore.getInstance(getActivity());
		String notePath = NoteFileUtils.getNoteDirPath(
				store.getUNo(),
				store.getUCn());

		File file = new File(notePath);

		NoteExplorerActivity.rootPath = file.getParent();

		Intent i = new Intent(getActivity(), NoteExplorerActivity.class);
		Bundle b = new Bundle();
		b.putString(NoteExplorerActivity.KEY_PATH, NoteExplorerActivity.rootPath);
		i.putExtras(b);

		// Started from the host activity, so the result goes to the activity's onActivityResult
		// and not to this fragment's.
		getActivity().startActivityForResult(i, NoteActivity.requestExplorer);
	}


	
	public void moveSelectedTo(String path) {
		LogUtil.logVerbose("target path:" + path);

		List<BaseFileModel> selectedFolders = listAdapter.getSelectedItems();
		List<BaseFileModel> selectedNotes = gridAdapter.getSelectedItems();
		
		BaseFileModel f = null;
		// Only the first selected item is checked against the target, with folders before notes;
		// when nothing is selected, nothing moves.
		if (selectedFolders.size()>0)
			f = selectedFolders.get(0);
		else if (selectedNotes.size() > 0)
			f = selectedNotes.get(0);
		else
			return;
		
		boolean sameDir = false;

		// A folder may not move to its own path or to any path that starts with it: folder /n/a
		// with target /n/a/b gives sameDir true.
		if (f instanceof DirectoryModel) {
			if (f.getPath().equals(path))
				sameDir = true;
			else if (path.startsWith(f.getPath()))
				sameDir = true;
		}
		else if (f instanceof FileModel) {
			// A file may not move to the folder it already sits in.
			String parentPath = new FilePath(f.getPath()).getParentPath();
			if (parentPath.equals(path))
				sameDir = true;
		}
		
		if (sameDir == true) {
			Toast.makeText(getActivity(), getString(R.string.move_alert_1), Toast.LENGTH_SHORT).show();
			return;
		}

		for (BaseFileModel file : selectedNotes) {
			// queueMove runs before the move, so the trace file is updated at its source path and
			// then moves with the note below.
			queueMove(file, path, "");

			FilePath srcFilePath =  new FilePath(file.getPath());
			// The destination keeps the source file name: moving /n/a/x.dat to /n/b gives
			// /n/b/x.dat.
			File destFile = new File(path + "/" + srcFilePath.getFileName());
			FilePath destFilePath = new FilePath(destFile.getAbsolutePath());

			NoteFileUtils.moveFile(file.toFile(), destFile);

			int specialType = FileModel.getSpecialTypeCode(file.getPath());
			// Special types 4 to 7 have a png with the same base name beside them, which moves
			// along.
			switch (specialType) {
			case 4:
			case 5:
			case 6:
			case 7:
				String srcPngPath = srcFilePath.getParentPath() + "/" + srcFilePath.getBaseName() + "."
						+ "png";
				String destPngPath = path + "/" + srcFilePath.getBaseName() + "." + "png";

				NoteFileUtils.moveFile(new File(srcPngPath), new File(destPngPath));

				break;
			}

			// Type 4 also moves the attachment path that FilePath derives for each side.
			if (specialType == 4) {
				String srcAttPath = srcFilePath.getAttachmentPath();
				String destAttPath = destFilePath.getAttachmentPath();

				NoteFileUtils.moveFile(new File(srcAttPath), new File(destAttPath));
			}

			// Type 3 names its trace file by the suffix after the underscore in the path; every
			// other type uses the base name, as queueMove does.
			if (specialType == 3) {
				String trcName = new NameSuffixHelper().getSuffixAfterUnderscore(file.getPath());
				String srcTrcPath = srcFilePath.getParentPath() + "/" + trcName + "." + "trc";
				String destTrcPath = path + "/" + trcName + "." + "trc";

				NoteFileUtils.moveFile(new File(srcTrcPath), new File(destTrcPath));

			}
			else {
				String srcTrcPath = srcFilePath.getParentPath() + "/" + srcFilePath.getBaseName() + "."
						+ "trc";
				String destTrcPath = path + "/" + srcFilePath.getBaseName() + "." + "trc";

				NoteFileUtils.moveFile(new File(srcTrcPath), new File(destTrcPath));
			}
			
		}
		
		for (BaseFileModel file : selectedFolders) {
			// Every entry under the folder is queued against the folder path, so targets keep
			// their place inside the folder; the folder then moves as one.
			collectMoveItems(file, path);
			
			File destFile = new File(path + "/" + file.getName());
			NoteFileUtils.moveFile(file.toFile(), destFile);
		}
		
		// Re-register
		for (FileEntry entry : pendingMoves) {
			// A probe request whose file1 is the source path; indexOf finds a logged request equal
			// to it under RequestModel's equals.
			MoveRequestModel requestModel = new MoveRequestModel();
			requestModel.setFile1(entry.sourcePath);

			List<RequestModel> reqs = AppSettingStore.getInstance(getActivity()).getRequestLog();
			int index = reqs.indexOf(requestModel);

			String notePath = NoteFileUtils.getNoteDirPath(
					AppSettingStore.getInstance(getActivity()).getUNo(),
					AppSettingStore.getInstance(getActivity()).getUCn());

			// The new relative path is the target's parent folder, relative to the note directory.
			String newPath = DirectoryModel.buildRelativePath(
					new File(entry.targetPath).getParentFile(), notePath);

			// A logged upload request is pointed at the new file and its png, and a logged move
			// request gets the new path and file.
			if (index != -1) {
				RequestModel request = reqs.get(index);

				if (request instanceof UploadRequestModel) {
					FilePath fp = new FilePath(entry.targetPath);
					String pngPath = fp.replaceExtension("png");

					((UploadRequestModel) request).setPath(newPath);
					((UploadRequestModel) request).setFile1(entry.targetPath);
					((UploadRequestModel) request).setFile2(pngPath);
				}
				else if (request instanceof MoveRequestModel) {
					((MoveRequestModel) request).setPath(newPath);
					((MoveRequestModel) request).setFile1(entry.targetPath);
				}
			}
			else {
				// When nothing is logged, the probe becomes a new move request with the user
				// fields and an index from the name suffix, or empty when there is none.
				requestModel.setPath(newPath);
				requestModel.setFile1(entry.targetPath);
				requestModel.setU_cn(AppSettingStore.getInstance(getActivity()).getUCn());
				requestModel.setU_no(AppSettingStore.getInstance(getActivity()).getUNo());
				String name = new NameSuffixHelper().getSuffixAfterUnderscore(requestModel.getFile());
				if (name == null) name = "";

				requestModel.setPi_idx(name);
				reqs.add(requestModel);
			}
		}
		
		// Cleared so the next move starts with an empty queue.
		pendingMoves.clear();
	}
	
	/**
	 * A folder that no longer exists queues nothing; otherwise collectEntries fills the list with
	 * the folder's entries.
	 */
	private void collectMoveItems(BaseFileModel file, String path) {
		File target = new File(file.getPath());
		if (target.exists()) {
			List<BaseFileModel> list = new ArrayList<>();
			DirectoryModel.collectEntries(list, target);

			for (BaseFileModel bfm : list) {
				queueMove(bfm, path, file.getPath());
			}
		}
	}
	
	/**
	 * Appends the item's folder, relative to the note folder, to its trace file and queues a
	 * FileEntry with the computed target. srcBaseName is empty for a single file and is the moved
	 * folder's path for entries inside that folder.
	 */
	private void queueMove(BaseFileModel bfm, String path, String srcBaseName) {
		AppSettingStore store = AppSettingStore.getInstance(getActivity());

		FilePath fp = new FilePath(bfm.getPath());

		String notePath = NoteFileUtils.getNoteFolderPath(
				store.getUNo(), store.getUCn());
		String trcDirPath = fp.getParentPath();
		// Removing the note folder prefix leaves the trail; a file directly in the note folder
		// yields an empty trail, stored as /.
		String trail = trcDirPath.replaceFirst(notePath, "");
		if (trail == null || trail.equals("")) trail = "/";

		String trcPath = null;
		int specialType = FileModel.getSpecialTypeCode(bfm.getPath());
		if (specialType == 3) {
			String baseName = new NameSuffixHelper()
					.getSuffixAfterUnderscore(bfm.getPath());

			trcPath = fp.getParentPath() + "/" + baseName + "."
					+ "trc";
		} else {
			trcPath = fp.getParentPath() + "/" + fp.getBaseName() + "."
					+ "trc";
		}

		// The trace is loaded, the trail is added at its end, and the whole list is saved back to
		// the same path.
		TraceNote traceNote = new TraceNote(trcPath);
		traceNote.loadTrace();

		Vector<String> newList = new Vector<String>();
		newList.addAll(traceNote.getNotes());
		newList.add(trail);// add trail

		traceNote = new TraceNote(trcPath, newList);
		traceNote.saveTrace();

		String targetPath = null;
		// A single file lands directly in the target: target /t and file /n/a/x.dat give /t/x.dat.
		if (srcBaseName.length() == 0) {
			targetPath = path + "/" + fp.getBaseName() + "."
					+ fp.getExtension();
		} else {
			File f = new File(srcBaseName);
			// Cutting off the moved folder's parent keeps everything from the folder name on:
			// folder /n/f and entry /n/f/x.dat leave /f/x.dat to go under the target.
			String relativePath = bfm.getPath().replace(f.getParent(), "");
			targetPath = path + "/" + relativePath;
		}

		FileEntry entry = new FileEntry();
		entry.targetPath = targetPath;
		entry.sourcePath = bfm.getPath();
		entry.file = bfm;

		pendingMoves.add(entry);
	}

	/**
	 * Only selected items are handled; a null list does nothing.
	 */
	public void deleteItems(List<BaseFileModel> list) {
		if(null==list)return;
		for(BaseFileModel item : list){
			if(!item.isSelected()){
				continue;
			}
			
			// This branch deletes nothing itself; it reports each file found under the folder to
			// the listener.
			if(item instanceof DirectoryModel){
				
				File folder = new File(item.getPath());
				List<FileModel> files = new ArrayList<FileModel>();
				
				DirectoryModel.collectFiles(files, folder);
				for(FileModel fileInfo : files){
					if (listener != null) listener.onFileDeleted(fileInfo);
				}
			}else {
				
				// A file is deleted along with its png and attachment path, and it is reported to
				// the listener between the deletions.
				NoteFileUtils.deleteRecursively(new File(item.getPath()));
				
				if (listener != null) listener.onFileDeleted((FileModel)item);
				
				NoteFileUtils.deleteRecursively(new File(((FileModel) item).getPngPath()));
				
				FilePath fp = new FilePath(item.getPath());
				String attPath = fp.getAttachmentPath();
				NoteFileUtils.deleteRecursively(new File(attPath));
			}
		}
	}
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Without the list view, which exists only when there are adapters, there is nothing to
		// resize.
		if (null == listView) return;
		
		// A configuration change collapses the list: the expand state resets and the list animates
		// to 90 dp with duration 0.
		this.expandButton.setSelected(false);
		
		ViewHeightAnimation ani = new ViewHeightAnimation(this.listView, this.listView.getHeight(), BitmapUtils.dpToPx(getActivity(), 90.0F), 0);
		listView.startAnimation(ani);
	}
	
	/**
	 * Needs the list view. Grows or shrinks the folder list by the container height minus 190 dp
	 * and flips the button state: a 600 px container at density 1 changes the list by 410 px.
	 */
	public void toggleExpand() {
		if (this.expandButton.isSelected()) {
			this.expandButton.setSelected(false);

			int h = this.listView.getHeight() - (this.expandContainer.getHeight() - BitmapUtils.dpToPx(getActivity(), 190.0F));
			ViewHeightAnimation ani = new ViewHeightAnimation(this.listView, this.listView.getHeight(),
					h, 400);
			listView.startAnimation(ani);
		}
		else {
			this.expandButton.setSelected(true);

			int h = this.listView.getHeight() + (this.expandContainer.getHeight() - BitmapUtils.dpToPx(getActivity(), 190.0F));
			ViewHeightAnimation ani = new ViewHeightAnimation(this.listView, this.listView.getHeight(),
					h, 400);
			listView.startAnimation(ani);
		}
	}
	
	public void updateLayout(boolean hasItem) {
		AppSettingStore store = AppSettingStore.getInstance(getActivity());
		// The last character of the note directory path is dropped before it is compared with this
		// fragment's path; a match gives the expand-out background, and any other folder gets
		// expand-in.
		String path = NoteFileUtils.getNoteDirPath(store.getUNo(), store.getUCn());
		path = path.substring(0, path.length() - 1);

		if (path.equals(this.path)) {
			this.expandButton.setBackgroundResource(R.drawable.expand_out_folder);
		}
		else {
			this.expandButton.setBackgroundResource(R.drawable.expand_in_folder);
		}

		// With folders, the list is 90 dp tall, plus the expansion amount when expanded, and the
		// grid starts 140 dp down; without folders the list collapses to 0 and the grid starts 50
		// dp down.
		if (hasItem) {
			ViewGroup.LayoutParams params = this.listView.getLayoutParams();
			params.height = BitmapUtils.dpToPx(getActivity(), 90.0F);

			if (this.expandButton.isSelected()) {
				params.height += this.expandContainer.getHeight() - BitmapUtils.dpToPx(getActivity(), 190.0F);
			}

			this.listView.setLayoutParams(params);
	
			// The cast requires the grid to sit inside a RelativeLayout.
			android.widget.RelativeLayout.LayoutParams gridParams = (android.widget.RelativeLayout.LayoutParams)this.gridView.getLayoutParams();
			gridParams.setMargins(0, BitmapUtils.dpToPx(getActivity(), 140.0F), 0, 0);
			this.gridView.setLayoutParams(gridParams);
		}
		else {
			ViewGroup.LayoutParams params = this.listView.getLayoutParams();
			params.height = 0;
			this.listView.setLayoutParams(params);

			if (this.expandButton.isSelected()) {
				params.height += this.expandContainer.getHeight() - BitmapUtils.dpToPx(getActivity(), 190.0F);
			}

			android.widget.RelativeLayout.LayoutParams gridParams = (android.widget.RelativeLayout.LayoutParams)this.gridView.getLayoutParams();
			gridParams.setMargins(0, BitmapUtils.dpToPx(getActivity(), 50.0F), 0, 0);
			this.gridView.setLayoutParams(gridParams);
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Always returns true, consuming the press so no click follows. Grid presses in mode
		// 2 do nothing.
		if(parent instanceof StickyGridHeadersGridView){
			if(null==gridAdapter || 2==gridAdapter.getSelectionMode()){
				//no adapter or currently in selection mode
			}else{
				BaseFileModel item = (BaseFileModel)gridAdapter.getItem(position);			
				
				this.listener.onItemLongPressed(item);
			}
		} else if (null != listAdapter && 2 != listAdapter.getSelectionMode()) {
			// A folder row opens the folder dialog in rename mode, where its colour can change.
			DirectoryModel folder = (DirectoryModel) listAdapter.getItem(position);
			NewFolderDialogFragment.newInstance(folder.getColor(), folder.getName())
					.show(getFragmentManager(), NoteActivity.dialogKey);
		}
		
		return true;
	}

	@Override
	public void onClick(View v) {
		// Only the expand button gets this listener, and the click is passed on to the host.
		this.listener.onButtonClicked(v);
	}
}
