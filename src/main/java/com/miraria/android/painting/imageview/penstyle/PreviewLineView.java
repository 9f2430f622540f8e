package com.miraria.android.painting.imageview.penstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

/**
 * A custom view that draws a preview of a brush, either as a wave line or as sample text.
 */
public class PreviewLineView extends View {
	
	public final static int MODE_TEXT = 1;
	
	public final static int MODE_WAVE = 2;
	
	public static final String SAMPLE_TEXT = "ABCDEFG%&$#";
	
	private Bitmap bitmap;
	
	private Canvas bitmapCanvas;
	
	private Paint brushPaint;
	
	private Paint bitmapPaint;
	
	private Path path;
	
	private int mode;
	
	/**
	 * Wave control points: x spans 0 to 220 and y spans 0 to 40. These are the same extents used
	 * to center the wave in setPainBrush and onLayout.
	 */
	private float[] xPoints = {0, 50, 120, 170, 220};

	private float[] yPoints = {30, 0, 30, 40, 0};

	/**
	 * Construct a default 
	 * {@link PreviewLineView} instance for drawing a preview line
	 */
	public PreviewLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mode = MODE_WAVE;
		initPaints();
	}
	
	public PreviewLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mode = MODE_WAVE;
		initPaints();
	}
	
	public PreviewLineView(Context context) {
		super(context);
		mode = MODE_WAVE;
		initPaints();
	}
	
	
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
		if (bitmap!=null) {
        	// draw cached bitmap representing line according to the specified drawing mode
			canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		}
    }
    
    /**
     * Draws with the caller's Paint itself. In text mode, its style, alignment and text size stay
     * changed afterwards; only its alpha is put back at the end, even when nothing was drawn.
     */
    public void setPainBrush(Paint brush, boolean bitmap) {
		// update paint for drawing line
		this.brushPaint = brush;
		// draw with an opaque brush and apply its alpha to the cached bitmap instead
		int alpha = this.brushPaint.getAlpha();
		// Wave segments are stroked separately and overlap where they meet, so a translucent brush
		// would darken there. The cache is drawn opaque and faded once through bitmapPaint
		// instead.
		this.brushPaint.setAlpha(255);
		bitmapPaint.setAlpha(alpha);
		// Before the first layout there is no cache, so only the brush is stored.
		if (this.bitmap != null) {
			// clear cache bitmap
			bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			switch (mode) {
			case MODE_TEXT:
				// draw preview text into bitmap 
		        brushPaint.setStyle(Paint.Style.FILL);
		        brushPaint.setTextAlign(Paint.Align.CENTER);
		        brushPaint.setTextSize(brushPaint.getStrokeWidth());
		        int xPos = bitmapCanvas.getWidth() / 2;
		        // ascent is negative and descent positive, so subtracting half their sum centers
		        // the glyphs vertically on the bitmap.
		        int yPos = (int) ((bitmapCanvas.getHeight() / 2) - ((brushPaint.descent() + brushPaint.ascent()) / 2)) ;
		        bitmapCanvas.drawText(SAMPLE_TEXT, xPos, yPos, brushPaint);
				break;
	
			case MODE_WAVE:
				// Example: a 300x100 view gives left = 40 + 10 = 50 and top = 30.
				int left = (getWidth() - 220)/2 + 10;
		    	int top = (getHeight() - 40)/2;
		    	
		        path.reset();
		        path.moveTo(xPoints[0] + left, yPoints[0] + top);
		        for (int i = 0; i < xPoints.length - 1; i++) {
		        	// Point i is the control and the midpoint to point i+1 is the end. The wave
		        	// therefore ends at (195, 20) before the offset and never reaches the last
		        	// point. The first segment is straight because its control equals its start.
		        	path.quadTo(xPoints[i] + left, yPoints[i] + top, (xPoints[i + 1] + xPoints[i]) / 2 + left,
		        	        (yPoints[i + 1] + yPoints[i]) / 2 + top);
		        	
			        // Each segment is stroked on its own, and the path restarts at that segment's
			        // end.
			        bitmapCanvas.drawPath(path, brushPaint);
			        path.reset();
		            path.moveTo((xPoints[i + 1] + xPoints[i]) / 2 + left,
	                         (yPoints[i + 1] + yPoints[i]) / 2 + top);
		        }	
		        break;
			}
	        invalidate();
		}
		this.brushPaint.setAlpha(alpha);
    }
    
    public void setPainBrush(Paint brush) {
		// update paint for drawing line
		this.brushPaint = brush;
		// This overload draws with the brush's own alpha, so the cache is shown fully opaque.
		bitmapPaint.setAlpha(255);
		if (this.bitmap != null) {
			// clear cache bitmap
			bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			switch (mode) {
			case MODE_TEXT:
				// draw preview text into bitmap 
		        brushPaint.setStyle(Paint.Style.FILL);
		        brushPaint.setTextAlign(Paint.Align.CENTER);
		        brushPaint.setTextSize(brushPaint.getStrokeWidth());
		        int xPos = bitmapCanvas.getWidth() / 2;
		        int yPos = (int) ((bitmapCanvas.getHeight() / 2) - ((brushPaint.descent() + brushPaint.ascent()) / 2)) ;
		        bitmapCanvas.drawText(SAMPLE_TEXT, xPos, yPos, brushPaint);
				break;
	
			case MODE_WAVE:
				int left = (getWidth() - 220)/2 + 10;
		    	int top = (getHeight() - 40)/2;
		    	
		        path.reset();
		        path.moveTo(xPoints[0] + left, yPoints[0] + top);
		        for (int i = 0; i < xPoints.length - 1; i++) {
		        	path.quadTo(xPoints[i] + left, yPoints[i] + top, (xPoints[i + 1] + xPoints[i]) / 2 + left,
		        	        (yPoints[i + 1] + yPoints[i]) / 2 + top);
		        	
			        bitmapCanvas.drawPath(path, brushPaint);
			        path.reset();
		            path.moveTo((xPoints[i + 1] + xPoints[i]) / 2 + left,
	                         (yPoints[i + 1] + yPoints[i]) / 2 + top);
		        }	
		        break;
			}
	        invalidate();
		}
    }

    /**
     * Prepare default 
     * {@link Paint} instances.
     */
    private void initPaints() {
        bitmapPaint = new Paint();
    	path = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
       	super.onLayout(changed, l, t, r, b);
        // The cache is created only on the first layout and keeps that size afterwards, and is
        // cleared on each layout. brushPaint is used below, so setPainBrush must have run before layout.
        if (bitmap == null) {
    		bitmap = Bitmap.createBitmap(r - l, b - t, Bitmap.Config.ARGB_8888);
    		bitmapCanvas = new Canvas(bitmap);
        }
    	bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // draw line according to the specified drawing mode
		switch (mode) {
		case MODE_TEXT:
	        brushPaint.setStyle(Paint.Style.FILL);
	        brushPaint.setTextAlign(Paint.Align.CENTER);
	        brushPaint.setTextSize(brushPaint.getStrokeWidth());
	        int xPos = bitmapCanvas.getWidth() / 2;
	        int yPos = (int) ((bitmapCanvas.getHeight() / 2) - ((brushPaint.descent() + brushPaint.ascent()) / 2)) ;
	        bitmapCanvas.drawText(SAMPLE_TEXT, xPos, yPos, brushPaint);
			break;

		case MODE_WAVE:
			int left = (getWidth() - 220)/2 + 10;
	    	int top = (getHeight() - 40)/2;
	    	
	        path.reset();
	        path.moveTo(xPoints[0] + left, yPoints[0] + top);
	        for (int i = 0; i < xPoints.length - 1; i++) {
	        	path.quadTo(xPoints[i] + left, yPoints[i] + top, (xPoints[i + 1] + xPoints[i]) / 2 + left,
	        	        (yPoints[i + 1] + yPoints[i]) / 2 + top);
	        	
		        bitmapCanvas.drawPath(path, brushPaint);
		        path.reset();
	            path.moveTo((xPoints[i + 1] + xPoints[i]) / 2 + left,
                         (yPoints[i + 1] + yPoints[i]) / 2 + top);
	        }	
	        break;
		}
    }

    /**
     * Get drawing mode which indicates how line preview will be drawn.
     * 
     * @return value of drawing mode.
     * @see #MODE_TEXT
     * @see #MODE_WAVE
     */
	public int getMode() {
		return mode;
	}

	/**
     * Set drawing mode which indicates how line preview will be drawn.
     * This function should be invoked prior to invoking {@link #setPainBrush(Paint)
     * setPainBrush} if you intend to switch drawing mode from one to another.
     * 
     * @param mode new drawing mode. Accept value: {@link #MODE_TEXT}, {@link #MODE_WAVE}.
	 */
	public void setMode(int mode) {
		// Nothing is redrawn here; the new mode shows on the next setPainBrush or layout.
		this.mode = mode;
	}

}
