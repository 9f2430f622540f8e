package com.miraria.android.painting.imageview.colorstyle;

import android.content.Context;
import android.view.View;

/**
 * Saturation and value part of the HSV selector. Keeps hue, saturation and value; the selector
 * reads them to compute its colour.
 */
public class HsvColorValueView extends View {

	final float[] hsv = { 0f, 1f, 1f };

	public HsvColorValueView(Context context) {
		super(context);
	}

	public void setHue(float hue) {
		hsv[0] = hue;
	}
}
