/*
 * Animates a view's layout height from one value to another over the given number of milliseconds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewHeightAnimation extends Animation {

    private View view;
    private float endHeight;
    private float startHeight;

    public ViewHeightAnimation(View v, float fromHeight, float toHeight, int duration) {
        endHeight = toHeight;
        startHeight = fromHeight;
        view = v;
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time: from 100 to 300 at 0.25 gives 150. The result is cut to
        // an int before the new layout is requested.
        float height =
                (endHeight - startHeight) * interpolatedTime + startHeight;
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.height = (int) height;
        view.requestLayout();
    }

}
