/*
 * A RelativeLayout that holds an EditText framed by four coloured border strips, with an arrows
 * handle centred above them. Touch code casts the layout params to FrameLayout.LayoutParams, so
 * the view must sit in a FrameLayout. Dragging the left or right border changes the width; the
 * left border also shifts the left margin. Dragging the top border, the bottom border or the
 * arrows moves the view by changing its margins. Text edits that change the line count recompute
 * the height, and captureBitmap returns the EditText's drawing cache. Only the Context-only
 * constructor builds the children.
 */
package com.miraria.android.painting.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miraria.android.painting.R;

public class EditTextMoverView extends RelativeLayout implements TextWatcher, View.OnTouchListener {

	/**
	 * Smallest width, in pixels, that a side-border drag may leave.
	 */
	public static final int MIN_SIZE = 10;

	/**
	 * onTouch switches on these ids to tell which child was touched; they only need to be unique
	 * among this view's children.
	 */
	private static final int LEFT_BORDER_ID = 65793;
	private static final int RIGHT_BORDER_ID = 65794;
	private static final int TOP_BORDER_ID = 65795;
	private static final int BOTTOM_BORDER_ID = 65796;
	private static final int TEXT_ID = 65797;
	private static final int ARROWS_ID = 65798;
	private static final int BORDER_COLOR = 0xffa29885;

	/**
	 * Touch start point. It holds raw screen coordinates for the move handles and coordinates
	 * local to the touched view for the side borders.
	 */
	private int touchX, touchY;
	private final int borderWidth;
	/**
	 * Static, so every instance shares these sizes, and each call to initViews or measureText
	 * overwrites them for all instances.
	 */
	private static int measuredHeight;
	private static int measuredWidth;
	/**
	 * Line count used when the height was last recomputed; the height is only recalculated when
	 * the EditText reports a different count.
	 */
	private int lastLineCount = 1;
	/**
	 * Layout params read on ACTION_DOWN or in afterTextChanged, then changed in place and applied
	 * again with setLayoutParams.
	 */
	private FrameLayout.LayoutParams params;

	private EditText editText;

	public EditTextMoverView(Context context) {
		super(context);

		borderWidth = (int) context.getResources().getDimension(R.dimen.mover_view_border_width);
		initViews(context);
	}

