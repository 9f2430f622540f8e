/*
 * Shows an eraser style panel in a drop-down popup and passes on its events. The content view
 * calls back through the PaintListener methods: paint changes and clear-all go to the
 * EraseListener if one is set, and apply dismisses the popup. The constructor records the shorter
 * screen side once, and show later sizes the popup from fixed dp values, capping the width at that
 * side. With no listener set, paint and clear-all events are dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.miraria.android.painting.imageview.erasestyle.EraseStyleContentView;

/**
 * Popup window for selecting eraser style
 * 
 */
public class ErasePopup extends BasePopup implements PaintListener
{
    private EraseStyleContentView contentView;
    private Context context;
    private static final int POPUP_HEIGHT = 250;
    private static final int POPUP_WIDTH = 320;
    private int screenSize;
    private EraseListener listener;
    
    public void setListener(EraseListener listener)
    {
        this.listener = listener;
    }
    
    public Paint getPaint()
    {
        return contentView.getEraserPaint();
    }
    
    public ErasePopup(Context context)
    {
        super(context);
        setBackgroundDrawable(new ColorDrawable(0));
        this.context = context;
        setFocusable(true);
        contentView = new EraseStyleContentView(context);
        contentView.setListener(this);
        setContentView(contentView);
        
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // The smaller of width and height does not depend on orientation, so this cap stays valid
        // after a rotation.
        screenSize = Math.min(width, height);
    }
    
    public void show(View anchor)
    {
        // The popup is shown first, one pixel below the anchor, because update only resizes a
        // popup that is already showing.
        showAsDropDown(anchor, 0, 1);
        
        int height = POPUP_HEIGHT;
        // Width is POPUP_WIDTH (320dp) and height POPUP_HEIGHT (250dp). Example: if 320dp is
        // 960px and the shorter side is 720px, the popup is 720px wide.
        int width = POPUP_WIDTH;
        height = BitmapUtils.dpToPx(context, height);
        width = BitmapUtils.dpToPx(context, width);
        width = width > screenSize ? screenSize : width;
        update(width, height);
    }

    @Override
    public void clearAll()
    {
        // Clear all is passed on to the listener. apply is what closes the popup.
        if (listener != null)
        {
            listener.onClearAll();
        }
    }

    @Override
    public void setPaint(Paint paint)
    {
        if (listener != null)
        {
            listener.onEraserPaintChanged(paint);
        }
    }

    @Override
    public void apply()
    {
        dismiss();
    }
}
