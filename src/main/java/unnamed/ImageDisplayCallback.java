/*
 * Receives loaded images for each holder, and supplies the Context that loads use to reach the UI
 * thread.
 */
package unnamed;

import android.content.Context;

public interface ImageDisplayCallback {
    void onImageLoaded(NoteViewHolder holder, Object image);
    Context getContext();

    
}
