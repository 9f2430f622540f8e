/*
 * Callbacks from the folder dialog when a folder is created or renamed with a color.
 */
package unnamed;

public interface FolderListener {
    public void onFolderRenamed(String oldName, String newName, int color);

    public void onFolderCreated(String title, int color);
}
