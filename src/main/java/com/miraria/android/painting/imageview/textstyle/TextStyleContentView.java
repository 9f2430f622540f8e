/*
 * Builds the text-style panel from a layout: a color picker, a size seek bar, an exit button and a
 * PreviewLineView in text mode. A single Paint, textPaint, holds the settings: the seek bar sets
 * its stroke width, a picked color sets its color, and each change redraws the preview and passes
 * the same Paint to the PaintChangeListener. The preview's text mode takes its text size from the
 * stroke width and sets the paint's style and alignment, so the Paint the listener receives has
 * been changed by the preview too. Exit clicks and picker visibility changes are forwarded to the
 * listener.
 */
package com.miraria.android.painting.imageview.textstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.miraria.android.painting.R;
import com.miraria.android.painting.imageview.penstyle.ColorPickerView;
import com.miraria.android.painting.imageview.penstyle.PreviewLineView;
import com.miraria.android.painting.views.ColorPickerScrollView;

import unnamed.SizeConverter;
import unnamed.PaintChangeListener;
import unnamed.SettingsListener;

/**
 * A custom view group holding the widgets that set the color and size of a text style.
 */
public class TextStyleContentView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SettingsListener {

	public static final int MODE_NORMAL = 1;

	public static final int MODE_BOLD = 2;

	public static final int MODE_ITALIC = 3;

	public static final int MODE_UNDERLINE = 4;

	public static final int MODE_STRIKE = 5;
	
	/** Default color of a line */
	private static final int DEFAULT_COLOR = Color.BLACK;
	
	/** Preview line instance */
	private PreviewLineView previewLine;
	
	private SeekBar sizeSeekBar;
	
	private ColorPickerView colorPicker;
	
	private Paint textPaint;
	
	private PaintChangeListener listener;

	/**
	 * Returns the live Paint, so changes made by the caller also reach the preview and the
	 * listener.
	 */
	public Paint getPaint() {
		return textPaint;
	}
	
	public ColorPickerView getColorPicker() {
		return colorPicker;
	}

	public void setListener(PaintChangeListener listener) {
		this.listener = listener;
	}

	public TextStyleContentView(Context context) {
		super(context);
		initViews();
	}

	@SuppressLint("NewApi")
	public TextStyleContentView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public TextStyleContentView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Initialize all widgets needed for content view
	 */
	private void initViews() {
		((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.text_style_content_view, this, true);
		// The picker reports picked colors and visibility changes back through this class's
		// SettingsListener methods.
		colorPicker = (ColorPickerView) findViewById(R.id.colorPickerView);
		colorPicker.setListener(this);

		ColorPickerScrollView scrollView = (ColorPickerScrollView)findViewById(R.id.mScroller);
		scrollView.setColorPickerView(colorPicker);

		sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
		sizeSeekBar.setOnSeekBarChangeListener(this);
		findViewById(R.id.btExit).setOnClickListener(this);
		setSeekBarColor(sizeSeekBar, DEFAULT_COLOR);

		// textPaint must exist before the color and width below are set on it.
		initPaint();
		colorPicker.setInitColor(DEFAULT_COLOR);
		
		textPaint.setColor(DEFAULT_COLOR);
		// The added 1 matches onProgressChanged, so the starting width and later widths follow the
		// same formula.
		int strokeWidth = SizeConverter.scaleSize(sizeSeekBar.getProgress(), getContext()) + 1;
		textPaint.setStrokeWidth(strokeWidth);
		
		previewLine = (PreviewLineView) findViewById(R.id.previewLine);
		// The mode is set before setPainBrush, since the preview only draws in the mode set at the
		// time of that call.
		previewLine.setMode(PreviewLineView.MODE_TEXT);
		// Gives the preview its paint before its first layout, which draws the sample text with
		// it.
		previewLine.setPainBrush(textPaint, false);
	}
	
	/**
	 * Initialize initial paint
	 */
	private void initPaint() {
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		// STROKE holds only until the preview draws, since text mode sets this same Paint to FILL.
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setStrokeJoin(Paint.Join.ROUND);
		textPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The width is recomputed whether or not fromUser is true, so progress set in code also
		// updates the paint.
		int scaleWidth = SizeConverter.scaleSize(progress, getContext());
		textPaint.setStrokeWidth(scaleWidth + 1);
		previewLine.setPainBrush(textPaint, false);
		if (listener != null) {
			listener.setPaint(this.textPaint);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	/**
	 * Assumes the progress drawable is a LayerDrawable whose progressshape layer is a
	 * ClipDrawable; SRC_IN tints that layer's pixels with the color.
	 */
	@SuppressWarnings("deprecation")
	private void setSeekBarColor(SeekBar seekBar, int color)
	  {
	    ((ClipDrawable)((LayerDrawable)seekBar.getProgressDrawable()).findDrawableByLayerId(R.id.progressshape)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
	  }

	  /**
	   * Rebuilding the color from its red, green and blue parts drops its alpha, so the tint is
	   * always opaque.
	   */
	  private void setSeekBarColorRgb(SeekBar seekBar, int color)
	  {
	    int red = Color.red(color);
	    int blue = Color.blue(color);
	    int green = Color.green(color);
	    ((ClipDrawable)((LayerDrawable)seekBar.getProgressDrawable()).findDrawableByLayerId(R.id.progressshape)).setColorFilter(Color.rgb(red, green, blue), PorterDuff.Mode.SRC_IN);
	  }

	@Override
	public void onClick(View view)
	  {
		// Any view other than btExit that has this as its click listener reports the picker's
		// current visibility.
		switch (view.getId()) {
		    case R.id.btExit:
		    	if(listener!=null) listener.close();
		    	break;
		    	
		    default:
		    	if(listener!=null) listener.onPickerVisibilityChanged(colorPicker.isPickerVisible());
		    	break;
		}
	  }
	
	  @Override
	  public void onPickerVisibilityChanged(boolean enable){
		  if(listener!=null) listener.onPickerVisibilityChanged(enable);
	  }
	 

	  /**
	   * Color.rgb sets alpha to 255, so a picked 0x80FF0000 becomes 0xFFFF0000 and the text paint
	   * is always opaque.
	   */
	  @Override
	  public void onColorPicked(int color)
	  {
	    int red = Color.red(color);
	    int blue = Color.blue(color);
	    int green = Color.green(color);

	    textPaint.setColor(Color.rgb(red, green, blue));
	    previewLine.setPainBrush(textPaint, false);
	    setSeekBarColorRgb(sizeSeekBar, Color.rgb(red, green, blue));
	    // The listener receives the same Paint instance the preview draws with, not a copy.
	    if(listener!=null) listener.setPaint(textPaint);
	  }
	  

}
