/*
 * Callback that receives the Paint chosen when a style is selected.
 */
package unnamed;

import android.graphics.Paint;

public interface PaintSelectionListener {
    void onStyleSelected(Paint p);
}
