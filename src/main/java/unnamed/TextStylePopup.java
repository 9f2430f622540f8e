/*
 * Shows the text style panel in a drop-down popup, sizes it from dp values converted to pixels,
 * and passes on its events. The content view reports paint changes, which go to the
 * TextStyleListener if one is set, and picker visibility, which switches the popup between its
 * collapsed and expanded heights. show hides the picker before opening so the collapsed height
 * fits the content. Unlike the pen and eraser popups, the width here is not capped to the screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.miraria.android.painting.imageview.textstyle.TextStyleContentView;

/**
 * Popup Window for setting text style
 * 
 */
public class TextStylePopup extends BasePopup implements PaintChangeListener
{
    private TextStyleContentView contentView;
    private Context context;
    private static final int OFFSET_Y = 500;
    private TextStyleListener listener;
    private static final int HEIGHT_COLLAPSED = 320;
    private static final int POPUP_WIDTH = 330;
    private static final int HEIGHT_EXPANDED = 440;
    private static final int HEIGHT_SMALL = 420;
    
    public void setListener(TextStyleListener listener)
    {
        this.listener = listener;
    }
    
    public Paint getPaint()
    {
        return contentView.getPaint();
    }
    
    public TextStylePopup(Context context)
    {
        super(context);
        // Colour 0 gives a fully transparent background, leaving the visible surface to the
        // content view.
        setBackgroundDrawable(new ColorDrawable(0));
        this.context = context;
        setFocusable(true);
        contentView = new TextStyleContentView(context);
        contentView.setListener(this);
        setContentView(contentView);
    }
    
    public void show(View anchor)
    {
        contentView.getColorPicker().hidePicker();
        // Placed 20px below the anchor, then resized, since update only acts once the popup is
        // showing.
        showAsDropDown(anchor, 0, 20);
        int height = HEIGHT_COLLAPSED;
        int width = POPUP_WIDTH;
        height = BitmapUtils.dpToPx(context, height);
        width = BitmapUtils.dpToPx(context, width);
        update(width, height);
    }
    
    @Override
    public void setPaint(Paint paint)
    {
        // With no listener set, paint changes are dropped.
        if (listener != null)
        {
            listener.onPaintChanged(paint);
        }
    }

    @Override
    public void onPickerVisibilityChanged(boolean visible)
    {
        // Picker shown means 440dp tall, otherwise 320dp. Width stays 330dp. Both go through dpToPx
        // before update.
        int height = visible ? HEIGHT_EXPANDED : HEIGHT_COLLAPSED;
        int width = POPUP_WIDTH;
        height = BitmapUtils.dpToPx(context, height);
        width = BitmapUtils.dpToPx(context, width);
        update(width, height);
    }

    @Override
    public void close()
    {
        // This only dismisses the popup. The listener is not notified.
        dismiss();
    }
}
