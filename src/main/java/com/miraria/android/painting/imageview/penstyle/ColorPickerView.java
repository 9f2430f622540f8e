/*
 * Builds a grid of color buttons and routes the chosen color to a SettingsListener. Preset buttons
 * get ids equal to their index in colorPatterns. The toggle and custom buttons get ids above that
 * range, which is how onClick tells them apart. Only selectedButton is highlighted. Choosing a
 * preset copies its color into customButton, so customButton holds the current color and is what
 * the listener reads. Colors touched on the TouchView arrive in onColorTouched and also land on
 * customButton; every listener call is skipped while no listener is set.
 */
package com.miraria.android.painting.imageview.penstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miraria.android.painting.R;

import unnamed.BitmapUtils;
import unnamed.ColorTouchListener;
import unnamed.SettingsListener;

/**
 * Grid of preset color buttons, plus a toggle that shows or hides the TouchView and a custom
 * button. The chosen color reaches the listener through onColorPicked.
 */
public class ColorPickerView extends LinearLayout implements View.OnClickListener, ColorTouchListener {

	private TouchView touchView;
	private LinearLayout colorPatternLayout;
	ColorButton customButton;
	ColorButton selectedButton;
	/**
	 * Fourteen entries, so preset ids run from 0 to 13.
	 */
	private final static int[] colorPatterns =
			{ Color.WHITE, -131283, -31907, -50341, -46647, -3504641, -13063937, -13408259,
					-16673746, -16488658, -5921371, -9211278, -13619152, Color.BLACK };
	/**
	 * Both this id and the custom button's id 1000 exceed the last preset index, which keeps them
	 * out of the preset branch of onClick.
	 */
	private static final int TOGGLE_BUTTON_ID = 1111;
	private SettingsListener listener;
	private boolean touchingColorArea;
	private int rowCount;
	private int columnCount;

	public void setListener(SettingsListener listener) {
		this.listener = listener;
	}

	public ColorPickerView(Context context) {
		super(context);
		initViews();
	}

