/*
 * Callback for a new alpha value picked in an HsvAlphaSelectorView.
 */
package unnamed;

import com.miraria.android.painting.imageview.colorstyle.HsvAlphaSelectorView;

public interface OnAlphaChangeListener {
    public void onAlphaChanged(HsvAlphaSelectorView sender, int alpha);
}
