package com.miraria.android.painting.imageview.colorstyle;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

/**
 * HSV colour selector. Holds the saturation/value view and tells its listener each colour that it
 * computes from it.
 */
public class HsvSelectorView extends LinearLayout {

	public interface OnColorChangedListener {
		void colorChanged(int color, boolean fromUser);
	}

	public OnColorChangedListener listener;

	private final HsvColorValueView valueView;

	public HsvSelectorView(Context context) {
		super(context);
		valueView = new HsvColorValueView(context);
		addView(valueView);
	}

	public static HsvColorValueView getValueView(HsvSelectorView selector) {
		return selector.valueView;
	}

	/**
	 * The colour of the value view's hue, saturation and value; opaque or fully transparent.
	 */
	public static int computeColor(HsvSelectorView selector, boolean opaque) {
		return Color.HSVToColor(opaque ? 0xff : 0, selector.valueView.hsv);
	}

	public static void dispatchColorChanged(HsvSelectorView selector, int color, boolean fromUser) {
		if (selector.listener != null) {
			selector.listener.colorChanged(color, fromUser);
		}
	}
}
