/*
 * Posted to the UI thread by PaintingFragment.loadBitmap, it opens the image mover only when the
 * picked file still exists and decoding returned a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

class ImageMoverStarter implements Runnable {
    final PaintingFragment fragment;
    private final String path;
    private final Bitmap bitmap;

    ImageMoverStarter(final PaintingFragment fragment, final String path, final Bitmap bitmap) {
        this.fragment = fragment;
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if ((new File(path)).exists() && bitmap != null){
            fragment.startImageMover(bitmap);
        }
    }
}
