/*
 * Draws a diagonal ribbon across the top-left corner of the view, with a label rotated along it
 * that names a file type. setType picks the ribbon colour and text from a numeric type code and
 * ignores unknown codes. The ribbon lies between two 45-degree lines: the inner one runs from (0,
 * cornerSize) to (cornerSize, 0), and the outer one sits further out by the text height plus twice
 * cornerPadding. The label is rotated by -45 degrees about a point found by intersecting lines.
 */
package com.miraria.android.painting.note.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BitmapUtils;

public class LabelFileView extends View {
	private Paint textPaint;
	private Paint shapePaint;
	private Path path;
	private Rect textBounds;

	int webColor = 0xFF8C29E0;
	int textColor = 0xFF8C29E0;
	int drawColor = 0xFF07C9AB;

	/**
	 * Field initialisers run after the super constructor, so the context is available; these dp
	 * sizes become fixed pixel values at construction.
	 */
	private int cornerSize = BitmapUtils.dpToPx(super.getContext(), 20);
	private int cornerPadding = BitmapUtils.dpToPx(super.getContext(), 10);
	private int labelTextColor = Color.WHITE;
	private int currentColor = webColor;
	private int borderColor = 0xFF360480;

	/**
	 * Passed straight to setTextSize, so it is 20 pixels with no density scaling.
	 */
	private int textSize = 20;
	private String labelText = "DRAW";

	public LabelFileView(Context context) {
		super(context);
		init();
	}

	public LabelFileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LabelFileView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		textPaint = new Paint();
		shapePaint = new Paint();
		shapePaint.setAntiAlias(true);
		textPaint.setAntiAlias(true);
		textBounds = new Rect();
		path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		textPaint.setTextSize(textSize);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.getTextBounds(labelText, 0, labelText.length(), textBounds);

		path.reset();
		// Outline of the band: if cornerSize is 20, the text is 14 high and cornerPadding is 10,
		// the band runs from the line x + y = 20 to the line x + y = 54.
		path.moveTo(0, cornerSize);
		path.lineTo(cornerSize, 0);
		path.lineTo(cornerSize + textBounds.height() + (cornerPadding << 1), 0);
		path.lineTo(0, cornerSize + textBounds.height() + (cornerPadding << 1));
		shapePaint.setColor(currentColor);
		canvas.drawPath(path, shapePaint);
		shapePaint.setColor(borderColor);
		// Darker edge drawn along the outer diagonal of the band.
		canvas.drawLine(cornerSize + textBounds.height() + (cornerPadding << 1), 0, 0, cornerSize + textBounds.height() + (cornerPadding << 1), shapePaint);

		// L1 : y = ax + b
		float x1 = cornerSize;
		float y1 = cornerSize + textBounds.height() + (cornerPadding << 1);
		float x2 = cornerSize;
		float y2 = cornerSize + textBounds.height() + (cornerPadding << 1);
		float x3 = cornerSize + textBounds.height() / 2f + cornerPadding;
		float y3 = cornerSize + textBounds.height() / 2f + cornerPadding;

		// Example with cornerSize 20, text height 14 and cornerPadding 10: a1 = -2.7, b1 = 54, a2
		// ≈ -0.37, x0 ≈ 14.6 and y0 ≈ 1, so a3 = -1 gives x4 = y4 ≈ 18.5. That point is where the
		// diagonal y = x meets the band's centre line x + y = 37.
		float a1 = (y1 - 0f) / (0f - x1);
		float b1 = 0f - a1 * x1;

		float a2 = (0f - x2) / (y2 - 0f);
		float x0 = (x2 - a2 * 0f - b1) / (a1 - a2);
		float y0 = (b1 + a1 * x0) / x0;

		float a3 = (y3 - 0f) / (0f - x3);

		float x4 = (0f - a3 * x3 - 0f) / (y0 - a3);
		float y4 = x4 * y0;
		// The text is centred on x4 and shifted by fixed pixel offsets; textBounds.width() / 2 is
		// integer division.
		float x = x4 - textBounds.width() / 2 + 8;
		float y = y4 + textBounds.height() / 2 + 6;

		// The rotation pivots at x4 and the text baseline y, so the label lies along the band.
		canvas.rotate(-45, x4, y);
		textPaint.setColor(labelTextColor);
		canvas.drawText(labelText, x, y, textPaint);
		canvas.restore();
	}

	/**
	 * Codes 4 and 5 share one case, as do 6 and 7; any other code leaves the colour and text as
	 * they were. The colour values for WEB and TEXT are equal.
	 */
	public void setType(int type) {
		switch (type) {
		case 3:
			currentColor = webColor;
			labelText = "WEB";
			invalidate();
			break;
		case 4:
		case 5:
			currentColor = textColor;
			labelText = "TEXT";
			invalidate();
			break;
		case 6:
		case 7:
			currentColor = drawColor;
			labelText = "DRAW";
			invalidate();
			break;
		default:break;
		}
	}

}
