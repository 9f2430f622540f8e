package unnamed;

import android.graphics.Paint;

/**
 * Listener for eraser style changes
 * 
 */
public interface EraseListener
{
    /**
     * Called when eraser paint is changed
     * @param paint
     */
    public void onEraserPaintChanged(Paint paint);
    
    /**
     * Called when the eraser view's Clear all button is pressed
     */
    public void onClearAll();
}
