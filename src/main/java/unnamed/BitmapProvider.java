package unnamed;

import android.graphics.Bitmap;

/**
 * Supplies bitmaps by path or current, with size, offset and TextMemo hooks.
 */
public interface BitmapProvider {
    public Bitmap getBitmap(String path);
    public Bitmap getBitmap();

    public Bitmap getCanvas();

    boolean isReady();

    void setSize(int width, int height);

    void setCallback(TextMemo memoPanel2);

    void setListener(TextMemo memoPanel2);

    void setOffset(int x, int Y);
}
