/*
 * Decodes image files into bitmaps no wider than a requested width. decodeSampledBitmap first
 * reads only the bounds and picks a sample factor with calculateInSampleSize. It then decodes at
 * that factor and scales down to the width, keeping the aspect ratio. decodeScaledBitmap skips the
 * sampling step and decodes at full size before the same scaling. Either method returns null when
 * decoding throws, including when decodeFile yields null and getWidth is then called on it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		Bitmap ret = null;
		try {
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			ret = BitmapFactory.decodeFile(path, options);

			if (ret.getWidth() > reqWidth) {
				// The height keeps the aspect ratio through integer division: a 1200x900 bitmap
				// with reqWidth 600 becomes 600x450.
				ret = Bitmap.createScaledBitmap(ret, reqWidth, reqWidth * ret.getHeight() / ret.getWidth(), false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	public static Bitmap decodeScaledBitmap(final String filePath, int reqWidth, int reqHeight) {
		Bitmap ret = null;
		try {
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);

			// Decode the full bitmap
			options.inJustDecodeBounds = false;
			ret = BitmapFactory.decodeFile(filePath, options);

			if (ret.getWidth() > reqWidth) {
				ret = Bitmap.createScaledBitmap(ret, reqWidth, reqWidth * ret.getHeight() / ret.getWidth(), false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	/**
	 * The factor comes from the height ratio alone, and only when the width exceeds reqWidth. A
	 * 4000x3000 image with 800x600 requested gives round(3000/600) = 5; an image no wider than
	 * reqWidth keeps 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;

		final int height = options.outHeight;
		final int width = options.outWidth;

		if (width > reqWidth) {
			inSampleSize = Math.round((float) height / (float) reqHeight);
		}
		return inSampleSize;
	}

	/**
	 * Same rule as calculateInSampleSize, but reads the size from an already decoded bitmap.
	 */
	public static int calculateSampleSize(Bitmap bitmap, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		final int height = bitmap.getHeight();
		final int width = bitmap.getWidth();
		if (width > reqWidth) {
			inSampleSize = Math.round((float) height / (float) reqHeight);
		}
		return inSampleSize;
	}

	/**
	 * Returns the same bitmap when it is no wider than width; otherwise it scales to that width,
	 * with the height derived as in the decoders.
	 */
	public static Bitmap scaleToWidth(Bitmap bitmap, int width, int height) {
		if (bitmap.getWidth() > width) {
			int newHeight = width * bitmap.getHeight() / bitmap.getWidth();
			bitmap = Bitmap.createScaledBitmap(bitmap, width, newHeight, false);
		}
		return bitmap;
	}
}
