package com.miraria.android.painting.imageview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row of the pen style list: a black line, whose height the adapter sets to the size, on a
 * background that the adapter colours to show the selection.
 */
public class PenStyleItem extends FrameLayout {

	public View backgroundView;
	public View lineView;

	public PenStyleItem(Context context) {
		super(context);
		FrameLayout background = new FrameLayout(context);
		background.setPadding(20, 20, 20, 20);
		lineView = new View(context);
		lineView.setBackgroundColor(Color.BLACK);
		background.addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 10));
		addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		backgroundView = background;
	}
}
