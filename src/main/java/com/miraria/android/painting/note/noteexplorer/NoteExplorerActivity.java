/*
 * Lets the user walk through directories and pick a file path, which is handed back to the caller.
 * Each directory is shown by a NoteExplorerFragment. Opening a directory replaces the fragment and
 * pushes the change onto the back stack, so back and home step up through directories already
 * opened and finish once the stack is empty. selectFile and openDirectory keep currentPath and
 * selectedPath current, and the OK button returns selectedPath to the caller.
 */
package com.miraria.android.painting.note.noteexplorer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.miraria.android.painting.R;

import java.io.File;

import unnamed.NoteExplorerFragment;

public class NoteExplorerActivity extends SherlockFragmentActivity implements
		View.OnClickListener {

	public static final String KEY_PATH = "note_explorer_key_path";
	public static final String KEY_SAVE_INSTANCE_PATH = "note_explorer_save_instance_key_path";
	public static final String KEY_SELECTED = "note_explorer_selected";

	/**
	 * Static and read once when the class loads; used as the starting directory when the intent
	 * carries no extras.
	 */
	public static String rootPath = Environment.getExternalStorageDirectory().getPath();

	private String currentPath;
	private String selectedPath;
	private FragmentManager fragmentManager;

	private ImageView homeView;
	private ImageButton cancelButton, okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.note_dialog_explorer);

		homeView = (ImageView) findViewById(R.id.explorer_home);
		cancelButton = (ImageButton) findViewById(R.id.imv_cancel);
		okButton = (ImageButton) findViewById(R.id.imv_ok);

		homeView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		fragmentManager = getSupportFragmentManager();

		Bundle extra = getIntent().getExtras();

		if (savedInstanceState == null) {
			if (extra != null) {
				// On a fresh instance currentPath is still null, so this takes KEY_PATH from the
				// extras; if that key is absent, Bundle.getString yields null and the fragment
				// gets a null path.
				currentPath = currentPath == null ? extra.getString(KEY_PATH) : currentPath;
			} else if (currentPath == null) {
				currentPath = rootPath;
			}
			addExplorerFragment(currentPath);
		} else {
			// On recreation no fragment is added, only the path and the selection are read back.
			currentPath = savedInstanceState.getString(KEY_SAVE_INSTANCE_PATH);
			selectedPath = savedInstanceState.getString(KEY_SELECTED);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_SAVE_INSTANCE_PATH, currentPath);
		outState.putString(KEY_SELECTED, selectedPath);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// With no pushed directories left there is nothing to pop, so the picker closes; otherwise
		// the previous directory's fragment comes back.
		if (fragmentManager.getBackStackEntryCount() == 0) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	public void selectFile(File file, View view) {
		// Overwrites any earlier pick; nothing here checks that the File is a regular file.
		selectedPath = file.getAbsolutePath();
	}

	public void openDirectory(File directory, View view) {
		if (directory != null && directory.isDirectory()) {
			// Entering a directory drops the current pick by setting it to the empty string, which
			// onClick treats the same as null.
			selectedPath = "";
			currentPath = directory.getAbsolutePath();
			replaceExplorerFragment(currentPath);
		}
	}

	private void addExplorerFragment(String path) {
		NoteExplorerFragment fragment = NoteExplorerFragment
				.newInstance(path);

		fragmentManager.beginTransaction()
				.add(R.id.explorer_fragment, fragment).commit();
	}

	private void replaceExplorerFragment(String path) {
		NoteExplorerFragment fragment = NoteExplorerFragment
				.newInstance(path);

		// The back stack entry is named after the directory path, and each replace adds one entry
		// that back pops.
		fragmentManager.beginTransaction()
				.replace(R.id.explorer_fragment, fragment)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.addToBackStack(path).commit();
	}

	@Override
	public void onClick(View v) {

		if (v == homeView) {
			onBackPressed();
		} else if (v == cancelButton) {
			finish();
		} else if (v == okButton) {
			// A null or empty selection shows the toast and closes without calling setResult, so
			// the caller sees the default cancelled result.
			if (selectedPath != null && ! selectedPath.equals("")) {
				// Reuses the launching intent, so the caller gets its own extras back with
				// KEY_SELECTED added.
				Intent intent = getIntent();
				intent.putExtra(KEY_SELECTED, selectedPath);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Toast.makeText(this, R.string.note_move_nothing_target_msg,
						Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

}
