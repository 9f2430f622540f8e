/*
 * Runs on the UI thread after restoreMemo's delay, because View.postDelayed posts to the view's UI
 * handler. It turns the off-screen EditText's drawing cache into a saved temp PNG and a canvas
 * action for the memo, then removes the EditText from the canvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.EditText;

import java.io.IOException;

class TextEditFinisher implements Runnable {
    final PaintingFragment fragment;
    private final EditText editText;
    private final TextMemo textItem;

    TextEditFinisher(final PaintingFragment fragment, final EditText editText, final TextMemo textItem) {
        this.fragment = fragment;
        this.editText = editText;
        this.textItem = textItem;
    }

    @Override
    public void run() {
        // getDrawingCache returns null when the view has not been drawn or cannot be cached; then
        // no action is added, but the view is still removed.
        Bitmap b = editText.getDrawingCache();
        if (b != null) {
            try {
                // If the PNG cannot be written, addAction is skipped along with it, because both
                // share one try block.
                textItem.name = fragment.saveBitmapToTempFile(b);
                fragment.paintingWorld.addAction(b, textItem, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        fragment.paintingWorld.removeView(editText);
    }
}
