/*
 * Colour swatch view that paints a white band, fills a rectangle inset by one dp inside it with
 * the chosen colour, and adds a blue outline when highlighted. setColor and setHighlight store
 * their value and invalidate, which triggers a repaint. The band's vertical margins come from a
 * dimension resource that ColorPickerView also uses for row padding.
 */
package com.miraria.android.painting.note.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

import com.miraria.android.painting.R;

import unnamed.BitmapUtils;

public class ColorButton extends View {
	private Paint fillPaint, strokePaint;
	private boolean highlighted;
	private int color, strokeInset, padding;

	public ColorButton(Context context) {
		super(context);
		fillPaint = new Paint();
		fillPaint.setStyle(Style.FILL_AND_STROKE);
		strokePaint = new Paint();
		strokePaint.setStyle(Style.STROKE);
		strokeInset = BitmapUtils.dpToPx(super.getContext(), 1);
		padding = getContext().getResources().getDimensionPixelOffset(R.dimen.note_add_folder_color_padding);
	}

	public void setBackgroundResourceId(int backgroundResourceId) {
		setBackgroundResource(backgroundResourceId);
	}

	public int getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	public void setHighlight(boolean highlight) {
		this.highlighted = highlight;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height spec is the width spec plus twice (padding + strokeInset), because the shift
		// binds after the addition. For example, padding 6 and inset 2 add 16 to the packed spec
		// value.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec + (padding + strokeInset << 1));
	}

	@Override
	public void draw(Canvas canvas) {
		fillPaint.setColor(Color.WHITE);
		// The band starts at y = padding and ends 2 * padding above the bottom, so the bottom gap
		// is twice the top gap.
		canvas.drawRect(0f, padding, getWidth(), getHeight() - (padding << 1), fillPaint);

		int inset = strokeInset;

		fillPaint.setColor(color);
		canvas.drawRect(strokeInset, padding + strokeInset, getWidth()
				- strokeInset, getHeight() - (padding << 1) - strokeInset,
				fillPaint);
		if (highlighted) {
			// The 5-pixel outline follows the same rectangle as the coloured fill, so half of its
			// width covers the fill's edge.
			strokePaint.setStrokeWidth(5);
			strokePaint
					.setColor(0xFF293DD0);
			canvas.drawRect(strokeInset, padding + strokeInset, getWidth()
					- strokeInset, getHeight() - (padding << 1) - strokeInset,
					strokePaint);
		}
		strokeInset = inset;
		// The superclass draws the background and onDraw after the swatch, so a background set
		// through setBackgroundResourceId paints over it.
		super.draw(canvas);
	}
}
