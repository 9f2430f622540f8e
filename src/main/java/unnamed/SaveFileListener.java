package unnamed;

public interface SaveFileListener {
	/**
	 * Called when user click on Save button
	 */
	public void onSave(String fileName);
	
	/**
	 * Called when user cancel save
	 */
	public void onCancel();
}
