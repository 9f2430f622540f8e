/*
 * Hosts the note browser: a stack of NoteFragment folder views rooted at the user's note
 * directory, plus the menus, dialogs and selection mode that act on them. Tapping a folder pushes
 * a replacing fragment onto the back stack, and onBackStackChanged keeps currentPath in step with
 * the fragment on top. Note and folder edits are not sent at once but appended to the request log
 * kept by AppSettingStore, which onPause persists. A sync sends a sync request, queues what the
 * download reply returns, resends the whole log, and counts outstanding service calls in
 * pendingRequests until a sync-done reply closes the progress dialog and stores the sync date.
 */
package com.miraria.android.painting.note;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.ActivityPainter;
import com.miraria.android.painting.R;
import com.miraria.android.painting.WidthHeightActivity;
import com.miraria.android.painting.core.BaseActivity;
import com.miraria.android.painting.note.noteexplorer.NoteExplorerActivity;
import com.miraria.android.painting.service.UploadService;
import com.miraria.android.painting.sync.model.DeleteRequestModel;
import com.miraria.android.painting.sync.model.DownloadRequestModel;
import com.miraria.android.painting.sync.model.FolderModifiedModel;
import com.miraria.android.painting.sync.model.LogOutRequest;
import com.miraria.android.painting.sync.model.MoveRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncDoneRequestModel;
import com.miraria.android.painting.sync.model.SyncDoneResult;
import com.miraria.android.painting.sync.model.SyncRequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;
import com.miraria.android.painting.textnote.TextNoteActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import unnamed.AppConstants;
import unnamed.AppSettingStore;
import unnamed.DirectoryModel;
import unnamed.FileDetailDialogFragment;
import unnamed.FileDetailListener;
import unnamed.FileModel;
import unnamed.NoteFileUtils;
import unnamed.BaseFileModel;
import unnamed.FilePath;
import unnamed.FolderListener;
import unnamed.ImageOpener;
import unnamed.LogUtil;
import unnamed.MediaRemovedReceiver;
import unnamed.MenuDialog;
import unnamed.MenuOkListener;
import unnamed.DialogResultListener;
import unnamed.NameSuffixHelper;
import unnamed.NewFolderDialogFragment;
import unnamed.NewNoteDialogFragment;
import unnamed.NoteFragment;
import unnamed.NoteFragmentListener;
import unnamed.NoteListener;
import unnamed.SelectionActionModeCallback;
import unnamed.SyncProgressDialog;
import unnamed.UploadMessageCallback;

