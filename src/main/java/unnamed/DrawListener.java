package unnamed;

import android.graphics.Paint;

/**
 * Receives a Paint with an int setting, plus apply and two flags.
 */
public interface DrawListener {
    public void setPaint(Paint pen, int setting);

    void apply();

    void setFlags(boolean active, boolean redraw);
}
