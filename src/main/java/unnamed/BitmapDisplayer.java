/*
 * Runnable run on the UI thread that gives a loaded bitmap to the loader's callback, unless the
 * holder has since been bound to another URL.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapDisplayer implements Runnable {
    final  ImageLoader     loader;
    Bitmap    bitmap;
    PhotoToLoad photo;

    public BitmapDisplayer(ImageLoader loader, Bitmap b, PhotoToLoad p) {
        this.loader = loader;
        bitmap=b;
        photo=p;
    }

    @Override
    public void run()
    {
        if(loader.imageViewReused(photo))
            return;
        loader.callback.onImageLoaded(photo.view,bitmap);
    }
}