	/**
	 * Unlike the Context-only constructor, this one adds no children, so editText stays null and
	 * the text methods must not be called on a view built this way.
	 */
	public EditTextMoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderWidth = (int) context.getResources().getDimension(R.dimen.mover_view_border_width);
	}

	public EditTextMoverView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		borderWidth = (int) context.getResources().getDimension(R.dimen.mover_view_border_width);
	}

	/**
	 * Initialize the editText according to the margins etc..
	 */
	private void configureEditText(EditText tv) {
		LayoutParams tvParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// The top margin is three border widths: two for the arrows handle and one for the top
		// border. With borderWidth 10 the margins are 10, 30, 10 and 10.
		tvParams.setMargins(borderWidth, (borderWidth * 2) + borderWidth, borderWidth, borderWidth);
		tv.setLayoutParams(tvParams);
		tv.addTextChangedListener(this);
		// captureBitmap reads getDrawingCache, which needs the cache enabled.
		tv.setDrawingCacheEnabled(true);
		tv.setId(TEXT_ID);
		tv.setHint(R.string.insert_text_hint);
		// A null background removes the EditText's default frame, so only the border strips
		// outline the text.
		tv.setBackgroundDrawable(null);
	}

	private void initViews(Context context) {
		editText = new EditText(context);
		editText.setPadding(0, 0, 0, 0);
		configureEditText(editText);
		// Measures the empty, hinted field with no size limit and stores its natural size in the
		// shared static fields.
		editText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		measuredHeight = editText.getMeasuredHeight();
		measuredWidth = editText.getMeasuredWidth();
		configureEditText(editText);
		addView(editText);
		// The borders are added after the EditText, so they are drawn above it.
		addBorders(context);
	}

	/**
	 * Measure the text field with unspecified constraints.
	 * 
	 * @return a {@link Point} with the information about the size
	 */
	public Point measureText() {
		Point textSize = new Point();
		// Updates the shared static sizes as a side effect, as well as returning them.
		editText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		measuredHeight = editText.getMeasuredHeight();
		measuredWidth = editText.getMeasuredWidth();
		textSize.y = measuredHeight;
		textSize.x = measuredWidth;
		return textSize;
	}

	public EditText getEditText() {
		return editText;
	}

	public String getText() {
		return editText.getText().toString();
	}

	/**
	 * Hides the cursor and drops composing text so neither shows in the captured image; the cursor
	 * is not made visible again here, and getDrawingCache can return null when the cache cannot be
	 * built.
	 */
	public Bitmap captureBitmap() {
		editText.setCursorVisible(false);
		editText.clearComposingText();
		return editText.getDrawingCache();
	}

	public void setTextColor(int color) {
		editText.setTextColor(color);
	}

	public void setText(String text) {
		editText.setText(text);
		editText.setScroller(null);
	}

	public void setTextSize(float fontSize) {
		editText.setTextSize(fontSize);
	}

	private void addBorders(Context context) {
		View arrows = new View(context);
		// The arrows handle is a square two border widths wide at the top centre; the side and top
		// borders use BELOW ARROWS_ID, so the frame starts under the handle.
		LayoutParams arrowsParams = new LayoutParams(borderWidth * 2, borderWidth * 2);
		arrowsParams.addRule(ALIGN_PARENT_TOP);
		arrowsParams.addRule(CENTER_HORIZONTAL);
		arrows.setId(ARROWS_ID);
		arrows.setBackgroundResource(R.drawable.mover_arrows_v2);
		arrows.setLayoutParams(arrowsParams);
		arrows.setOnTouchListener(this);

		View leftBorder = new View(context);
		leftBorder.setId(LEFT_BORDER_ID);
		LayoutParams leftBorderParams = new LayoutParams(borderWidth, LayoutParams.MATCH_PARENT);
		leftBorderParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftBorderParams.addRule(BELOW, ARROWS_ID);
		leftBorder.setBackgroundColor(BORDER_COLOR);
		leftBorder.setLayoutParams(leftBorderParams);
		leftBorder.setOnTouchListener(this);

		View rightBorder = new View(context);
		rightBorder.setId(RIGHT_BORDER_ID);
		LayoutParams rightBorderParams = new LayoutParams(borderWidth, LayoutParams.MATCH_PARENT);
		rightBorderParams.addRule(ALIGN_PARENT_RIGHT);
		rightBorderParams.addRule(BELOW, ARROWS_ID);
		rightBorder.setBackgroundColor(BORDER_COLOR);
		rightBorder.setLayoutParams(rightBorderParams);
		rightBorder.setOnTouchListener(this);

		View topBorder = new View(context);
		topBorder.setId(TOP_BORDER_ID);
		LayoutParams topBorderParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, borderWidth);
		topBorderParams.addRule(BELOW, ARROWS_ID);
		topBorder.setBackgroundColor(BORDER_COLOR);
		topBorder.setLayoutParams(topBorderParams);
		topBorder.setOnTouchListener(this);

		View bottomBorder = new View(context);
		bottomBorder.setId(BOTTOM_BORDER_ID);
		LayoutParams bottomBorderParams = new LayoutParams(LayoutParams.MATCH_PARENT, borderWidth);
		bottomBorderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBorder.setBackgroundColor(BORDER_COLOR);
		bottomBorder.setLayoutParams(bottomBorderParams);
		bottomBorder.setOnTouchListener(this);

		// RelativeLayout resolves the BELOW rules by id, whatever the order in which children are
		// added; adding the arrows last draws them above the borders.
		addView(leftBorder);
		addView(topBorder);
		addView(rightBorder);
		addView(bottomBorder);
		addView(arrows);
	}

	/**
	 * Returns true for every event so that the touched child keeps receiving the ACTION_MOVE
	 * events of its gesture.
	 */
	public boolean onTouch(View v, MotionEvent mv) {
		switch (mv.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case TOP_BORDER_ID:
			case BOTTOM_BORDER_ID:
			case ARROWS_ID:
				// The move handles use raw coordinates because the whole view shifts while
				// dragging, which would make local coordinates drift with it.
				touchX = (int) mv.getRawX();
				touchY = (int) mv.getRawY();
				break;
			default:
				// The side borders use local coordinates and never reset the start point. After
				// each resize the border moves under the finger, so its local x returns to the
				// start. For example, a press at x = 5 followed by a 20 px drag gives x = 25 and
				// dx = 20; once laid out, x is 5 again.
				touchX = (int) mv.getX();
				touchY = (int) mv.getY();
				break;

			}
			params = (FrameLayout.LayoutParams) getLayoutParams();
			break;
		case MotionEvent.ACTION_MOVE:
			switch (v.getId()) {
			case LEFT_BORDER_ID: {
				int dx = (int) mv.getX() - touchX;
				int width = params.width;
				int leftMargin = params.leftMargin + dx;
				width -= dx;
				if (width >= MIN_SIZE) {
					params.width = width;
					params.leftMargin = leftMargin;
					if (lastLineCount != editText.getLineCount()) {
						// Height is lines × line height + 4 × borderWidth + 5. For example, 2
						// lines of 40 px with borderWidth 10 give 80 + 40 + 5 = 125.
						// afterTextChanged uses the same formula without the extra 5.
						params.height = editText.getLineCount() * editText.getLineHeight() + (borderWidth << 2)+5; // magic number 5 is added
						lastLineCount = editText.getLineCount();
					}
				}
			}
				break;
			case RIGHT_BORDER_ID:
				// The new width is the old width plus the finger's offset from the start point.
				// With width 200 and a drag of 15 px the width becomes 215; results under MIN_SIZE
				// are ignored.
				int widthRight = (int) mv.getX() - touchX + params.width;

				if (widthRight >= MIN_SIZE) {
					params.width = widthRight;
					if (lastLineCount != editText.getLineCount()) {
						params.height = editText.getLineCount() * editText.getLineHeight() + (borderWidth << 2) + 5;  // magic number 5 is added
						lastLineCount = editText.getLineCount();
					}
				}
				break;
			case TOP_BORDER_ID:
			case BOTTOM_BORDER_ID:
			case ARROWS_ID:
				// Moves the view by the raw finger delta, then stores the current point so that
				// the next move adds only the new delta.
				int x = (int) mv.getRawX(), y = (int) mv.getRawY(), leftMargin = params.leftMargin, topMargin = params.topMargin;
				leftMargin += (x - touchX);
				topMargin += (y - touchY);
				params.leftMargin = leftMargin;
				params.topMargin = topMargin;
				touchX = x;
				touchY = y;
				break;
			}
			// Applied on every move, even for an unrecognised id, so the params captured on
			// ACTION_DOWN must not be null.
			setLayoutParams(params);
			break;
		}
		return true;
	}

	public void afterTextChanged(Editable s) {
		// Empty text never resizes, so the view keeps its last height when the text is cleared.
		if (s.toString() != null && !"".equals(s.toString()) && (lastLineCount != editText.getLineCount())) {
			// getLayoutParams is null before the view has params, and then the resize is skipped;
			// the cast needs a FrameLayout parent.
			params = (FrameLayout.LayoutParams) getLayoutParams();
			if (params != null) {
				int heightToSet = editText.getLineCount() * editText.getLineHeight() + (borderWidth << 2);
				params.height = heightToSet;
				setLayoutParams(params);
				lastLineCount = editText.getLineCount();
			}
		}
	}

	/**
	 * Required by TextWatcher; only afterTextChanged acts on edits.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
