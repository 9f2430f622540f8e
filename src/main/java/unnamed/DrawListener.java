package unnamed;

import android.graphics.Paint;

/**
 * Receives a Paint with an int setting, plus reset and two flags.
 */
public interface DrawListener {
    public void setPaint(Paint pen, int setting);

    void reset();

    void setFlags(boolean active, boolean redraw);
}
