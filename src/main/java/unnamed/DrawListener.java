package unnamed;

import android.graphics.Paint;

/**
 * Receives a Paint with its pen mode, plus apply and whether the picker and the alpha row show.
 */
public interface DrawListener {
    public void setPaint(Paint paint, int mode);

    void apply();

    void setFlags(boolean pickerVisible, boolean alphaMode);
}
