/*
 * A RelativeLayout that frames an image with a rotate-button bar at the top and four touchable
 * border strips. Layout params are cast to FrameLayout.LayoutParams, so the view must sit in a
 * FrameLayout. Dragging a border resizes the box from that side by changing its width or height
 * and margins. Touches on the image area reach onTouchEvent, which passes them to a
 * ScaleGestureDetector and moves the whole view by the raw finger delta. The rotate buttons rotate
 * the image's drawing cache by 90 degrees and swap the box's width and height around its centre.
 * getParams and setParams expose the shared params field to outside code.
 */
package com.miraria.android.painting.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miraria.android.painting.R;

import unnamed.ImageMoverScaleListener;

public class ImageMoverView extends RelativeLayout implements View.OnTouchListener, View.OnClickListener {

	private static final String TAG = "ImageMoverView";

	public static final int MIN_SIZE = 10;

	/**
	 * onTouch and onClick switch on these ids to tell which child was touched; they only need to
	 * be unique among this view's children.
	 */
	private static final int LEFT_BORDER_ID = 65793;
	private static final int RIGHT_BORDER_ID = 65794;

	private static final int TOP_BORDER_ID = 65795;

	private static final int BOTTOM_BORDER_ID = 65796;
	private static final int IMAGE_ID = 65797;
	private static final int ROTATE_CONTAINER_ID = 65798;
	private static final int ROTATE_LEFT_ID = 65799;
	private static final int ROTATE_RIGHT_ID = 65800;
	private static final int BORDER_COLOR = Color.argb(255, 155, 245, 253);

	private final int borderWidth;

	/**
	 * Shared by onTouch, which stores border-local coordinates, and onTouchEvent, which stores raw
	 * coordinates; each gesture resets them on ACTION_DOWN.
	 */
	private int touchX, touchY;
	private ScaleGestureDetector scaleDetector;
	/**
	 * Layout params captured on a border's ACTION_DOWN or in onClick, then changed in place and
	 * applied again.
	 */
	private FrameLayout.LayoutParams params;

	private View leftBorder;
	private View rightBorder;
	private View topBorder;
	private View bottomBorder;
	private View imageView;
	private FrameLayout rotateContainer;

