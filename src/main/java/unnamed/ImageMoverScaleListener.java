/*
 * Handles pinch-to-resize for an ImageMoverView. At the start of a gesture it captures the view's
 * current FrameLayout params. Each scale step then multiplies their width and height by the step's
 * factor, moves the margins by half the change so the view stays centered, and applies the params
 * again. Steps that would make either side smaller than 10 px are refused.
 */
package unnamed;

import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.miraria.android.painting.imageview.ImageMoverView;

public class ImageMoverScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ImageMoverView imageMover;

    private ImageMoverScaleListener(ImageMoverView imageMoverView) {
        imageMover = imageMoverView;
    }

    public ImageMoverScaleListener(ImageMoverView imageMoverView, ImageMoverScaleListener ignored) {
        this(imageMoverView);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector gestureDetector) {
        ImageMoverView.setParams(this.imageMover,(FrameLayout.LayoutParams)this.imageMover.getLayoutParams());

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector gestureDetector) {
        float scaleFactor = gestureDetector.getScaleFactor();
        LogUtil.logVerboseTagged("ImageMoverView", "mScaleFactor : " + scaleFactor);

        // Example: width 200 and factor 1.1 give 220, a delta of 20, so leftMargin moves 10 to the
        // left.
        int newWidth = (int)(scaleFactor * ImageMoverView.getParams(this.imageMover).width);
        int newHeight = (int)(scaleFactor * ImageMoverView.getParams(this.imageMover).height);

        int deltaWidth = newWidth - ImageMoverView.getParams(this.imageMover).width;
        int deltaHeight = newHeight - ImageMoverView.getParams(this.imageMover).height;

        boolean flag = false;
        if(newHeight >= 10 && newWidth >= 10) {
            // Keep the view centered while it grows or shrinks
            ImageMoverView.getParams(this.imageMover).leftMargin -= deltaWidth / 2;
            ImageMoverView.getParams(this.imageMover).topMargin -= deltaHeight / 2;
            ImageMoverView.getParams(this.imageMover).width = newWidth;
            ImageMoverView.getParams(this.imageMover).height = newHeight;
            imageMover.setLayoutParams(ImageMoverView.getParams(this.imageMover));
            flag = true;
        }
        // Returning false tells the detector the event wasn't handled, so it keeps accumulating
        // the factor from the last accepted size.
        return flag;
    }
}
