/*
 * Pairs a file with a changeable selected flag for a list row; the one-argument constructor leaves
 * the flag false, the Java default for boolean fields.
 */
package unnamed;

import java.io.File;

public class FileItem {
    public File file;
    public boolean selected;

    public FileItem(File file) {
        this.file = file;
    }

    public FileItem(File file, boolean isSelected) {
        this.file = file;
        this.selected = isSelected;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }
}
