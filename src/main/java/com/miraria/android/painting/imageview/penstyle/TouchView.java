/*
 * Picks a color by touch. Touch points are scaled from view coordinates onto the background
 * bitmap, the pixel there is stored and reported to a ColorTouchListener, and a cursor bitmap is
 * drawn centered on the last touch. initView casts the background to BitmapDrawable and reads its
 * size, so the view needs a bitmap background when it is built. Down and move events sample a
 * color, up reports a release, and every event shows the cursor again and redraws.
 */
package com.miraria.android.painting.imageview.penstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.miraria.android.painting.R;

import unnamed.ColorTouchListener;

public class TouchView extends ImageView implements View.OnTouchListener {
    /**
     * The hidden cursor comes back on the next touch, because onTouch sets arrowDisabled to false.
     */
    public void setDisableArrow(boolean flag){
    	arrowDisabled=flag;
    	this.invalidate();
    }

	Bitmap colorBitmap;

    /**
     * Stored as double so the ratios in getPixelColor use floating division.
     */
    double bitmapWidth;
    double bitmapHeight;
    Bitmap cursorBitmap;
    private float touchX, touchY;
    int selectedColor;
    private boolean arrowDisabled;
    ColorTouchListener listener;
    
    public void setListener(ColorTouchListener listener) {
		this.listener = listener;
	}

	public TouchView(Context context, AttributeSet attrs,
	  int defStyle)
	{
	  super(context, attrs, defStyle);
	  initView();
	}
	
	public TouchView(Context context, AttributeSet attrs)
	{
	  super(context, attrs);
	  initView();
	}
	
	public TouchView(Context context)
	{
	  super(context);
	  initView();
	}
	
	  private void initView()
	  {
	    setOnTouchListener(this);

	    this.colorBitmap = ((BitmapDrawable)getBackground()).getBitmap();

	    this.bitmapWidth = this.colorBitmap.getWidth();
	    this.bitmapHeight = this.colorBitmap.getHeight();

	    this.cursorBitmap = BitmapFactory.decodeResource(super.getContext().getResources(), R.drawable.color_selector);
	  }
	  
	  @Override
	  protected void onMeasure(int width, int height)
	  {
	    // Takes the sizes from the specs whatever their mode, so the view fills the space its
	    // parent offers.
	    setMeasuredDimension(MeasureSpec.getSize(width), MeasureSpec.getSize(height));
	  }

	  @Override
	  protected void onDraw(Canvas canvas)
	  {
	    super.onDraw(canvas);
	    if((arrowDisabled==false)&&(this.cursorBitmap != null)){
	    	// Subtracting half the cursor size centers the cursor on the touch point.
	    	canvas.drawBitmap(this.cursorBitmap, this.touchX - this.cursorBitmap.getWidth() / 2, this.touchY - this.cursorBitmap.getHeight() / 2, null);
	    }
	  }
	  
	  /**
	   * Scales a view point to a bitmap pixel: with a 400-pixel-wide view and a 200-pixel-wide
	   * bitmap, x = 300 maps to column 150. A point outside the view keeps the last selected
	   * color.
	   */
	  private int getPixelColor(float x, float y){
		  int pixel=selectedColor;
		  
		  if ((x < 0) || (y < 0) || (x > getWidth()) || (y > getHeight()))
		    {
		      return selectedColor;
		    }
		  int xx= (int)(x * (bitmapWidth / getWidth()));
		  int yy= (int)(y * (bitmapHeight / getHeight()));
		  // x equal to getWidth passes the bounds test but scales to one past the last column, so
		  // this guard keeps the previous color then.
		  if ((xx < colorBitmap.getWidth()) && (yy < colorBitmap.getHeight()))
		    {
			  pixel=colorBitmap.getPixel(xx, yy);
		    }
		  return pixel;
	  }
	  
	  @Override
	  public boolean onTouch(View view, MotionEvent event)
	  {
		  // Any touch shows the cursor again.
		  arrowDisabled=false;
		  switch (event.getAction()) {
		  case MotionEvent.ACTION_UP:
			  if(listener!=null) listener.onTouchReleased("");
			  break;
			  
		  case MotionEvent.ACTION_DOWN:
		  case MotionEvent.ACTION_MOVE:
			  touchX=event.getX();
			  touchY=event.getY();
			  selectedColor=getPixelColor(touchX, touchY);
			  if(listener!=null) listener.onColorTouched(selectedColor);
			  break;
		} 
		invalidate();
		// Returning true consumes the down event, so the move and up events that follow reach this
		// listener.
		return true;
	    
	  }
	
}
