/*
 * Inflates the penstyle_view_container layout into itself and exposes its exit button, list,
 * colour chooser and title as public fields found by id, for other code to wire up.
 */
package com.miraria.android.painting.imageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miraria.android.painting.R;

public class PenStyleViewContainer extends LinearLayout {

	public Button exitButton;
	public ColorStyleView colorChooser;
	public ListView listView;
	public TextView titleView;

	public PenStyleViewContainer(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true makes the inflated views children of this layout, so findViewById
		// finds them straight away.
		li.inflate(R.layout.penstyle_view_container, this, true);

		exitButton = (Button) findViewById(R.id.btExit);
		listView = (ListView) findViewById(R.id.listview);
		colorChooser = (ColorStyleView) findViewById(R.id.colorChoose);
		titleView = (TextView) findViewById(R.id.tvTitle);

	}

}
