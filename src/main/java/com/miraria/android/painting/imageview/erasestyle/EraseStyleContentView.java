/*
 * Lets the user pick an eraser width from a seek bar and clear the whole drawing. Construction
 * inflates the layout and builds two round-capped stroke paints: an eraser paint with CLEAR
 * transfer mode, and a plain paint for the PreviewLineView sample. Both are sized from the bar's
 * starting progress. Each progress change converts the value with SizeConverter, puts the same
 * width on both paints, hands the preview paint back to the preview and passes the eraser paint to
 * the listener. The clear button forwards to listener.clearAll(); with no listener set, both
 * events only update this view.
 */
package com.miraria.android.painting.imageview.erasestyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.miraria.android.painting.R;
import com.miraria.android.painting.imageview.penstyle.PreviewLineView;

import unnamed.SizeConverter;
import unnamed.PaintListener;

public class EraseStyleContentView extends LinearLayout implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {

	private SeekBar sizeSeekBar;
	private View clearAllButton;
	private Paint eraserPaint, previewPaint;
	private PreviewLineView previewLine;
	private PaintListener listener;

	public void setListener(PaintListener listener) {
		this.listener = listener;

	}

	public Paint getEraserPaint() {
		return eraserPaint;
	}

	@SuppressLint("NewApi")
	public EraseStyleContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public EraseStyleContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public EraseStyleContentView(Context context) {
		super(context);
		initViews();
	}

	private void initEraserPaint() {
		eraserPaint = new Paint();
		eraserPaint.setAntiAlias(true);
		eraserPaint.setDither(true);
		// CLEAR makes every pixel under the stroke transparent instead of painting a color, which
		// is what turns this paint into an eraser.
		eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		eraserPaint.setStyle(Paint.Style.STROKE);
		eraserPaint.setStrokeJoin(Paint.Join.ROUND);
		eraserPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	private void initPreviewPaint() {
		previewPaint = new Paint();
		previewPaint.setAntiAlias(true);
		previewPaint.setDither(true);
		previewPaint.setStyle(Paint.Style.STROKE);
		previewPaint.setStrokeJoin(Paint.Join.ROUND);
		previewPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	private void initViews() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.erase_style_content_view, this, true);
		sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
		previewLine = (PreviewLineView) findViewById(R.id.previewLine);
		clearAllButton = (Button) findViewById(R.id.btClearAll);
		clearAllButton.setOnClickListener(this);
		sizeSeekBar.setOnSeekBarChangeListener(this);
		initEraserPaint();
		initPreviewPaint();
		previewLine.setPainBrush(previewPaint, false);
		// Both widths get one pixel on top of the converted size, the same rule onProgressChanged
		// uses, so the starting width and later widths agree.
		eraserPaint.setStrokeWidth(SizeConverter.toPixelSize(sizeSeekBar.getProgress(), getContext()) + 1);
		previewPaint.setStrokeWidth(SizeConverter.toPixelSize(sizeSeekBar.getProgress(), getContext()) + 1);
	}

	@Override
	public void onClick(View v) {
		if (v == clearAllButton && listener != null) {
			listener.clearAll();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is ignored, so progress set from code resizes the brushes just as a drag does.
		int size = SizeConverter.toPixelSize(progress, getContext());
		eraserPaint.setStrokeWidth(size + 1);
		previewPaint.setStrokeWidth(size + 1);
		previewLine.setPainBrush(previewPaint, false);
		if (listener != null) {
			// The listener receives the same eraserPaint instance on every change.
			listener.setPaint(eraserPaint);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// do nothing
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// do nothing
	}
}
