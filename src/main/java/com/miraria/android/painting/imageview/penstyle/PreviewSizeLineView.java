/*
 * Draws a round preview of a brush. setPainBrush copies the brush's color, stroke width and alpha
 * into this view's own fields and paints, then invalidates so onDraw repaints from them. onDraw
 * draws two fixed-size outline circles centered in the view, then either a fixed-size circle
 * filled first with a tiled bitmap and then the brush color, or a circle whose diameter is the
 * brush's stroke width. Every constructor runs initPaints, because both onDraw and setPainBrush
 * use the three paints directly.
 */
package com.miraria.android.painting.imageview.penstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.miraria.android.painting.R;

/**
 * A custom view that previews the size and color of a brush as a circle.
 */
public class PreviewSizeLineView extends View {
	
	/**
	 * Diameter in pixels of the outline circles; the patterned circle uses (42 - 6) / 2 = 18 as
	 * its radius against 21 for the outline, leaving a 3-pixel ring of outline around it.
	 */
	public final static int DEFAULT_SIZE = 42;
	
	private Paint circlePaint;
	
	private Paint outlinePaint;
	
	private Paint patternPaint;
	
	/**
	 * Used as a diameter, so a stroke width of 10 draws a circle of radius 5.
	 */
	private float strokeWidth;
	
	private int alpha;
	
	private boolean showPattern;
	
	public PreviewSizeLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initPaints();
	}
	
	public PreviewSizeLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	
	public PreviewSizeLineView(Context context) {
		super(context);
		initPaints();
	}
	
	
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw a circle with default width and height.
        int centerX = getWidth()/2;
        int centerY = getHeight()/2;
        
        // The second outline circle is shifted one pixel right and down and drawn after the first,
        // so only the edge of the first shows.
        outlinePaint.setColor(0xFF050505);
        canvas.drawCircle(centerX, centerY, DEFAULT_SIZE/2, outlinePaint);
        outlinePaint.setColor(0xFF2F2F2F);
        canvas.drawCircle(centerX + 1, centerY + 1, DEFAULT_SIZE/2, outlinePaint);
        

        // setColor in setPainBrush also sets the color's own alpha, so alpha is reapplied here
        // before each fill.
        circlePaint.setAlpha(alpha);
        if (showPattern) {
            // The pattern goes down first so a translucent brush color lets it show through.
            canvas.drawCircle(centerX, centerY, (DEFAULT_SIZE - 6)/2, patternPaint);
            canvas.drawCircle(centerX, centerY, (DEFAULT_SIZE - 6)/2, circlePaint);
        } else {
           canvas.drawCircle(centerX, centerY, strokeWidth/2, circlePaint);
        }
    }
    
    public void setPainBrush(Paint brush, boolean bitmap) {
		// update paint for drawing line (only color and stroke width)
		circlePaint.setColor(brush.getColor());
		strokeWidth = brush.getStrokeWidth();
		showPattern = bitmap;
		// Without the pattern the brush alpha is dropped and the circle is drawn opaque.
		if (bitmap) {
			alpha = brush.getAlpha();
		} else {
			alpha = 255;
		}
        invalidate();
    }

    /**
     * Prepare default 
     * {@link Paint} instances.
     */
    private void initPaints() {
    	// initialize brush painter
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // initialize outline painter
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.FILL);
        patternPaint = new Paint();
        patternPaint.setAntiAlias(true);
        patternPaint.setStyle(Paint.Style.FILL);
		// REPEAT in both directions tiles the bitmap, so it fills a circle of any size.
		Bitmap patternBitmap = BitmapFactory.decodeResource(super.getContext().getResources(),R.drawable.transparent);
		patternPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }
 
}
