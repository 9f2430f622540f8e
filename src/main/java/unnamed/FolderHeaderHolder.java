/*
 * Holds the title view of a grid header row and its owning adapter.
 */
package unnamed;

import android.widget.TextView;

public class FolderHeaderHolder
{
    public TextView title;
    final FolderGridAdapter adapter;

    protected FolderHeaderHolder(FolderGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}
