/*
 * Draws a color swatch in three steps. First a full-size frame, red when highlighted and white
 * otherwise; then the color inset by 1dp; then three dark lines along the top and left edges, each
 * one pixel further in. setColor and setHighlight store state and call invalidate so the next draw
 * repaints.
 */
package com.miraria.android.painting.imageview.penstyle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import unnamed.BitmapUtils;

public class ColorButton extends View {

	private Paint paint = new Paint();
	private boolean highlighted;
	private int color;
	int inset;

	public ColorButton(Context context) {
		super(context);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		inset = BitmapUtils.dpToPx(super.getContext(), 1);
	}

	public void applyBackground(int background) {
		setBackgroundResource(background);
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	public void setHighlight(boolean flag) {
		highlighted = flag;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		if (highlighted) {
			paint.setColor(Color.RED);
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paint);
		} else {
			paint.setColor(0xffffffff);
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paint);
		}
		int boderInset = inset;
		paint.setColor(color);
		canvas.drawRect(inset, inset, this.getWidth() - inset, this.getHeight() - inset, paint);
		paint.setColor(0xff232323);
		// fading inner shadow along the top and left edges
		for (int i = 0; i < 120; i += 40) {
			// The loop runs for i = 0, 40 and 80, so the lines use alpha 165, 125 and 85.
			paint.setAlpha(165 - i);
			canvas.drawLine(inset, inset, inset, this.getHeight() - boderInset, paint);
			canvas.drawLine(inset, inset, this.getWidth() - boderInset, inset, paint);
			inset++;
		}
		// inset is restored here; without it each redraw would start three pixels further in.
		inset = boderInset;
		// Drawing before super.draw puts any background set through applyBackground on top of the
		// swatch.
		super.draw(canvas);
	}
}
