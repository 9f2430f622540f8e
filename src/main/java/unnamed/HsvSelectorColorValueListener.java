/*
 * Passes saturation and value changes from an HsvColorValueView to its HsvSelectorView: each
 * change recomputes the selector's color and dispatches it, carrying the sender's fromUser flag
 * through.
 */
package unnamed;

import com.miraria.android.painting.imageview.colorstyle.HsvColorValueView;
import com.miraria.android.painting.imageview.colorstyle.HsvSelectorView;

public class HsvSelectorColorValueListener implements OnColorValueChangeListener {
    final HsvSelectorView selector;

    public HsvSelectorColorValueListener(HsvSelectorView hsvSelectorView)
    {
        selector = hsvSelectorView;
    }
    @Override public void onColorValueChanged (HsvColorValueView sender, float s, float v, boolean fromUser)
    {
        HsvSelectorView.dispatchColorChanged(selector, HsvSelectorView.computeColor(selector, true), fromUser);
    }
}
