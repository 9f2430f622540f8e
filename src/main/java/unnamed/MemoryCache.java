package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Note thumbnails by path, shared by the loader threads. A null value marks a stale thumbnail.
 */
class MemoryCache {
    private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

    public synchronized Bitmap get(String id) {
        return cache.get(id);
    }

    public synchronized void put(String id, Bitmap bitmap) {
        cache.put(id, bitmap);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
