package com.miraria.android.painting.imageview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miraria.android.painting.R;

import unnamed.ColorSelectionListener;

/**
 * Linear layout with {@link Button} elements, each of them representig a color
 * for the pen style view
 * 
 */
public class ColorStyleView extends LinearLayout implements View.OnClickListener {
	/**
	 * COLORS, normalBackgrounds and selectedBackgrounds are indexed in parallel, so all three must
	 * keep the same length and order.
	 */
	public static final int[] COLORS = { Color.WHITE, 0xffffea00, 0xffff7800, Color.RED, 0xff058cff, Color.BLACK };
	public final int[] normalBackgrounds = { R.drawable.droid_color_white_cell, R.drawable.droid_color_yellow_cell, R.drawable.droid_color_orga_cell,
			R.drawable.droid_color_red_cell, R.drawable.droid_color_blue_cell, R.drawable.droid_color_black_cell };
	public final int[] selectedBackgrounds = { R.drawable.droid_color_white_cell_selected, R.drawable.droid_color_yellow_cell_selected,
			R.drawable.droid_color_orga_cell_selected, R.drawable.droid_color_red_cell_selected, R.drawable.droid_color_blue_cell_selected,
			R.drawable.droid_color_black_cell_selected };

	public ColorSelectionListener listener;

	/**
	 * No orientation is set here, so LinearLayout's default horizontal orientation applies.
	 */
	public ColorStyleView(Context context) {
		super(context);

		/**
		 * Create a horizontal {@link LinearLayout} with colors
		 */
		for (int i = 0; i < COLORS.length; ++i) {
			Button colorButton = new Button(context);
			colorButton.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			colorButton.setBackgroundResource(normalBackgrounds[i]);
			colorButton.setOnClickListener(this);
			// The tag holds the color index as a string; onClick parses it back to pick
			// backgrounds and report the color.
			colorButton.setTag(i + "");
			addView(colorButton);
		}
	}

	public ColorStyleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(HORIZONTAL);

		/**
		 * Create a horizontal {@link LinearLayout} with colors
		 */
		for (int i = 0; i < COLORS.length; ++i) {
			Button colorButton = new Button(context);
			// Square buttons sized by integer division: 280 / 6 = 46 pixels each.
			colorButton.setLayoutParams(new LayoutParams(280 / COLORS.length, 280 / COLORS.length));
			colorButton.setBackgroundResource(normalBackgrounds[i]);
			colorButton.setOnClickListener(this);
			colorButton.setTag(i + "");
			addView(colorButton);
		}
	}

	@Override
	public void onClick(View v) {
		int currentColorId = Integer.parseInt(v.getTag().toString());

		// change background of old selected vew, by the non-selected background
		// resource
		for (int i = 0; i < getChildCount(); i++) {
			// Assumes child i is the button for color i; any other child added to this layout
			// would shift the indexing.
			getChildAt(i).setBackgroundResource(normalBackgrounds[i]);
		}
		// change background of newly selected view, by the selected background
		// resource
		v.setBackgroundResource(selectedBackgrounds[currentColorId]);

		// if someone is listening, forward the index of the current color
		if (listener != null) {
			// The listener receives the index into COLORS, not the color value itself.
			listener.onColorSelected(currentColorId);
		}
	}

}
