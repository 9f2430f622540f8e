/*
 * Receives the name and option code chosen in the new-note dialog.
 */
package unnamed;

public interface NoteListener {
    public void onNoteCreated(String title, int color);
}
