/*
 * A focusable drop-down popup holding a TextStyleContentView, which it listens to. It forwards
 * chosen paints to the PaintSelectionListener and resizes itself when the color picker opens or
 * closes. showAt must run first: it records the anchor, hides the picker, shows the window and
 * sets a 330dp by 270dp size. Until then updatePosition does nothing, because the anchor is null.
 * Width and height are kept in fields so that each resize passes through updatePosition's caps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.miraria.android.painting.R;
import com.miraria.android.painting.imageview.textstyle.TextStyleContentView;

public class MemoPopup extends BasePopup implements PaintChangeListener {


    private TextStyleContentView contentView;
    private int height, width;
    private PaintSelectionListener paintListener;
    private Context context;
    private WindowManager windowManager;
    private View anchor;
    private int shortSide;

    private static final int collapsedHeightDp = 270;
    private static final int popupWidthDp = 330;

    private static final int expandedHeightDp = 350;

    public void setPaintListener(PaintSelectionListener paintListener) {
        this.paintListener = paintListener;
    }

    public Paint getPaint(){
        return contentView.getPaint();
    }

    public MemoPopup(Context context) {
        super(context);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pen_style_picker_bg));
        this.context = context;
        setFocusable(true);

        contentView = new TextStyleContentView(context);
        contentView.setListener(this);

        setContentView(contentView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        final Display screen = windowManager.getDefaultDisplay();
        // The shorter display side in pixels, read once, later caps the width.
        shortSide = Math.min(screen.getWidth(),screen.getHeight());
    }

    public void showAt(View v) {
        anchor = v;
        contentView.getColorPicker().hidePicker();

        int offSetX = 0;
        showAsDropDown(anchor, offSetX,1);
        height = BitmapUtils.dpToPx(context, collapsedHeightDp);
        width = BitmapUtils.dpToPx(context, popupWidthDp);
        updatePosition();
    }

    public void updatePosition() {
        if (anchor != null) {
            final Display screen = windowManager.getDefaultDisplay();
            int h = screen.getHeight();

            // Width is capped at shortSide. Height is capped at display height minus anchor height
            // minus 40px, and the display height is read anew on each call. Example: a 1280
            // display and a 100 anchor give a limit of 1140, so 1200 becomes 1140 and 1100 stays.
            update(width>shortSide?shortSide:width,height>(h-anchor.getHeight()-40)?(h-anchor.getHeight()-40):height);
        }
    }

    @Override
    public void setPaint(Paint p) {
        // With no listener set, a chosen paint is dropped.
        if (paintListener!=null)
            paintListener.onStyleSelected(p);
    }

    @Override
    public void onPickerVisibilityChanged(boolean visible) {
        if (visible){
            height = BitmapUtils.dpToPx(context, expandedHeightDp);

        }else{
            height = BitmapUtils.dpToPx(context, collapsedHeightDp);

        }
        updatePosition();
    }

    @Override
    public void close(){
        dismiss();
    }

}
