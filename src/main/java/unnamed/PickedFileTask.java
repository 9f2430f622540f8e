/*
 * Runs on the background thread started by onActivityResult. It resolves a picked image's content
 * URI to a file path and passes the path to the fragment, which queues the list update on the UI
 * thread. Other request codes, null result data and unresolved paths are ignored.
 */
package unnamed;

import android.content.Intent;

class PickedFileTask implements Runnable {
	private final int requestCode;
	final TextNoteFragment fragment;
	private final Intent resultData;

	PickedFileTask(final TextNoteFragment textNoteFragment, final int requestCode, final Intent data) {
		this.fragment = textNoteFragment;
		this.requestCode = requestCode;
		this.resultData = data;
	}

	@Override
	public void run() {
		switch (requestCode) {
		case TextNoteFragment.REQUEST_PICK_IMAGE:
			if (resultData != null) {			
				String selectedPath = NoteFileUtils.getRealPathFromUri(
						resultData.getData(), fragment.getActivity());
				
				if (selectedPath != null) {
					LogUtil.logVerboseTagged("FILE", selectedPath);
					fragment.addAttachment(selectedPath);
				}
			}
			break;
		}
	}
}
