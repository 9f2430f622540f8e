/*
 * Callback for saturation and value changes from an HsvColorValueView, with a flag for changes the
 * user made.
 */
package unnamed;

import com.miraria.android.painting.imageview.colorstyle.HsvColorValueView;

public interface OnColorValueChangeListener {

    void onColorValueChanged(HsvColorValueView sender, float saturation, float value, boolean fromUser);
}
