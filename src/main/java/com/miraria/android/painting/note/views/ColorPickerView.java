/*
 * Single row of preset pen-colour swatches in which at most one is meant to be highlighted. init
 * builds the row, gives each ColorButton its preset index as its view id, and highlights the
 * button that matches the default colour. A click maps the view id back to PRESET_COLORS, moves
 * the highlight and notifies the listener. setSelectedColor moves the highlight from code and does
 * not notify.
 */
package com.miraria.android.painting.note.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.miraria.android.painting.R;

import unnamed.BitmapUtils;
import unnamed.ColorChangeListener;
import unnamed.PenColor;

public class ColorPickerView extends LinearLayout implements View.OnClickListener {
	private LinearLayout rowLayout;
	private ColorButton selectedButton;
	private int colorCount;
	private ColorChangeListener listener;
	/**
	 * A colour's index in this array is also the view id of its button, which is how onClick and
	 * setSelectedColor find colours and buttons.
	 */
	private static final int[] PRESET_COLORS = new int[] { PenColor.VALUE1.getColor(),
			PenColor.VALUE2.getColor(), PenColor.VALUE3.getColor(),
			PenColor.VALUE4.getColor(), PenColor.VALUE5.getColor(), PenColor.VALUE6.getColor() };

	public void setListener(ColorChangeListener l) {
		this.listener = l;
	}

	public ColorPickerView(Context context) {
		super(context);
		init(context);
	}

	@SuppressLint("NewApi")
	public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public int getDefaultColor() {
		return PenColor.VALUE1.getColor();
	}

	/**
	 * The old highlight is cleared even when the colour matches no preset. In that case no button
	 * is selected. The listener is not called here.
	 */
	public void setSelectedColor(int color) {
		if (selectedButton != null) {
			// Unset the current selected color
			selectedButton.setHighlight(false);
			selectedButton = null;
		}

		for (int i = 0; i < PRESET_COLORS.length; i++) {
			if (PRESET_COLORS[i] == color) {
				// Set requested color
				ColorButton newSelectedButton = (ColorButton) findViewById(i);
				if (newSelectedButton != null) {
					newSelectedButton.setHighlight(true);
					selectedButton = newSelectedButton;
				}
			}
		}
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);

		rowLayout = new LinearLayout(context);
		// The outer vertical layout holds only rowLayout, which gets the horizontal padding and
		// holds the single row of buttons.
		addView(rowLayout);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		int paddingPx = context.getResources().getDimensionPixelOffset(R.dimen.note_add_folder_color_padding);
		rowLayout.setPadding(paddingPx, 0, paddingPx, 0);
		rowLayout.setLayoutParams(layoutParams);

		// The loop is bounded by both colorCount and the array length, so it can never index past
		// PRESET_COLORS.
		colorCount = 6;
		selectedButton = null;

		LinearLayout row = createRow(false);
		rowLayout.addView(row);
		int colorSizePx = BitmapUtils.dpToPx(super.getContext(), 40);
		for (int n = 0; n < colorCount && n < PRESET_COLORS.length; n++) {
			ColorButton button = createColorButton(colorSizePx,
					PRESET_COLORS[n], false);
			
			button.setOnClickListener(this);
			// The id ties the button to its index in PRESET_COLORS for the lookups in onClick and
			// setSelectedColor.
			button.setId(n);

			// Only the default colour starts highlighted; the listener is not called at build
			// time.
			if (PRESET_COLORS[n] == getDefaultColor()) {
				button.setHighlight(true);
				selectedButton = button;
			}


			row.addView(button);
		}
	}

	private ColorButton createColorButton(int size, int color,
			boolean isDrawable) {
		ColorButton button = new ColorButton(super.getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0, size);
		layoutParams.weight = 1;
		layoutParams.setMargins(0, 0, BitmapUtils.dpToPx(super.getContext(), 3), 0);
		button.setLayoutParams(layoutParams);

		// When true, color is used as a drawable resource id instead; init always passes false.
		if (isDrawable) {
			button.setBackgroundResourceId(color);
		} else {
			button.setColor(color);
		}
		return button;
	}

	/**
	 * A row gets a 1 dp left margin and a 3 dp top margin, plus a 3 dp bottom margin only when
	 * asked.
	 */
	public LinearLayout createRow(boolean hasBottomMargin) {
		LinearLayout row = new LinearLayout(super.getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = BitmapUtils.dpToPx(super.getContext(), 3);
		int left = BitmapUtils.dpToPx(super.getContext(), 1);
		if (!hasBottomMargin) {
			layoutParams.setMargins(left, margin, 0, 0);
		} else {
			layoutParams.setMargins(left, margin, 0, margin);
		}
		row.setLayoutParams(layoutParams);
		return row;
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		// Views whose id is past the presets, or that are not ColorButtons, are ignored.
		if (index >= PRESET_COLORS.length
				|| !(v instanceof ColorButton)) {
			return;
		}

		ColorButton clickedButton = (ColorButton) v;
		// Clicking the button that is already selected changes nothing and sends no callback.
		if (!clickedButton.equals(selectedButton)) {
			// Unset the current selected color
			if (selectedButton != null) {
				selectedButton.setHighlight(false);
			}

			// Set requested color
			clickedButton.setHighlight(true);
			selectedButton = clickedButton;

			// The colour is looked up by view id, which matches the preset index assigned in init.
			int color = PRESET_COLORS[v.getId()];
			if (listener != null) {
				listener.onColorChanged(color);
			}
		}
	}

}
