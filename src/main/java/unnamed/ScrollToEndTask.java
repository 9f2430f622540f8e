/*
 * Posted to the attachment list after an add; selects the last row so the new item scrolls into
 * view, if any rows exist.
 */
package unnamed;

class ScrollToEndTask implements Runnable {
	final AddAttachmentTask task;

	ScrollToEndTask(final AddAttachmentTask addAttachmentTask) {
		task = addAttachmentTask;
	}

	@Override
	public void run() {
		if (task.fragment.attachmentAdapter.getCount() > 0) {
			task.fragment.attachmentList.setSelection(task.fragment.attachmentAdapter.getCount() - 1);
		}
	}
}
