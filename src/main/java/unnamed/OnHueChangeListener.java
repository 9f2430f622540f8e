/*
 * Callback for a new hue picked in an HsvHueSelectorView.
 */
package unnamed;

import com.miraria.android.painting.imageview.colorstyle.HsvHueSelectorView;

public interface OnHueChangeListener {

    void onHueChanged(HsvHueSelectorView sender, float hue);
}
