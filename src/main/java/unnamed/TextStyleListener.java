package unnamed;

import android.graphics.Paint;

/**
 * Listener for text style change events
 * 
 */
public interface TextStyleListener
{
    /**
     * Called each time the text style content view reports a new paint.
     */
    public void onPaintChanged(Paint paint);
}
