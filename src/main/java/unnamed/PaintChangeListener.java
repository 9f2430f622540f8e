package unnamed;

import android.graphics.Paint;

/**
 * Receives a Paint, plus close and whether the color picker shows.
 */
public interface PaintChangeListener {
    public void setPaint(Paint paint);

    void close();

    void onPickerVisibilityChanged(boolean visible);
}
