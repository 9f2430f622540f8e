/*
 * Runs on the UI thread, queued by TextNoteFragment.addAttachment, to append a picked image to the
 * fragment's attachments. It skips images with no thumbnail or with a path already in the list,
 * then refreshes the adapter and posts a ScrollToEndTask.
 */
package unnamed;

class AddAttachmentTask implements Runnable {
	final TextNoteFragment fragment;
	private final ImageFileModel imageFileModel;

	AddAttachmentTask(TextNoteFragment textNoteFragment,
			ImageFileModel imageFileModel) {
		this.fragment = textNoteFragment;
		this.imageFileModel = imageFileModel;
	}

	@Override
	public void run() {
		if (imageFileModel.getThumbnail() != null) {
			boolean duplicate = false;
			for (int i = 0; i < fragment.attachments.size(); ++i) {
				if (fragment.attachments.get(i).getPath()
						.equals(imageFileModel.getPath())) {
					duplicate = true;
					break;
				}
			}
			if (duplicate) {
				return;
			}

			fragment.attachments.add(imageFileModel);
			fragment.attachmentAdapter.setItems(fragment.attachments);
			fragment.attachmentAdapter.notifyDataSetChanged();
			fragment.attachmentList.post(new ScrollToEndTask(this));
		}
	}
}
