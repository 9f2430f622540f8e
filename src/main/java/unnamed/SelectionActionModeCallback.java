/*
 * Drives an action mode for one NoteActivity. Creation inflates the context menu, marks the given
 * entry selected and turns multi-select on. A menu click looks up the NoteFragment by
 * NoteActivity.fragKey and acts on its selection. Destruction clears the activity's action mode
 * and multi-select and resets the fragment. Every change to activity state goes through
 * NoteActivity's static helpers.
 */
package unnamed;

import android.widget.Toast;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.R;
import com.miraria.android.painting.note.NoteActivity;

/**
 * The note browser's selection mode. Mode 0 deletes the checked entries after a confirm, mode 1
 * moves them to a folder picked in NoteExplorerActivity.
 */
public class SelectionActionModeCallback implements ActionMode.Callback {
    final NoteActivity activity;
    private final BaseFileModel fileModel;
    private final int mode;

    public SelectionActionModeCallback(NoteActivity activity, BaseFileModel fileModel, int mode) {
        this.activity = activity;
        this.fileModel = fileModel;
        this.mode = mode;
    }

    private NoteFragment getFragment() {
        return (NoteFragment) activity.getSupportFragmentManager().findFragmentByTag(NoteActivity.fragKey);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.note_context_menu, menu);
        // Only the item of this mode shows.
        menu.findItem(mode == 0 ? R.id.menuMove : R.id.menuDelete).setVisible(false);
        // A null fileModel opens the mode with no entry pre-selected.
        if (fileModel != null) {
            fileModel.setSelected(true);
        }
        NoteActivity.setMultiSelect(activity, true);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False tells the action mode that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        NoteFragment frg = getFragment();
        // A missing fragment is treated like an empty selection, so the user gets a toast instead
        // of an action.
        if (frg == null || !frg.hasSelection()) {
            Toast.makeText(activity, mode == 0 ? R.string.note_delete_nothing_msg : R.string.note_move_nothing_msg,
                    Toast.LENGTH_SHORT).show();
        } else if (mode == 0) {
            // Only the confirm dialog is shown here, tagged with NoteActivity.dialogDelete;
            // nothing is deleted in this method.
            MessageDialogFragment.newInstance(R.string.dialog_confirm_title, R.string.dialog_delete_msg,
                    NoteActivity.dialogDelete).show(activity.getSupportFragmentManager(), NoteActivity.dialogKey);
        } else {
            NoteActivity.triggerMove(activity);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // The activity's action mode and multi-select are reset even when the fragment is gone.
        NoteActivity.setActionMode(activity, null);
        NoteActivity.setMultiSelect(activity, false);
        NoteFragment frg = getFragment();
        if (frg != null) {
            // 3 hides the check boxes again.
            frg.setSelectionMode(3);
        }
    }
}
