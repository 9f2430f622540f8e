package com.miraria.android.painting.imageview;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Row of the memo size list: a sample text, whose size and background the adapter sets.
 */
public class TextStyleItem extends FrameLayout {

	public TextView textView;

	public TextStyleItem(Context context) {
		super(context);
		textView = new TextView(context);
		textView.setText("Memo");
		textView.setTextColor(Color.BLACK);
		textView.setPadding(20, 20, 20, 20);
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
