package unnamed;

import android.graphics.Paint;

/**
 * Receives a Paint, plus reset and an enabled flag.
 */
public interface PaintChangeListener {
    public void setPaint(Paint paint);

    void reset();

    void setEnabled(boolean enabled);
}
