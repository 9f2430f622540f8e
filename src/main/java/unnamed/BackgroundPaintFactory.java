package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The paint that fills the painting's background: plain white for 0, else the pattern drawable
 * repeated over the canvas.
 */
public class BackgroundPaintFactory {
    public static Paint createBackgroundPaint(int resId, Context context) {
        Paint paint = new Paint();
        if (resId == 0) {
            paint.setColor(Color.WHITE);
        } else {
            Bitmap pattern = BitmapFactory.decodeResource(context.getResources(), resId);
            paint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        return paint;
    }
}
