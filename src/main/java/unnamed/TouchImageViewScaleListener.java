/*
 * Handles pinch-zoom for a TouchImageView. The start of a gesture sets the view's mode to 2. Each
 * step multiplies currentScale by the step's factor, clamps it to the range minScale to maxScale,
 * post-scales the view's matrix, and then has the view fix its translation.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.miraria.android.painting.imageview.TouchImageView;

public class TouchImageViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    private TouchImageViewScaleListener(TouchImageView touchImageView) {
        view = touchImageView;
    }

    public TouchImageViewScaleListener(TouchImageView touchImageView, TouchImageViewScaleListener ignored) {
        this(touchImageView);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // The touch listener drags only in mode 1, so dragging stops while a pinch is under way.
        view.mode = 2;
        return true;
    }


    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        float previousScale = view.currentScale;
        view.currentScale = view.currentScale * scaleFactor;
        // Clamp the scale to the allowed range
        if(view.currentScale > view.maxScale) {
            view.currentScale = view.maxScale;
            // The factor is cut down to what remains: at scale 4 with max 5, a factor of 1.5
            // becomes 5/4 = 1.25.
            scaleFactor = view.maxScale / previousScale;
        } else
        if(view.currentScale < view.minScale) {
            view.currentScale = view.minScale;
            scaleFactor = view.minScale / previousScale;
        }
        // Scale around the view center while the image fits in either dimension
        if(view.imageWidth * view.currentScale <= view.viewWidth || view.imageHeight * view.currentScale <= view.viewHeight)
            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2, view.viewHeight / 2);
        else
            view.matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        view.fixTranslation();
        return true;
    }
}
