package unnamed;

import android.graphics.Bitmap;

/**
 * Supplies bitmaps by path and the loaded drawing and preview, with canvas, view size and
 * TextMemo hooks.
 */
public interface BitmapProvider {
    public Bitmap getBitmap(String path);
    public Bitmap getDrawing();

    public Bitmap getPreview();

    boolean isReady();

    void onCanvasCreated(int width, int height);

    void restoreMemo(TextMemo memo);

    void editMemo(TextMemo memo);

    void onViewSizeChanged(int width, int height);
}
