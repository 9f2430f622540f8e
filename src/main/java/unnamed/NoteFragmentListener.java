/*
 * Callbacks that NoteFragment's host activity implements; NoteFragment casts its activity to this
 * interface when attached.
 */
package unnamed;

import android.view.View;

public interface NoteFragmentListener {
	void showNewNoteDialog(int mode);	
	void onFileDeleted(FileModel item);
	void onItemLongPressed(BaseFileModel item);
	void onButtonClicked(View view);
}
