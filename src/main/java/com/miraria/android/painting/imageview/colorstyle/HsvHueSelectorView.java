package com.miraria.android.painting.imageview.colorstyle;

import android.content.Context;
import android.view.View;

/**
 * Hue strip of the HSV selector; its listeners receive the hue that it reports.
 */
public class HsvHueSelectorView extends View {

	public HsvHueSelectorView(Context context) {
		super(context);
	}
}
