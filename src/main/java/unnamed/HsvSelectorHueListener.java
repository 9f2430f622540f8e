/*
 * Passes hue changes to an HsvSelectorView: the new hue goes to the selector's value view, then
 * the color is recomputed and dispatched, always flagged as coming from the user.
 */
package unnamed;

import com.miraria.android.painting.imageview.colorstyle.HsvHueSelectorView;
import com.miraria.android.painting.imageview.colorstyle.HsvSelectorView;

public class HsvSelectorHueListener implements OnHueChangeListener {
    final HsvSelectorView selector;

    public HsvSelectorHueListener(HsvSelectorView hsvSelectorView)
    {
        selector = hsvSelectorView;
    }
    @Override public void onHueChanged (HsvHueSelectorView sender, float hue)
    {
        HsvSelectorView.getValueView(selector).setHue(hue);
        HsvSelectorView.dispatchColorChanged(selector, HsvSelectorView.computeColor(selector, true), true);
    }
}
