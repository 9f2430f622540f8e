package com.miraria.android.painting.imageview.colorstyle;

import android.content.Context;
import android.view.View;

/**
 * Alpha strip of the HSV selector; its listeners receive the alpha that it reports.
 */
public class HsvAlphaSelectorView extends View {

	public HsvAlphaSelectorView(Context context) {
		super(context);
	}
}
