/*
 * Helpers that convert dp to pixels and Base64 text to PNG bytes, and that decode image files
 * either to Base64 PNG text or to a bitmap scaled to fit given bounds. Each image helper catches
 * its own exceptions and returns null when decoding fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    
    /**
     * Converts dp into px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values; 3 dp at
        // density 1.5 gives 4.5 + 0.5, so 5 px.
        return (int) (dp * scale + 0.5f);
    }
    
    /**
     * Converts Base64 string to png raw data.
     */
    public static byte[] base64ToPng(String base64) {
        byte[] bitmapdata = null;
        try {
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            // An undecodable payload yields a null bitmap, so compress throws and the outer catch
            // returns null.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                decodedByte.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                bitmapdata = outputStream.toByteArray();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapdata;
    }

	/**
	 * Converts file to Base64 string.
	 */
    public static String fileToBase64(File file) {
        String ret = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BitmapFactory.Options dbo = new BitmapFactory.Options();
            // A sample size of 1 decodes the image at full resolution.
            dbo.inSampleSize = 1;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, dbo);
            if (bitmap != null) {
                // Convert bitmap to base64 encoded string
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // Base64.DEFAULT output includes line breaks; null is returned when the file is
                // not a decodable image.
                ret = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
            	if (inputStream != null) {
            		inputStream.close();
            	}
             } catch (IOException e) {
                 e.printStackTrace();
             }
        }        
        return ret;
    }

    /**
     * Loads and scales a bitmap from a file.
     */
    public static Bitmap loadScaledBitmap(File file, int width, int height) {
        Bitmap retBitmap = null;
        try {
            // first, get the bounds
            InputStream is = new FileInputStream(file);
            BitmapFactory.Options o = new BitmapFactory.Options();
            try {
                o.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are allocated; the stream is then spent, so the file is opened again
                // below.
                BitmapFactory.decodeStream(is, null, o);
            } finally {
                is.close();
            }

            int realWidth = o.outWidth;
            int realHeight = o.outHeight;

            // load, subsampled towards the requested size
            is = new FileInputStream(file);
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                // Integer ratio of real to target size: 4000x3000 into 1000x1000 gives max(4, 3) =
                // 4, decoding about 1000x750; a zero width or height throws ArithmeticException,
                // which the catch turns into a null result.
                o2.inSampleSize = Math.max(realWidth / width, realHeight / height);
                bitmap = BitmapFactory.decodeStream(is, null, o2);
            } finally {
                is.close();
            }

            // scale to fit the requested bounds, keeping the aspect ratio
            float[] values = new float[9];
            Matrix m = new Matrix();
            RectF rect_from = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rect_to = new RectF(0, 0, width, height);
            // CENTER picks one scale for both axes, so values[0] and values[4], the x and y scale
            // entries, are equal; 1000x750 into 800x800 gives 0.8, hence 800x600.
            m.setRectToRect(rect_from, rect_to, Matrix.ScaleToFit.CENTER);
            m.getValues(values);
            // new width
            int scaleWidth = (int) (bitmap.getWidth() * values[0]);
            // new height
            int scaleHeight = (int) (bitmap.getHeight() * values[4]);
            retBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retBitmap;
    }
}