public class NoteActivity extends BaseActivity implements OnBackStackChangedListener, OnClickListener,
		NoteFragmentListener, FolderListener, NoteListener, FileDetailListener, MenuOkListener,
		DialogResultListener {

	public static final String pathKey = "path";
	public static final String fragKey = "frag";
	public static final String dialogKey = "dialog";
	public static final String typeKey = "type";

	/**
	 * Request codes for startActivityForResult, matched in onActivityResult: editors opened for a
	 * new note use requestUpload, editors opened on an existing note use requestDownload.
	 */
	public static final int requestUpload = 1;
	public static final int requestDownload = 2;
	public static final int requestWidthHeight = 3;
	public static final int requestExplorer = 4;

	public static final int dialogDelete = 1;

	public static final int modeSelect = 1;
	public static final int modeCreate = 2;

	private static final String TAG = "NoteActivity";

	/**
	 * Folder currently shown; written to the saved state in onSaveInstanceState and read back in
	 * onCreate when the activity is recreated.
	 */
	private String currentPath;
	private String rootPath;

	private FragmentManager fragmentManager;

	private boolean multiSelect;

	private ActionMode actionMode;
	/**
	 * Non-null only while a user-started sync is running; the request callbacks close it and clear
	 * it when pendingRequests runs out.
	 */
	private SyncProgressDialog syncDialog;

	private BroadcastReceiver mediaReceiver = new MediaRemovedReceiver(this);

	/**
	 * Count of service calls sent through sendRequest whose success or failure has not yet been
	 * reported; each send adds one and each reply subtracts one.
	 */
	private int pendingRequests = 0;

	/**
	 * Static setters and relays let other classes reach this activity's private state and
	 * handlers.
	 */
	public static void setActionMode(NoteActivity n, ActionMode a) {
		n.actionMode = a;
	}

	/**
	 * Passed to the upload service as a Messenger, so the service's replies are handled on this
	 * activity's thread by UploadMessageCallback.
	 */
	private Handler messageHandler = new Handler(new UploadMessageCallback(this));

	public static void setMultiSelect(NoteActivity n, boolean b) {
		n.multiSelect = b;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The final character of the returned directory path is dropped, so rootPath can be
		// compared with File paths and cut off in queueFolderChange with length() + 1.
		rootPath = NoteFileUtils.getNoteDirPath(AppSettingStore.getInstance(this).getUNo(), AppSettingStore.getInstance(this).getUCn());
		rootPath = rootPath.substring(0, rootPath.length() - 1);
		
		prepareStorage();

		setContentView(R.layout.note_layout);

		fragmentManager = getSupportFragmentManager();
		fragmentManager.addOnBackStackChangedListener(this);

		// On a fresh start the first folder fragment is added here; on recreation the fragment
		// manager restores the fragments itself, so only the path and the up button are restored.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// currentPath is still null here, so the "p" extra decides the starting folder.
				// Without it the explorer starts at rootPath.
				currentPath = currentPath == null ? extras.getString("p", rootPath) : currentPath;
			} else {
				if (currentPath == null) {
					currentPath = rootPath;
				}
			}

			try {
				DirectoryModel dm = DirectoryModel.loadDirectoryModel(new File(currentPath));
				// A visibility of 0 is raised to 1 for the opened folder; any other value stays as
				// loaded.
				dm.setVisibility(dm.getVisibility() == 0 ? 1
						: dm.getVisibility());

				showExplorer(dm);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			currentPath = savedInstanceState.getString(pathKey);
			getSupportActionBar().setDisplayHomeAsUpEnabled(!rootPath.equals(currentPath));
		}
	}
		
	/**
	 * Recomputes rootPath the same way onCreate does, resets currentPath to it and returns the
	 * loaded root folder, or null if loading threw.
	 */
	public DirectoryModel getRootFolder() {
		rootPath = NoteFileUtils.getNoteDirPath(AppSettingStore.getInstance(this).getUNo(), AppSettingStore.getInstance(this).getUCn());
		rootPath = rootPath.substring(0, rootPath.length() - 1);
		currentPath = rootPath;
		DirectoryModel d = null;
		try {
			d = DirectoryModel.loadDirectoryModel(new File(currentPath));
			d.setVisibility(d.getVisibility() == 0 ? 1
					: d.getVisibility());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return d;
	}	

	private void prepareStorage() {
		
		// A stored height of 0 means the screen size was never recorded, so WidthHeightActivity is
		// started; its result case persists the settings.
		if (AppSettingStore.getInstance(this).getHeight() == 0) {
			startActivityForResult(new Intent(this, WidthHeightActivity.class), requestWidthHeight);
		}

		if(NoteFileUtils.hasLegacyNoteDir()) {
			NoteFileUtils.migrateLegacyNoteDir();
		}
				
		NoteFileUtils.ensureNoteDir(AppSettingStore.getInstance(this).getUNo(), 
									AppSettingStore.getInstance(this).getUCn());
	}

	@Override
	public void onClick(View v) {
		return;
	}

	/**
	 * Builds the sync request from the stored device id, last update time and user ids; always
	 * returns true.
	 */
	private boolean sendSyncRequest() {
		SyncRequestModel model = new SyncRequestModel();
		AppSettingStore s = AppSettingStore.getInstance(this);
		model.setDevice_id(s.getId());
		model.setLast_update(s.getLastUpdate());
		model.setU_no(s.getUNo());
		model.setCn(s.getUCn());

		sendRequest(model);
		return true;
	}

	private boolean sendSyncDoneRequest() {
		SyncDoneRequestModel model = new SyncDoneRequestModel();
		AppSettingStore s = AppSettingStore.getInstance(this);
		model.setDevice_id(s.getId());
		model.setLast_update(s.getLastUpdate());
		model.setU_no(s.getUNo());
		model.setCn(s.getUCn());

		sendRequest(model);
		return true;

	}

	/**
	 * Each model travels as a Parcelable extra together with the reply Messenger, and
	 * pendingRequests is raised before the service starts so the reply can never bring it below
	 * the true count.
	 */
	private void sendRequest(RequestModel model) {
		Intent i = new Intent(NoteActivity.this, UploadService.class);
		Bundle b = new Bundle();
		b.putParcelable(AppConstants.MODEL_KEY, model);
		i.putExtras(b);
		i.putExtra(UploadService.MESSENGER_KEY, new Messenger(messageHandler));
		pendingRequests++;
		startService(i);
	}

	/**
	 * Returns false on an empty log. Entries are not removed here, so pendingRequests rises by the
	 * full log size, e.g. 3 queued entries add 3.
	 */
	private boolean sendPendingRequests() {
		// hand every queued request to the upload service
		List<RequestModel> list = AppSettingStore.getInstance(this).getRequestLog();
		if (list.size() == 0)
			return false;

		for (RequestModel model : list) {
			sendRequest(model);
		}

		return true;
	}

	/**
	 * The old folder is resolved inside the folder shown by the fragment, renamed, and recorded as
	 * a folder change for the next sync; the fragment reloads whether or not the rename threw.
	 */
	@Override
	public void onFolderRenamed(String oldName, String newName, int type) {
		NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
		if (frg != null) {
			String currentPath = frg.getPath();
			try {
				File oldDir = new File(currentPath, oldName);
				File newDir = DirectoryModel.renameFolder(oldDir, newName, type);
				queueFolderChange(oldDir, newDir);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, R.string.note_cant_create_folder_error, Toast.LENGTH_LONG).show();
			}
			frg.reload();
		}
	}

	/**
	 * Same flow as a rename, with a null old folder so the queued change reads as a creation.
	 */
	@Override
	public void onFolderCreated(String name, int type) {
		NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
		if (frg != null) {
			String currentPath = frg.getPath();
			try {
				File f = DirectoryModel.createDirectory(currentPath, name, type, this);
				queueFolderChange(null, f);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, R.string.note_cant_create_folder_error, Toast.LENGTH_LONG).show();
			}
			frg.reload();
		}
	}

	/**
	 * Mode 2 opens the painter and mode 3 the text editor, both in the shown folder under the
	 * given name; any other mode does nothing. requestUpload makes the returned request get
	 * appended to the log.
	 */
	@Override
	public void onNoteCreated(String name, int mode) {
		switch (mode) {
		case 2:
			NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
			if (frg != null) {
				Intent i = new Intent(this, ActivityPainter.class);
				i.putExtra("p", frg.getPath());
				i.putExtra("key_virtual_name", name);
				startActivityForResult(i, requestUpload);
			}
			break;
		case 3:
			NoteFragment frg1 = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
			if (frg1 != null) {
				Intent i = new Intent(this, TextNoteActivity.class);
				i.putExtra("p", frg1.getPath());
				i.putExtra("key_virtual_name", name);

				startActivityForResult(i, requestUpload);
			}
			break;
		}
	}
	/**
	 * Unregistering here pairs with registering in onResume; persisting saves the request log and
	 * settings before the activity may be killed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		unregisterMediaReceiver();
		AppSettingStore.getInstance(this).persist();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerMediaReceiver();
	}

	/**
	 * Only RESULT_OK results are handled. The "r" extra is read for every request code but used
	 * only by the upload and download cases, which differ in that download results replace an
	 * existing entry for the same note.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			UploadRequestModel requestModel = (UploadRequestModel) data
					.getParcelableExtra("r");
			switch (requestCode) {
			case requestUpload:
				addUploadRequest(requestModel);
				NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
				if (frg != null) {
					frg.reload();
				}
				break;
			case requestDownload:
				queueUploadRequest(requestModel);
				NoteFragment frg2 = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
				if (frg2 != null) {
					frg2.reload();
				}
				break;
			case requestWidthHeight:
				AppSettingStore.getInstance(this).persist();
				break;
			case requestExplorer:
				NoteFragment frg3 = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
				if (frg3 != null) {
					// The explorer's selected folder becomes the target for the items selected in
					// the fragment.
					frg3.moveSelectedTo(data.getStringExtra(NoteExplorerActivity.KEY_SELECTED));
					frg3.reload();
				}

			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(pathKey, currentPath);
	}

	/**
	 * Any dialog already shown under dialogKey is removed first, so at most one dialog with that
	 * tag is up; modes 2 and 3 create the dialog with an empty name and that mode, others use the
	 * default constructor.
	 */
	@Override
	public void showNewNoteDialog(int mode) {

		Fragment prev = getSupportFragmentManager().findFragmentByTag(dialogKey);
		if (prev != null) {
			getSupportFragmentManager().beginTransaction().remove(prev).commit();
		}

		NewNoteDialogFragment dialog;
		if (mode == 3 || mode == 2) {
			dialog = NewNoteDialogFragment.newInstance("", mode);
		} else {
			dialog = new NewNoteDialogFragment();
		}

		dialog.show(getSupportFragmentManager(), dialogKey);

	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

		// The menu dialog ids 2 and 1 given here come back in onMenuOk; the order of the label
		// arrays sets the button indexes handled by handleNewMenu and handleMoreMenu.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.menuWrite:
			Fragment prev = getSupportFragmentManager().findFragmentByTag(dialogKey);
			if (prev != null) {
				getSupportFragmentManager().beginTransaction().remove(prev).commit();
			}

			MenuDialog dialog = MenuDialog.newInstance(2,
					new String[] { getString(R.string.menu_add_new_folder_title),
							getString(R.string.menu_add_new_text_title) });

			dialog.show(getSupportFragmentManager(), dialogKey);

			break;
		case R.id.menuAll:
			Fragment prev1 = getSupportFragmentManager().findFragmentByTag(dialogKey);
			if (prev1 != null) {
				getSupportFragmentManager().beginTransaction().remove(prev1).commit();
			}

			MenuDialog menuMoreDialog = MenuDialog.newInstance(1,
					new String[] { getString(R.string.note_dialog_edit_label),
							getString(R.string.menu_config_title),
							getString(R.string.menu_item_sync),
							getString(R.string.menu_item_move), getString(R.string.menu_logout_title) });

			menuMoreDialog.show(getSupportFragmentManager(), dialogKey);
			break;
		case R.id.menuCancel:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {

		LogUtil.logVerboseTagged(TAG, "mFragmentManager.getBackStackEntryCount() : " + fragmentManager.getBackStackEntryCount());
		// With no folders on the back stack the task goes to the background instead of finishing,
		// so the activity and its state survive; otherwise back pops to the previous folder.
		if (fragmentManager.getBackStackEntryCount() == 0) {
			moveTaskToBack(true); 
		} else {
			super.onBackPressed();
		}
	}

	private void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportMenuInflater().inflate(R.menu.note_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackStackChanged() {
		// The up button follows the back stack size, so it disappears once the root folder
		// fragment is on top again.
		int backStackSize = fragmentManager.getBackStackEntryCount();
		NoteFragment frg = (NoteFragment) fragmentManager.findFragmentByTag(fragKey);
		if (frg != null) {
			// The fragment on top shows the current folder, after a push as after a pop. The up
			// button shows only while the back stack has entries.
			currentPath = frg.getPath();
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(backStackSize != 0);
	}

	/**
	 * The first folder view is added without a back stack entry, making it the base that back
	 * never pops.
	 */
	private void showExplorer(DirectoryModel dm) {

		NoteFragment frg = NoteFragment.newInstance(dm);
		fragmentManager
				.beginTransaction()
				.add(R.id.explorer_fragment, frg, fragKey).commit();
	}

	/**
	 * Each opened folder replaces the view and is pushed onto the back stack under its path, so
	 * back returns to the parent view and onBackStackChanged resets currentPath from it.
	 */
	private void showFolder(DirectoryModel dm) {

		getSupportActionBar().setDisplayHomeAsUpEnabled(!rootPath.equals(dm.getPath()));

		NoteFragment frg = NoteFragment.newInstance(dm);
		fragmentManager
				.beginTransaction()
				.replace(R.id.explorer_fragment, frg, fragKey)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.addToBackStack(dm.getPath()).commit();
	}

	public static void finishWithFileFor(NoteActivity a, File f) {
		a.finishWithFile(f);
	}

	/**
	 * A non-null file is returned to the caller as a file Uri with RESULT_OK; null returns
	 * RESULT_CANCELED. Outside the root, a chosen file's parent becomes currentPath before
	 * finishing.
	 */
	private void finishWithFile(File f) {
		if (f != null) {
			Uri uri = Uri.fromFile(f);
			setResult(RESULT_OK, new Intent().setData(uri));

			if (!rootPath.equals(currentPath)) {
				if (!f.isDirectory() && f.getParent() != null) {
					currentPath = f.getParent();
				}
			}

			finish();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}


	/**
	 * Folders are navigated into and files are opened; a null model only shows an error toast.
	 */
	public void handleItemClick(BaseFileModel model) {
		if (model != null) {
			if (model instanceof DirectoryModel) {
				currentPath = model.getPath();
				showFolder((DirectoryModel) model);

			} else if (model instanceof FileModel) {
				openItem((FileModel) model);
			}
		} else {
			Toast.makeText(this, R.string.error_selecting_file, Toast.LENGTH_SHORT).show();
		}
	}

	private void openItem(FileModel model) { 
		
		// Dispatch is by extension prefix. A "server" extension opens the web view and, since
		// "server" starts with none of the later prefixes, nothing else.
		if (model.getExtension() != null && model.getExtension().startsWith("server")) {
			// Path "/n/a" with name "b" gives "/n/a/b.html".
			String url = model.getPath() + "/" + model.getName() + "." + "html";

			Intent in = new Intent(this, WebViewActivity.class);

			in.putExtra(WebViewActivity.EXTRA_LINK, url);

			startActivity(in);
		}

		// A "temp" item is shown through its png sibling; "hbr" and "hbt" open the painter or text
		// editor with requestDownload, so a saved edit replaces any queued request for the same
		// note.
		if (model.getExtension() != null && model.getExtension().startsWith("temp")) {
			ImageOpener.open(new FilePath(model.getPath()).replaceExtension("png"), this);
		} else if (model.getExtension() != null && model.getExtension().startsWith("hbr")) {
			Intent i = new Intent(this, ActivityPainter.class);
			i.putExtra("file", model.getPath()); 
			startActivityForResult(i, requestDownload);
		} else if (model.getExtension() != null && model.getExtension().startsWith("hbt")) {
			Intent i = new Intent(this, TextNoteActivity.class);
			i.putExtra("file", model.getPath());
			startActivityForResult(i, requestDownload);
		}
	}

	/**
	 * Media broadcasts carry a file Uri, and an intent with data only matches a filter that names
	 * a data scheme, so the "file" scheme is required for the receiver to fire.
	 */
	private void registerMediaReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		filter.addDataScheme("file");
		registerReceiver(mediaReceiver, filter);
	}

	private void unregisterMediaReceiver() {
		unregisterReceiver(mediaReceiver);
	}

	/**
	 * An already running action mode is reused instead of starting a second one; the close button
	 * is relabelled either way.
	 */
	public void startSelectionMode(BaseFileModel fileModel, int mode) { 
		if (actionMode == null) {
			actionMode = startActionMode(new SelectionActionModeCallback(this, fileModel, mode));
		}

		styleActionModeDone();
	}

	// relabel the action mode's close button as "done"
	private void styleActionModeDone() {
		// getIdentifier returns 0 when the platform has no such id, in which case, as when the
		// view is missing, ActionBarSherlock's own close button is used; its second child, if any,
		// gets the done text at 18 sp.
		final int done_id = Resources.getSystem().getIdentifier("action_mode_close_button", "id", "android");
		View closeButton = findViewById(done_id);

		if (closeButton == null || done_id == 0)
			closeButton = findViewById(R.id.abs__action_mode_close_button);

		if (closeButton != null) {
       		LinearLayout layout = (LinearLayout) closeButton;

       		if (layout.getChildCount() > 1 && layout.getChildAt(1) != null) {
   				TextView doneBtn = (TextView) layout.getChildAt(1);
   	    		doneBtn.setText(R.string.action_mode_done_menu);
   				doneBtn.setTextSize(18);
       		}
       	}		
	}

	// queues a created (oldDir null) or renamed folder for sync, with its colour
	private void queueFolderChange(File oldDir, File newDir) throws IOException {
		AppSettingStore s = AppSettingStore.getInstance(this);
		FolderModifiedModel model = new FolderModifiedModel();
		// Paths are stored relative to the note root: with rootPath "/n" and a folder "/n/a/b",
		// substring(3) gives "a/b". A creation stores "" as the old folder.
		model.setOldDir(oldDir == null ? "" : oldDir.getAbsolutePath().substring(rootPath.length() + 1));
		model.setNewDir(newDir.getAbsolutePath().substring(rootPath.length() + 1));
		model.setColor(DirectoryModel.readConfigValue(newDir));
		model.setFile(newDir.getAbsolutePath());
		model.setU_no(s.getUNo() + "");
		model.setCn(s.getUCn() + "");
		s.getRequestLog().add(model);
	}

	private void renameItem(String oldName, String newName) {
	}

	/**
	 * Appends without checking for an existing entry, unlike queueUploadRequest.
	 */
	private void addUploadRequest(UploadRequestModel requestModel) {

		List<RequestModel> list = AppSettingStore.getInstance(this).getRequestLog();
		list.add(requestModel);

	}

	private void queueUploadRequest(UploadRequestModel requestModel) {

		List<RequestModel> list = AppSettingStore.getInstance(this).getRequestLog();

		// The log is searched with the models' own equals, so what counts as the same note is
		// decided by the request model classes.
		int index = list.indexOf(requestModel);

		// A note not yet queued gets its server id from getSuffixAfterUnderscore on its file, or
		// "" when that yields nothing, and is appended.
		if (-1 == index) {
			
			NameSuffixHelper helper = new NameSuffixHelper();
			String suffix = helper.getSuffixAfterUnderscore(requestModel.getFile());
					
			if(!"".equals(suffix) && suffix != null) {
				
				requestModel.setPi_idx(suffix);
				list.add(requestModel);
			   
			} else {
				requestModel.setPi_idx("");
				list.add(requestModel);
			
			}
			
		} else {
			// The new request takes the server id from the note's name, as a first edit does.
			requestModel.setPi_idx(new NameSuffixHelper().getSuffixAfterUnderscore(requestModel.getFile()));
			RequestModel upReqModel = list.get(index);

			// An existing upload or move entry is dropped and the new request appended at the end;
			// an entry of any other type stays and the new request is not queued.
			if (upReqModel instanceof UploadRequestModel) {
				list.remove(index);
				list.add(requestModel);
			} else if (upReqModel instanceof MoveRequestModel) {
				list.remove(index);
				list.add(requestModel);
			}
		}
	}

	/**
	 * Only a confirmed delete dialog refreshes and reloads the folder view.
	 */
	@Override
	public void onResult(boolean result, int dialog) {
		if (result && dialog == dialogDelete) {
			NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
			if (frg != null) {
				frg.refresh();
				frg.reload();

			}
		}
	}

	/**
	 * A long press replaces any open dialog with the detail dialog for the pressed item's path.
	 */
	@Override
	public void onItemLongPressed(BaseFileModel itemModel) {
		Fragment prev = getSupportFragmentManager().findFragmentByTag(dialogKey);
		if (prev != null) {
			getSupportFragmentManager().beginTransaction().remove(prev).commit();
		}

		SherlockDialogFragment dialog = FileDetailDialogFragment.newInstance(itemModel.getPath());

		dialog.show(getSupportFragmentManager(), dialogKey);
	}

	

	public static void notifyRequestFailed(NoteActivity a, Object m) {
		a.onRequestFailed(m);
	}

	/**
	 * A failure also counts as a reply; once no replies are outstanding the sync dialog closes
	 * without storing a sync date, and the error toast shows for every failure.
	 */
	private void onRequestFailed(Object m) {
		pendingRequests--;
		LogUtil.logVerboseTagged(TAG, "list.size : " + AppSettingStore.getInstance(this).getRequestLog().size()
				+ " errorCount: " + pendingRequests);
		if (pendingRequests <= 0 && syncDialog != null) {
			syncDialog.close();
			syncDialog = null;
		}

		Toast.makeText(this, getString(R.string.note_intenet_error), Toast.LENGTH_SHORT)
				.show();
	}
	

	/**
	 * Returns early if the main file is gone; otherwise deletes the file, its png sibling, its
	 * trace file and its attachment path.
	 */
	private void deleteCachedFiles(String fileName) {

		File f = new File(fileName);

		if (f.exists() == false)
			return;

		FilePath filePath = new FilePath(fileName);
		String baseName = filePath.getBaseName();
		String parentPath = filePath.getParentPath();

		NoteFileUtils.deleteRecursively(f);

		String png_path = filePath.replaceExtension("png");
		NoteFileUtils.deleteRecursively(new File(png_path));
		String trace_path = null;

		// Type-3 files name their trace file by the underscore suffix, other files by their base
		// name; with base name x and parent /n/a the trace path is /n/a/x.trc.
		if (FileModel.getSpecialTypeCode(fileName) == 3) {

			NameSuffixHelper helper = new NameSuffixHelper();
			String suffix = helper.getSuffixAfterUnderscore(fileName);
			
			trace_path = parentPath + "/" + suffix + "." + "trc";
			
		} else {
			trace_path = parentPath + "/" + baseName + "." + "trc";
		}

		NoteFileUtils.deleteRecursively(new File(trace_path));

		String photo_path = filePath.getAttachmentPath();
		NoteFileUtils.deleteRecursively(new File(photo_path));
	}

	public static void notifyRequestSucceeded(NoteActivity a, Object m) {
		a.onRequestSucceeded(m);
	}

	/**
	 * A download reply carries server-side changes. For notes and html pages the key is the
	 * underscore suffix of the file, or of the parent folder for html, and any queued upload or
	 * move with the same non-empty key is dropped along with its cached files.
	 */
	private void onRequestSucceeded(Object m) {
		if (m instanceof DownloadRequestModel) {
			DownloadRequestModel result = (DownloadRequestModel) m;

			List<RequestModel> requests = AppSettingStore.getInstance(this)
					.getRequestLog();

			if (result != null && result.getRequests() != null) {
				for (RequestModel r : result.getRequests()) {
				
					File f = new File(r.getFile());
					FilePath filePath = new FilePath(f.getAbsolutePath());

					String ext = filePath.getExtension();
			
					if (ext.startsWith("hdr") || ext.startsWith("hbr") || ext.startsWith("hbt") ||ext.startsWith("html")) {
						NameSuffixHelper helper = new NameSuffixHelper();
												
						String underscoreSuffix = "";
						
						if(ext.startsWith("html")) {
							
							underscoreSuffix = helper.getSuffixAfterUnderscore(f.getParent());
							
						} else {
							
							underscoreSuffix = helper.getSuffixAfterUnderscore(r.getFile());
						}					

						// Iterating over a copy lets matching entries be removed from the live log
						// without disturbing the loop.
						List<RequestModel> requestsCopy = new Vector<RequestModel>(requests);
						for (int i = 0 ; i < requestsCopy.size(); i++) {
							RequestModel request = requestsCopy.get(i);
							
							if(request instanceof UploadRequestModel || request instanceof MoveRequestModel) {
								String key = helper.getSuffixAfterUnderscore(request.getFile());
								
								if(key == null || key.equals(""))
									continue;
								
								if (key.equals(underscoreSuffix)) {
									requests.remove(request);
									deleteCachedFiles(request.getFile());
								}
							}
						}
					}
					// Each returned request is inserted at the front, so a reply holding A then B
					// leaves the log starting with B, A.
					requests.add(0,r); 	
				}
			}

			// The whole log is resent, raising pendingRequests by its size before this reply is
			// counted off below.
			sendPendingRequests();
		} else {
			NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
			if (frg != null) {
				frg.reload();
			}
		}

		// Trace of a sync: the sync request makes the count 1; a download reply with 2 queued
		// entries raises it to 3 and drops it to 2; two upload replies bring it to 0, which sends
		// the sync-done request (count 1); its SyncDoneResult brings it to 0, closes the dialog
		// and stores the sync date.
		pendingRequests--;
		
		if (pendingRequests == 0 && syncDialog != null) {
			if (m instanceof SyncDoneResult) {
				SyncDoneResult result = (SyncDoneResult) m;
				syncDialog.close();
				syncDialog = null;
				pendingRequests = 0; 
				AppSettingStore.getInstance(this).setLastUpdate(result.getSyncdate());
				AppSettingStore.getInstance(this).persist();
			} else {
				sendSyncDoneRequest();
			}
		}
	}

	@Override
	public void onFileDeleted(FileModel deletedFile) {
		// The probe model holds only the deleted path, used with equals to find a queued request
		// for the same file.
		UploadRequestModel deleteModel = new UploadRequestModel();
		deleteModel.setFile1(deletedFile.getPath());
		
		List<RequestModel> list = AppSettingStore.getInstance(this).getRequestLog();
				
		int index = list.indexOf(deleteModel);
		if (-1 != index) {
			
			RequestModel uploadReq = list.get(index);
			
			if(uploadReq instanceof UploadRequestModel) {
				
				// A queued upload with no server id is simply dropped, with no delete request;
				// otherwise, as for a queued move, the entry is dropped and a delete request is
				// added if the file has an underscore suffix.
				if(((UploadRequestModel) uploadReq).getPi_idx() == null) { 
					list.remove(index);
				} else {
					list.remove(index);
					
					NameSuffixHelper helper = new NameSuffixHelper();
					String suffix = helper.getSuffixAfterUnderscore(deleteModel.getFile());
					
					if(!"".equals(suffix) && suffix != null) {
						   
						DeleteRequestModel model = new DeleteRequestModel();
						model.setU_no(AppSettingStore.getInstance(this).getUNo());
						model.setPi_idx(suffix);
						// The delete path has every occurrence of rootPath removed: with rootPath
						// "/n", "/n/a/x.hbr" becomes "/a/x.hbr".
						model.setPath(deletedFile.getPath().replace(rootPath, ""));
						list.add(model);
						   
					} 			
				}
			} else if(uploadReq instanceof MoveRequestModel) {
				list.remove(index);
				
				NameSuffixHelper helper = new NameSuffixHelper();
				String suffix = helper.getSuffixAfterUnderscore(deleteModel.getFile());
				
				if(!"".equals(suffix) && suffix != null) {
					   
					DeleteRequestModel model = new DeleteRequestModel();
					model.setU_no(AppSettingStore.getInstance(this).getUNo());
					model.setPi_idx(suffix);
					model.setPath(deletedFile.getPath().replace(rootPath, ""));
					list.add(model);
					   
				}
				
			}
		} else {
			// A file with nothing queued produces a delete request only when it has an underscore
			// suffix.
			NameSuffixHelper helper = new NameSuffixHelper();
			String suffix = helper.getSuffixAfterUnderscore(deleteModel.getFile());
			
			if(!"".equals(suffix) && suffix != null) {
				   
				DeleteRequestModel model = new DeleteRequestModel();
				model.setPi_idx(suffix);
				model.setU_no(AppSettingStore.getInstance(this).getUNo());
				model.setPath(deletedFile.getPath().replace(rootPath, ""));
				list.add(model);
				   
			}
		}
	}

	@Override
	public void onButtonClicked(View v) {
		switch (v.getId()) {
		case R.id.vExpand:
			NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
			if (frg != null) {
				frg.toggleExpand();
			}
		}
	}

	@Override
	public void onMenuOk(int dialog, int button) {
		// The dialog ids are the first argument given to MenuDialog.newInstance in
		// onOptionsItemSelected.
		if (dialog == 1) {
			handleMoreMenu(button);
		} else if (dialog == 2) {
			handleNewMenu(button);
		}
	}

	private void handleMoreMenu(int button) {

		switch (button) {

		// Index 0 is edit and index 3 is move; both start the selection action mode, with modes 0
		// and 1, and put the fragment in selection mode 1.
		case 0: 

			startSelectionMode(null, 0);

			NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
			if (frg != null) {
				frg.setSelectionMode(1);
			}

			break;
		// Index 4 is logout. When not logged in, it opens the login screen instead. Otherwise the
		// logout request is sent before the user is cleared to -1, -1, and the login screen opens.
		case 4: 
			if(!AppSettingStore.getInstance(this).isLoggedIn()) {
				
				Intent i = new Intent(this, LoginActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
				return;
			}
			
			// The logout request goes through sendRequest like any other call, so it also raises
			// pendingRequests.
			LogOutRequest logOutRequest = new LogOutRequest();
			sendRequest(logOutRequest);
			
			AppSettingStore s = AppSettingStore.getInstance(this);
			s.setCurrentUser(-1, -1);
			s.setLoggedIn(false);
			s.persist();
			startActivity(new Intent(this, LoginActivity.class));
			finishWithResult();
			break;

		// Index 1 opens the configuration screen.
		case 1: 
			Intent i = new Intent(this, ConfigActivity.class);
			startActivity(i);
			break;

		case 3:
			startSelectionMode(null, 1);

			NoteFragment frg2 = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
			if (frg2 != null) {
				frg2.setSelectionMode(1);
			}

			break;

		case 2:
		
			// Sync needs a logged-in user. Setting syncDialog is what lets the request callbacks
			// track and end the sync; the previous dialog is removed first because the progress
			// dialog uses the same tag.
			if (AppSettingStore.getInstance(this).isLoggedIn()) {

				sendSyncRequest();
				Fragment prev = getSupportFragmentManager().findFragmentByTag(dialogKey);
				if (prev != null) {
					getSupportFragmentManager().beginTransaction().remove(prev).commit();
				}

				syncDialog = SyncProgressDialog.newInstance();
				syncDialog.show(getSupportFragmentManager(), dialogKey);
			} else {
				Toast.makeText(this, R.string.sync_need_login_warning, Toast.LENGTH_LONG)
						.show();
			}

			break;

		}

	}

	/**
	 * Index 0 opens the new-folder dialog, index 1 the new-note dialog in mode 0.
	 */
	private void handleNewMenu(int button) {
		switch (button) {
		case 0:
			Fragment prev = getSupportFragmentManager().findFragmentByTag(dialogKey);
			if (prev != null) {
				getSupportFragmentManager().beginTransaction().remove(prev).commit();
			}

			SherlockDialogFragment dialog = new NewFolderDialogFragment();

			dialog.show(getSupportFragmentManager(), dialogKey);
			break;
		case 1:
			showNewNoteDialog(0);
			break;
		}
	}

	public static void triggerMove(NoteActivity a) {
		a.moveSelected();
	}

	/**
	 * The fragment lets the user pick a destination; a destination returned under requestExplorer
	 * is applied in onActivityResult through moveSelectedTo.
	 */
	private void moveSelected() {
		LogUtil.logVerbose("Do move file/folder");
		NoteFragment frg = (NoteFragment) getSupportFragmentManager().findFragmentByTag(fragKey);
		if (frg != null) {
			frg.chooseMoveTarget();
		}
	}

}
