package com.miraria.android.painting.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.TouchImageViewScaleListener;
import unnamed.TouchImageViewTouchListener;

/**
 * Image view that pans and pinch-zooms its image through the image matrix. The touch and scale
 * listeners move the matrix; the image is kept from leaving the view.
 */
public class TouchImageView extends ImageView {

	/** 0 idle, 1 panning, 2 scaling. */
	public int mode;
	public Matrix matrix = new Matrix();
	public PointF last = new PointF();
	public PointF start = new PointF();
	public float minScale = 1f;
	public float maxScale = 3f;
	public float currentScale = 1f;
	public float viewWidth, viewHeight, imageWidth, imageHeight;
	public ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, new TouchImageViewScaleListener(this, null));
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		setOnTouchListener(new TouchImageViewTouchListener(this));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		Drawable drawable = getDrawable();
		if (drawable != null) {
			imageWidth = drawable.getIntrinsicWidth();
			imageHeight = drawable.getIntrinsicHeight();
		}
	}

	/**
	 * No drag along an axis where the image fits in the view.
	 */
	public float getDragTranslation(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}

	/**
	 * Moves the matrix back so a smaller image stays inside the view and a larger one covers it.
	 */
	public void fixTranslation() {
		float[] values = new float[9];
		matrix.getValues(values);
		matrix.postTranslate(getFixTranslation(values[Matrix.MTRANS_X], viewWidth, imageWidth * currentScale),
				getFixTranslation(values[Matrix.MTRANS_Y], viewHeight, imageHeight * currentScale));
	}

	private static float getFixTranslation(float trans, float viewSize, float contentSize) {
		float min = Math.min(0, viewSize - contentSize), max = Math.max(0, viewSize - contentSize);
		return trans < min ? min - trans : trans > max ? max - trans : 0;
	}
}
