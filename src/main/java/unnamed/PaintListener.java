package unnamed;

import android.graphics.Paint;

/**
 * Receives a Paint to use, with apply and clear-all actions.
 */
public interface PaintListener {
    public void setPaint(Paint paint);
    public void apply();
    public void clearAll();
}