	/**
	 * Inflated from a layout, the view gets the scale detector and borders as well, and an empty
	 * image; onTouchEvent uses the detector.
	 */
	public ImageMoverView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		borderWidth = (int) context.getResources().getDimension(R.dimen.mover_view_border_width);
		// The detector forwards pinch gestures to the listener, which is given this view.
		scaleDetector = new ScaleGestureDetector(context, new ImageMoverScaleListener(this, null));
		addBorderViews(context);
		addImageView(null);
	}

	public ImageMoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderWidth = (int) context.getResources().getDimension(R.dimen.mover_view_border_width);
		scaleDetector = new ScaleGestureDetector(context, new ImageMoverScaleListener(this, null));
		addBorderViews(context);
		addImageView(null);
	}

	/**
	 * Create an ImageMoverView, which will have this bitmap as background
	 * 
	 * @param context
	 * @param backgroundBitmap
	 */
	public ImageMoverView(Context context, Bitmap backgroundBitmap) {
		super(context);

		borderWidth = (int) context.getResources().getDimension(R.dimen.mover_view_border_width);

		// initialize scale detector so that it listens for pinch/zoom touch
		// events
		scaleDetector = new ScaleGestureDetector(context, new ImageMoverScaleListener(this, null));

		// add the rotate/move/scale borders
		addBorderViews(context);
		// add the background image
		addImageView(backgroundBitmap);

	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
	}

	/**
	 * @return containerHeight - the measured height of the rotate buttons
	 *         container
	 */
	public int getContainerHeight() {
		// Measured on each call with no size limit, so a size is returned even before the first
		// layout pass.
		rotateContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		return rotateContainer.getMeasuredHeight();
	}

	/**
	 * @return containerWidth - the measured width of the rotate buttons
	 *         container
	 */
	public int getContainerWidth() {
		rotateContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		return rotateContainer.getMeasuredWidth();
	}

	/**
	 * Returns null when the drawing cache cannot be built, after showing a warning toast, so
	 * callers must handle null.
	 */
	public Bitmap getImageBitmap() {
		Bitmap imageBitmap = imageView.getDrawingCache();
		if (imageBitmap == null) {
			Toast.makeText(getContext(), R.string.warning_scale_image_too_big, Toast.LENGTH_LONG).show();
		}
		return imageBitmap;
	}

	/**
	 * We should add the bitmap in the imageView after we added the borders, so
	 * that the imageView will not get over the borders.
	 * 
	 * @param backgroundBitmap
	 */
	private void addImageView(Bitmap backgroundBitmap) {
		imageView = new View(getContext());
		// Enabled so that getImageBitmap and onClick can read getDrawingCache.
		imageView.setDrawingCacheEnabled(true);
		LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The left, right and bottom margins keep the border strips visible; the top margin is 0
		// because the image is placed BELOW the top border.
		imageLayoutParams.setMargins(borderWidth, 0, borderWidth, borderWidth);
		imageLayoutParams.addRule(RelativeLayout.BELOW, TOP_BORDER_ID);
		imageView.setLayoutParams(imageLayoutParams);
		imageView.setId(IMAGE_ID);
		// With a null bitmap, as the layout constructors pass, the drawable has no image and the
		// area stays empty.
		Drawable background = new BitmapDrawable(backgroundBitmap);
		imageView.setBackgroundDrawable(background);
		addView(imageView);
	}

	private void addRotateButtons() {
		// With no vertical rule, the bar sits at the top of the parent; its height sets where the
		// top border, and so the image, begins.
		rotateContainer = new FrameLayout(getContext());
		LayoutParams container_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		container_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rotateContainer.setLayoutParams(container_params);
		rotateContainer.setBackgroundResource(R.drawable.view_mover_rotate_bottom);
		rotateContainer.setId(ROTATE_CONTAINER_ID);

		LinearLayout rotateStrip = new LinearLayout(getContext());
		rotateStrip.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams rotateParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rotateStrip.setLayoutParams(rotateParams);
		rotateStrip.setBackgroundResource(R.drawable.image_mover_rotate_bg);
		ImageButton rotateLeft = new ImageButton(getContext());
		rotateLeft.setImageResource(R.drawable.view_mover_rotate_left);
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		rotateLeft.setLayoutParams(leftParams);
		// A colour of 0 is fully transparent, so only the button icons show over the strip's
		// background.
		rotateLeft.setBackgroundColor(0);
		rotateLeft.setOnClickListener(this);
		rotateLeft.setId(ROTATE_LEFT_ID);

		ImageButton rotateRight = new ImageButton(getContext());
		rotateRight.setImageResource(R.drawable.view_mover_rotate_right);
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightParams.weight = 1;
		rotateRight.setLayoutParams(rightParams);
		rotateRight.setBackgroundColor(0);
		rotateRight.setOnClickListener(this);
		rotateRight.setId(ROTATE_RIGHT_ID);

		rotateStrip.addView(rotateLeft);
		rotateStrip.addView(rotateRight);

		rotateContainer.addView(rotateStrip);

		addView(rotateContainer);
	}

	private void addBorderViews(Context context) {
		// Layout order from top to bottom: the rotate bar, the top border below it, the side
		// borders below the top border, and the bottom border at the parent's bottom.
		addRotateButtons();

		topBorder = new View(context);
		topBorder.setId(TOP_BORDER_ID);
		LayoutParams topBorderParams = new LayoutParams(LayoutParams.MATCH_PARENT, borderWidth);
		topBorderParams.addRule(BELOW, ROTATE_CONTAINER_ID);
		topBorder.setBackgroundColor(BORDER_COLOR);
		topBorder.setLayoutParams(topBorderParams);
		topBorder.setOnTouchListener(this);
		addView(topBorder);

		leftBorder = new View(context);
		leftBorder.setId(LEFT_BORDER_ID);
		LayoutParams leftBorderParams = new LayoutParams(borderWidth, LayoutParams.MATCH_PARENT);
		leftBorder.setBackgroundColor(BORDER_COLOR);
		leftBorder.setLayoutParams(leftBorderParams);
		// The rule is added after setLayoutParams, but it still applies because the view holds
		// this same params object.
		leftBorderParams.addRule(BELOW, TOP_BORDER_ID);
		leftBorder.setOnTouchListener(this);
		addView(leftBorder);

		rightBorder = new View(context);
		rightBorder.setId(RIGHT_BORDER_ID);
		LayoutParams rightBorderParams = new LayoutParams(borderWidth, LayoutParams.MATCH_PARENT);
		rightBorderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightBorderParams.addRule(BELOW, TOP_BORDER_ID);
		rightBorder.setBackgroundColor(BORDER_COLOR);
		rightBorder.setLayoutParams(rightBorderParams);
		rightBorder.setOnTouchListener(this);
		addView(rightBorder);

		bottomBorder = new View(context);
		bottomBorder.setId(BOTTOM_BORDER_ID);
		LayoutParams bottomBorderParams = new LayoutParams(LayoutParams.MATCH_PARENT, borderWidth);
		bottomBorderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBorder.setBackgroundColor(BORDER_COLOR);
		bottomBorder.setLayoutParams(bottomBorderParams);
		bottomBorder.setOnTouchListener(this);
		addView(bottomBorder);
	}

	/**
	 * ACTION_DOWN stores the touch point local to the border and captures params. Each resize
	 * moves the border under the finger, so later local coordinates measure only the new offset.
	 * Returning true consumes border touches, so they do not also move the whole view in
	 * onTouchEvent.
	 */
	public boolean onTouch(View v, MotionEvent mv) {
		switch (mv.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) mv.getX();
			touchY = (int) mv.getY();
			params = (FrameLayout.LayoutParams) getLayoutParams();
			break;
		case MotionEvent.ACTION_MOVE:
			switch (v.getId()) {
			case LEFT_BORDER_ID: {
				// The left edge moves by dx while the right edge stays. With width 200 and a drag
				// 30 px right, leftMargin grows by 30 and width drops to 170.
				int dx = (int) mv.getX() - touchX;
				int width = params.width;
				int leftMargin = params.leftMargin + dx;
				width -= dx;
				if (width >= MIN_SIZE) {
					params.width = width;
					params.leftMargin = leftMargin;
				}
			}
				break;
			case RIGHT_BORDER_ID:
				int widthRight = (int) mv.getX() - touchX + params.width;
				if (widthRight >= MIN_SIZE) {
					params.width = widthRight;
				}
				break;
			case TOP_BORDER_ID: {
				// The same logic applied vertically: a drag down 30 px on a 200 px box gives
				// height 170 and topMargin + 30, so the bottom edge stays in place.
				int dy = (int) mv.getY() - touchY;
				int heightTop = params.height - dy;
				int topMargin = params.topMargin + dy;
				if (heightTop >= MIN_SIZE) {
					params.height = heightTop;
					params.topMargin = topMargin;
				}
				break;
			}
			case BOTTOM_BORDER_ID:
				// The top margin is kept and only the height follows the finger; results under
				// MIN_SIZE are ignored.
				int heightBottom = (int) mv.getY() - touchY + params.height;
				if (heightBottom >= MIN_SIZE) {
					params.height = heightBottom;
				}
				break;
			}
			// Applied on every move, even for an unrecognised id, so params must have been
			// captured on ACTION_DOWN.
			setLayoutParams(params);
			break;
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first; the move logic below then runs for the same events.
		scaleDetector.onTouchEvent(event);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) event.getRawX();
			touchY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// This local variable hides the params field, so a body drag leaves the field
			// unchanged.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			int x = (int) event.getRawX(), y = (int) event.getRawY(), leftMargin = params.leftMargin, topMargin = params.topMargin;
			leftMargin += (x - touchX);
			topMargin += (y - touchY);
			params.leftMargin = leftMargin;
			params.topMargin = topMargin;
			touchX = x;
			touchY = y;
			setLayoutParams(params);
			break;
		}
		return true;
	}

	public static FrameLayout.LayoutParams getParams(ImageMoverView imageMoverView) {
		return imageMoverView.params;
	}

	public static void setParams(ImageMoverView imageMoverView, FrameLayout.LayoutParams params) {
		imageMoverView.params = params;
	}

	/**
	 * Returns a new bitmap and leaves src as it is. With ±90 degrees, width and height swap, and
	 * the filter flag smooths the resampling.
	 */
	public static Bitmap rotateBitmap(Bitmap src, float degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		return bmp;
	}

	public void onClick(View v) {

		// Rotates the drawing cache, that is, the image at its current on-screen size rather than
		// the bitmap first passed in.
		Bitmap currentBitmap = imageView.getDrawingCache();
		if (currentBitmap == null) {
			Toast.makeText(getContext(), R.string.warning_scale_image_too_big, Toast.LENGTH_LONG).show();
		} else {
			// Any other id leaves 0, so the image is re-set unrotated.
			int rotateDegrees = 0;
			switch (v.getId()) {
			case ROTATE_LEFT_ID:
				rotateDegrees = -90;
				break;
			case ROTATE_RIGHT_ID:
				rotateDegrees = 90;
				break;
			}

			currentBitmap = rotateBitmap(currentBitmap, rotateDegrees);
			// Dropping the cache makes the next getDrawingCache rebuild from the new background.
			imageView.destroyDrawingCache();
			imageView.setBackgroundDrawable(new BitmapDrawable(currentBitmap));
			imageView.setDrawingCacheEnabled(true);
			params = (FrameLayout.LayoutParams) getLayoutParams();
			// swap width and height around the center after the rotation
			int sizeDifference = (imageView.getWidth() - imageView.getHeight());
			params.topMargin -= sizeDifference / 2;
			params.leftMargin += sizeDifference / 2;
			params.width -= sizeDifference;
			params.height += sizeDifference;
			setLayoutParams(params);
		}
	}
}
