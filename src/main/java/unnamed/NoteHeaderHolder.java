/*
 * Holds a grid header's title view and the adapter that created it.
 */
package unnamed;

import android.widget.TextView;

public class NoteHeaderHolder
{
    public TextView title;
    final NoteGridAdapter adapter;

    protected NoteHeaderHolder(NoteGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}
