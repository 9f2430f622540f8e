/*
 * Pool task for one PhotoToLoad. It skips the load if the holder was rebound, decodes the bitmap,
 * caches it even when null, checks the holder again, then posts a BitmapDisplayer to the UI thread
 * of the callback's Activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

class PhotosLoader implements Runnable {
    final ImageLoader loader;
    PhotoToLoad       photo;

    PhotosLoader(ImageLoader imageLoader,
                 PhotoToLoad p) {
        loader = imageLoader;
        photo = p;
    }

    @Override
    public void run() {
        try {
            if(loader.imageViewReused(photo)) {
                return;
            }
            Bitmap bmp = loader.getBitmap(photo.url);

            loader.memoryCache.put(photo.url, bmp);
            // Checked again because the holder may have been rebound while decoding.
            if(loader.imageViewReused(photo))
                return;
            BitmapDisplayer bd = new BitmapDisplayer(loader, bmp, photo);

            Activity a =
                    (Activity) loader.callback.getContext();
            a.runOnUiThread(bd);
        } catch(Throwable th) {
            th.printStackTrace();
        }
    }
}
