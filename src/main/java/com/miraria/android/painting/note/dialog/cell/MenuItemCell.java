/*
 * Row view that inflates cell_menu_item into itself and shows a title beside a radio-style on/off
 * icon.
 */
package com.miraria.android.painting.note.dialog.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miraria.android.painting.R;

public class MenuItemCell extends LinearLayout{
	private TextView titleView;
	private ImageView checkView;

	public MenuItemCell(Context context) {
		super(context);
		init();
	}

	public MenuItemCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init(){
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this LinearLayout makes the inflated views its children, so the
		// findViewById calls below can reach tvTitle and imvCheck.
		inflater.inflate(R.layout.cell_menu_item, this, true);
		
		titleView = (TextView) findViewById(R.id.tvTitle);
		checkView = (ImageView) findViewById(R.id.imvCheck);
	}
	
	/**
	 * Needs init to have run, which every constructor does; each call overwrites both the text and
	 * the icon.
	 */
	public void setData(String title, boolean isSelected){
		titleView.setText(title);
		checkView.setImageResource(isSelected ? R.drawable.rad_on : R.drawable.rad_off);		
	}
}