	@SuppressLint("NewApi")
	public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.color_picker_view, this, true);
		touchView = (TouchView) findViewById(R.id.touchView);
		touchView.setListener(this);
		colorPatternLayout = (LinearLayout) findViewById(R.id.lnColorpattern);
		rowCount = 2;
		columnCount = 8;
		selectedButton = null;
		// Two rows of eight give sixteen slots for fourteen colors. Row 0 takes indexes 0 to 7,
		// and row 1 takes 8 to 13 before breaking at j = 6. The toggle and custom buttons are then
		// appended, so row 1 also ends with eight buttons.
		for (int i = 0; i < rowCount; i++) {
			boolean isLast;
			if (i == rowCount - 1) {
				isLast = true;
			} else {
				isLast = false;
			}
			LinearLayout row = createRow(isLast);
			colorPatternLayout.addView(row);
			int rowHeight = BitmapUtils.dpToPx(super.getContext(), 33);
			for (int j = 0; j < columnCount; j++) {
				if (columnCount * i + j >= colorPatterns.length) {
					break;
				}
				ColorButton colorButton = createColorButton(rowHeight, colorPatterns[i * columnCount + j], false);
				colorButton.setOnClickListener(this);
				colorButton.setId(i * columnCount + j);
				row.addView(colorButton);
			}
			if (isLast) {
				ColorButton btToggleColorPicker =
						createColorButton(rowHeight, R.drawable.select_color_button_bg, true);
				btToggleColorPicker.setOnClickListener(this);
				btToggleColorPicker.setId(TOGGLE_BUTTON_ID);
				row.addView(btToggleColorPicker);
				// Green is only a starting value; setInitColor and every pick overwrite it.
				customButton = createColorButton(rowHeight, Color.GREEN, false);
				customButton.setId(1000);
				customButton.setOnClickListener(this);
				row.addView(customButton);
			}
		}
	}

	private ColorButton createColorButton(int rowHeight, int color, boolean isBgColor) {
		ColorButton colorButton = new ColorButton(super.getContext());
		// Zero width with weight 1 splits the row width evenly among its buttons, each with a 3dp
		// right margin.
		LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, rowHeight);
		columnParams.weight = 1;
		columnParams.setMargins(0, 0, BitmapUtils.dpToPx(super.getContext(), 3), 0);
		colorButton.setLayoutParams(columnParams);
		if (isBgColor) {
			colorButton.setBackgroundResource(color);
		} else {
			colorButton.setColor(color);
		}
		return colorButton;
	}

	public LinearLayout createRow(boolean isLast) {
		LinearLayout row = new LinearLayout(super.getContext());
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int top = BitmapUtils.dpToPx(super.getContext(), 3);
		int rowPadding = BitmapUtils.dpToPx(super.getContext(), 1);
		if (!isLast) {
			rowParams.setMargins(rowPadding, top, 0, 0);
		} else {
			// Only the last row also gets a bottom margin.
			rowParams.setMargins(rowPadding, top, 0, top);
		}

		row.setLayoutParams(rowParams);
		return row;
	}

	public boolean isPickerVisible() {
		return touchView.getVisibility() == VISIBLE;
	}

	public void hidePicker() {
		touchView.setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == TOGGLE_BUTTON_ID) {
			// The toggle flips TouchView visibility and tells the listener the new state.
			if (touchView.getVisibility() == VISIBLE) {
				touchView.setVisibility(GONE);
				if (listener != null) {
					listener.onPickerVisibilityChanged(false);
				}
			} else {
				touchView.setVisibility(VISIBLE);
				if (listener != null) {
					listener.onPickerVisibilityChanged(true);
				}
			}
		} else if (v.getId() < colorPatterns.length) {
			if (v instanceof ColorButton) {
				ColorButton b = (ColorButton) v;
				// Clicking the button that is already selected does nothing, so no duplicate
				// onColorPicked is sent.
				if (!b.equals(selectedButton)) {
					if (selectedButton != null) {
						selectedButton.setHighlight(false);
					}
					b.setHighlight(true);
					selectedButton = b;
					// v.getId() indexes colorPatterns directly; this works because setId used the
					// same index when the button was built.
					int color = colorPatterns[v.getId()];
					customButton.setColor(color);
					if (listener != null) {
						listener.onColorPicked(customButton.getColor());
					}
					touchView.setDisableArrow(true);
				}
			}
		} else if (v == customButton) {
			if (!customButton.equals(selectedButton)) {
				if (selectedButton != null) {
					selectedButton.setHighlight(false);
				}
				customButton.setHighlight(true);
				selectedButton = customButton;
				if (listener != null) {
					listener.onColorPicked(customButton.getColor());
				}
				touchView.setDisableArrow(true);
			}
		}
	}

	@Override
	public void onColorTouched(int color) {
		// Called with a color picked on the TouchView. onTouchReleased clears the flag again.
		setTouchingColorArea(true);
		// Unlike onClick, a touch always updates customButton and notifies the listener, even when
		// it is already selected, so dragging keeps sending colors.
		if (!customButton.equals(selectedButton)) {
			if (selectedButton != null) {
				selectedButton.setHighlight(false);
			}
			customButton.setHighlight(true);
			selectedButton = customButton;
		}
		customButton.setColor(color);
		if (listener != null) {
			listener.onColorPicked(color);
		}
	}

	@Override
	public void onTouchReleased(String text) {
		setTouchingColorArea(false);
	}

	/**
	 * Rebuilding the color from red, green and blue drops the alpha; for example, 0x80FF0000
	 * becomes 0xFFFF0000. Unlike the click paths, this method calls no listener.
	 */
	public void setInitColor(int color) {
		int r = Color.red(color);
		int b = Color.blue(color);
		int g = Color.green(color);
		if (!customButton.equals(selectedButton)) {
			if (selectedButton != null) {
				selectedButton.setHighlight(false);
			}
			customButton.setHighlight(true);
			selectedButton = customButton;
		}
		touchView.setDisableArrow(true);
		customButton.setColor(Color.rgb(r, g, b));
	}

	/**
	 * True from onColorTouched until onTouchReleased.
	 */
	public boolean isTouchingColorArea() {
		return touchingColorArea;
	}

	public void setTouchingColorArea(boolean touchingColorArea) {
		this.touchingColorArea = touchingColorArea;
	}
}
