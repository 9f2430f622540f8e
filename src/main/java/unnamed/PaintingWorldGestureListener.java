/*
 * Handles gestures for a PaintingWorld. A double tap on loaded content toggles the zoom around the
 * tap point by scaling the world's image matrix, then recenters and redraws. Flings fall through
 * to the default handling, and onDown returns false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.miraria.android.painting.imageview.PaintingWorld;

public class PaintingWorldGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PaintingWorld world;

    public PaintingWorldGestureListener(PaintingWorld paintingWorld) {
        world = paintingWorld;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        // Toggle the zoom between 10x and 1x around the tapped point
        if(PaintingWorld.getContentBitmap(world) != null) {
            PaintingWorld.setFocusX(world, motionEvent.getX());
            PaintingWorld.setFocusY(world, motionEvent.getY());

            // Any scale not within 0.1 of 10 jumps to 10, otherwise back to 1. The target scale is
            // kept through setZoomTarget.
            if(Math.abs(PaintingWorld.getScale(world) - 10F) > 0.1)
                PaintingWorld.setZoomTarget(world, 10F);
            else
                PaintingWorld.setZoomTarget(world, 1.0F);

            // The factor is relative to the current scale: going from 2 to 10 gives 5, and going
            // from 10 to 1 gives 0.1. postScale then applies it about the focus point.
            PaintingWorld.setZoomFactor(world, PaintingWorld.getZoomTarget(world) / PaintingWorld.getScale(world));
            PaintingWorld.getImageMatrix(world).postScale(PaintingWorld.getZoomFactor(world), PaintingWorld.getZoomFactor(world), PaintingWorld.getFocusX(world), PaintingWorld.getFocusY(world));
            // The stored scale is set to the target itself rather than multiplied, so it lands
            // exactly on 10 or 1.
            PaintingWorld.setScale(world, PaintingWorld.getZoomTarget(world));
            world.centerImage();
            world.invalidate();
        }

        // This returns true even when no content is loaded, so the double tap is still consumed.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {
        return super.onFling(firstEvent, secondEvent, velocityX, velocityY);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }
}
