/*
 * Shows the pen style panel in a drop-down popup and resizes it as the panel changes. show records
 * the anchor, opens the popup and computes a pixel size from the content mode; the content view
 * later calls setFlags with its picker and alpha flags. Both paths end in updatePosition, which
 * caps the size to the screen before applying it. Paint changes go to the PaintStyleApplier
 * together with the content mode, and apply dismisses the popup. updatePosition does nothing until
 * show has stored an anchor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.miraria.android.painting.R;
import com.miraria.android.painting.imageview.penstyle.PenStyleContentView;

/**
 * PopupWindow for selecting pen style
 * 
 */
public class PenPopup extends BasePopup implements DrawListener
{
    private PenStyleContentView contentView;
    private Context context;
    private static final int HEIGHT_BASE = 280;
    private static final int POPUP_WIDTH = 330;
    private static final int HEIGHT_WITH_PICKER = 360;
    private static final int HEIGHT_WITH_ALPHA = 340;
    private static final int HEIGHT_WITH_PICKER_AND_ALPHA = 420;
    private WindowManager windowManager;
    private PaintStyleApplier listener;
    /**
     * Shorter display side in pixels, measured once in the constructor and used as the width cap.
     */
    private int screenSize;
    /**
     * Unclamped pixel size last chosen by show or setFlags; updatePosition clamps copies and
     * leaves these unchanged.
     */
    private int width;
    private int height;
    private View anchorView;
    
    public void setListener(PaintStyleApplier listener)
    {
        this.listener = listener;
    }
    
    public Paint getPaint()
    {
        return contentView.getPenPaint();
    }
    
    public int getMode()
    {
        // The content view's mode: the pen kind, as PenStyleContentView.MODE_*.
        return contentView.getMode();
    }
    
    public PenPopup(Context context)
    {
        super(context);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pen_style_picker_bg));
        this.context = context;
        contentView = new PenStyleContentView(context);
        contentView.setListener(this);
        setContentView(contentView);
        setFocusable(true);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width2 = display.getWidth();
        int height2 = display.getHeight();
        screenSize = Math.min(width2, height2);
    }
    
    /**
     * Show Popup window as a dropdown below the anchor view
     * @param anchor - anchor view
     */
    public void show(View anchor)
    {
        anchorView = anchor;
        // Hiding the picker first matches the opening height, which never includes room for the
        // picker.
        contentView.getColorPicker().hidePicker();
        showAsDropDown(anchor, 0, 1);
        int height = HEIGHT_BASE;
        // Only alpha mode changes the opening height: 340dp instead of 280dp.
        if (contentView.getMode() == PenStyleContentView.MODE_ALPHA)
        {
            height = HEIGHT_WITH_ALPHA;
        }
        int width = POPUP_WIDTH;
        this.height = BitmapUtils.dpToPx(context, height);
        this.width = BitmapUtils.dpToPx(context, width);
        // Runs after showAsDropDown because update has no effect on a popup that is not showing.
        updatePosition();
    }
    
    public void updatePosition()
    {
        if (anchorView != null)
        {
            Display display = windowManager.getDefaultDisplay();
            int height = display.getHeight();
            // Example: 330dp at density 3 is 990px; with a 1080px shorter side it stays 990, with
            // a 720px shorter side it becomes 720.
            int width2 = width > screenSize ? screenSize : width;
            // If the height exceeds the display height minus the anchor height, it is cut to that
            // space less 40px. Example: 420dp at density 3 is 1260px; with a 1280px display and a
            // 100px anchor, 1260 exceeds 1180, so the height becomes 1140.
            int height2 = this.height > height - anchorView.getHeight() ? height - anchorView.getHeight() - 40 : this.height;
            update(width2, height2);
        }
    }

    @Override
    public void setPaint(Paint paint, int mode)
    {
        if (listener != null)
        {
            // The mode is passed on as the content view reports it; with no listener set the
            // change is dropped.
            listener.applyStyle(paint, mode);
        }
    }

    @Override
    public void apply()
    {
        dismiss();
    }

    @Override
    public void setFlags(boolean pickerVisible, boolean alphaMode)
    {
        // Update height
        if (pickerVisible)
        {
            // Height by flags: both set 420dp, pickerVisible only 360dp, alphaMode only 340dp,
            // neither 280dp.
            if (alphaMode)
            {
                height = BitmapUtils.dpToPx(context, HEIGHT_WITH_PICKER_AND_ALPHA);
            }
            else
            {
                height = BitmapUtils.dpToPx(context, HEIGHT_WITH_PICKER);
            }
        }
        else
        {
            if (alphaMode)
            {
                height = BitmapUtils.dpToPx(context, HEIGHT_WITH_ALPHA);
            }
            else
            {
                height = BitmapUtils.dpToPx(context, HEIGHT_BASE);
            }
        }
        // Width is recomputed from the same constant, so it matches what show set.
        width = BitmapUtils.dpToPx(context, POPUP_WIDTH);
        updatePosition();
    }
}
