/*
 * Runnable that asks the given PaintingWorld for a new layout pass when it runs.
 */
package unnamed;

import com.miraria.android.painting.imageview.PaintingWorld;

public class PaintingWorldLayoutRunnable implements Runnable{
    final PaintingWorld world;

    public PaintingWorldLayoutRunnable(final PaintingWorld paintingworld) {
        world = paintingworld;
    }

    @Override
    public void run() {
        world.requestLayout();
    }
}
