/*
 * Contract for setting a Paint's style from an integer id.
 */
package unnamed;

import android.graphics.Paint;

public interface PaintStyleApplier {
    void applyStyle(Paint paint, int id);
}
