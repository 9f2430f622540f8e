/*
 * Loads note thumbnails off the UI thread and keeps them in memory. displayImage records the URL
 * each holder now wants and reports any cached result to the callback at once. On a miss it queues
 * a PhotoToLoad on a five-thread pool; PhotosLoader then decodes the image, caches it and posts a
 * BitmapDisplayer to the UI thread. The viewUrls map lets both steps drop results for holders that
 * were rebound to another URL in the meantime. Holders with a name use the bitmap cache, and the
 * others use the entry cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    
    MemoryCache memoryCache=new MemoryCache();
    EntryCache entryCache;
    /**
     * Keys are weak so holders can still be collected. The map is synchronized because pool
     * threads read it through imageViewReused while displayImage writes to it.
     */
    private Map<NoteViewHolder, String> viewUrls=Collections.synchronizedMap (new WeakHashMap<NoteViewHolder, String>());
    private static ImageLoader instance;
    private ExecutorService executor; 
    private Context context;

    public static ImageLoader getInstance(Context context) {
        if(instance == null) {
            instance = new ImageLoader(context);
        }

        return instance;
    }

    public ImageLoader(Context context){
        entryCache=new EntryCache();
        executor=Executors.newFixedThreadPool(5);
        this.context = context;
    }

    public void removeFromCache(String filename) {
        memoryCache.put(filename,null);
        entryCache.put(filename,null);
    }

    public void displayImage(String url, NoteViewHolder imageView) {
        viewUrls.put(imageView, url);
        // On a miss the callback is still called, with null, before the load is queued.
        if(imageView.name!=null) {
            Bitmap bitmap=memoryCache.get(url);
            if(callback!=null)
                callback.onImageLoaded(imageView,bitmap);
            if(bitmap==null)
                queuePhoto(url, imageView);
        } else {
            CacheEntry entry=entryCache.get(url);
            if(callback!=null)
                callback.onImageLoaded(imageView,entry);
            if(entry==null) {
                queuePhoto(url,imageView);
            }
        }
    }

	private void queuePhoto(String url, NoteViewHolder imageView) {
		PhotoToLoad p=new PhotoToLoad(this, url, imageView);
        executor.submit(new PhotosLoader(this, p));
    }

    final Bitmap getBitmap(String url) 
    {
    	Bitmap bmp = null;
    	try{
            bmp = MemoFile.loadThumbnail(url);

            // Fall back to a PNG with the same base name next to the file
            if(bmp==null) {
                FilePath filePath = new FilePath(url);

                String filePathForThumbnail = filePath.getParentPath()+"/"+filePath.getBaseName()+"."+"png";

                File file = new File(filePathForThumbnail);

                if(file.exists()) {
                    // The PNG is decoded at a scale of 100 dp in each direction, converted to
                    // pixels for this device.
                    bmp = ImageUtils.decodeScaledBitmap(filePathForThumbnail ,SizeConverter.dpToPx(100,context),SizeConverter.dpToPx(100,context));
                }
            }
    	} catch (Exception e) {
    		// Any failure is logged and returns null, and PhotosLoader then caches and displays
    		// that null.
    		e.printStackTrace();
    	}
    	return bmp;

    }
    
    
    boolean imageViewReused(PhotoToLoad photoToLoad){
        String tag=viewUrls.get(photoToLoad.view);
        // A missing tag means the holder is no longer tracked, and a different tag means it was
        // rebound. Both count as reused, so the stale result is dropped.
        if(tag==null || !tag.equals(photoToLoad.url.toString()))
            return true;
        return false;
    }
    
    public void clearMemory()
    {
    	memoryCache.clear();
    }

    /**
     * This must be set before loads finish, because PhotosLoader takes the UI thread's Activity
     * from its Context.
     */
    ImageDisplayCallback callback;


    public ImageDisplayCallback getCallback() {
        return callback;
    }

    public void setCallback(ImageDisplayCallback callback) {
        this.callback = callback;
    }
}
