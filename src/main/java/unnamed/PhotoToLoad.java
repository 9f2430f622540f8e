/*
 * One pending load: the requested URL and the holder it is meant for.
 */
package unnamed;

class PhotoToLoad
{
    final ImageLoader loader;
    public String url;
    public NoteViewHolder view;

    public PhotoToLoad(ImageLoader imageLoader, String url, NoteViewHolder view) {
        loader = imageLoader;
        this.url = url;
        this.view = view;
    }
}
