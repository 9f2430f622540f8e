package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Turns dp values and seek bar progress into pixel sizes for the current screen.
 */
public class SizeConverter {
    public static int dpToPx(int dp, Context context) {
        return BitmapUtils.dpToPx(context, dp);
    }

    /**
     * A pen or eraser width: the progress read as dp.
     */
    public static int toPixelSize(int progress, Context context) {
        return dpToPx(progress, context);
    }

    /**
     * A text size: the progress read as sp, so it follows the user's font scale.
     */
    public static int scaleSize(int progress, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, progress,
                context.getResources().getDisplayMetrics());
    }
}
