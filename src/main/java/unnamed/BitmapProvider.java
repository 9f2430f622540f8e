package unnamed;

import android.graphics.Bitmap;

/**
 * Supplies bitmaps by path or current, with size, offset and MemoShape2 hooks.
 */
public interface BitmapProvider {
    public Bitmap getBitmap(String path);
    public Bitmap getBitmap();

    public Bitmap getCanvas();

    boolean isReady();

    void setSize(int width, int height);

    void setCallback(MemoShape2 memoPanel2);

    void setListener(MemoShape2 memoPanel2);

    void setOffset(int x, int Y);
}
