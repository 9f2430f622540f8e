/*
 * Handles touch for a TouchImageView, and every event goes to the scale detector first. A
 * one-finger drag in mode 1 moves the matrix by the finger's movement after getDragTranslation
 * adjusts it. A release within 3 px of the down point counts as a click. The matrix is applied and
 * the view redrawn after every event.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.miraria.android.painting.imageview.TouchImageView;

public class TouchImageViewTouchListener implements View.OnTouchListener {
    final TouchImageView view;

    public TouchImageViewTouchListener(TouchImageView i) {
        view = i;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);
        PointF point1 = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // last holds the previous move point, and start keeps the down point for click
                // detection.
                view.last.set(point1);
                view.start.set(view.last);
                view.mode = 1;
                break;

            case MotionEvent.ACTION_UP:
                view.mode = 0;
                // Example: a down at (100,100) and an up at (102,101) give deltas of 2 and 1, both
                // under 3, so the gesture counts as a click.
                int dltX = (int)Math.abs(point1.x - view.start.x);
                int dltY = (int)Math.abs(point1.y - view.start.y);
                // Barely moved: treat the gesture as a click
                if(dltX < 3 && dltY < 3)
                    view.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                view.mode = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if(view.mode== 1) {
                    float dltX2 = point1.x - view.last.x;
                    float dltY2 = point1.y - view.last.y;
                    // Each axis passes the raw delta to getDragTranslation together with the view
                    // size and the scaled image size.
                    float dltX3 = view.getDragTranslation(dltX2, view.viewWidth, view.imageWidth * view.currentScale);
                    float dltY3 = view.getDragTranslation(dltY2, view.viewHeight, view.imageHeight * view.currentScale);
                    view.matrix.postTranslate(dltX3, dltY3);
                    view.fixTranslation();
                    // last moves to this point, so each move translates only by the change since
                    // the previous event.
                    view.last.set(point1.x, point1.y);
                }
                break;
        }

        view.setImageMatrix(view.matrix);
        view.invalidate();
        return true;
    }
}
