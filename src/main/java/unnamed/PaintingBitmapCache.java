package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class PaintingBitmapCache extends LruCache<String, Bitmap> {
    final PaintingFragment fragment;

    PaintingBitmapCache(final PaintingFragment fragment, final int cacheSize) {
        super(cacheSize);
        this.fragment = fragment;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return sizeOfBitmap(key, bitmap);
    }

    /**
     * Sizes are in kilobytes, the unit of cacheSize. Integer division counts bitmaps under 1 KB as
     * 0; for example, 20000 bytes counts as 19.
     */
    protected int sizeOfBitmap(String key, Bitmap bitmap) {
        // The cache size will be measured in kilobytes rather than
        // number of items.
        return fragment.bitmapSize(bitmap) / 1024;
    }
}
