/*
 * Implements a zoomable, pannable drawing view that records pen, eraser, image, text-memo and
 * background actions in one ordered list and renders them into three bitmaps. Touches go through
 * handleTouch. In draw or erase state, DOWN starts a stroke, each MOVE adds a point converted by
 * screenToImage and draws a smoothed quadratic segment, and UP or CANCEL pushes the stroke onto
 * actions. In zoom mode, two fingers drive startPinch, updatePinch and endPinchGesture, while one
 * finger goes to the GestureDetector, whose onScroll pans through clampScroll. Undo and restore
 * rebuild the layers from actions through redrawBase, redrawMemos and redrawActions, which get
 * bitmaps from the BitmapProvider delegate. The delegate has to be set before the first size
 * change, because onSizeChanged calls it without a null check when it creates the bitmaps.
 */
package com.miraria.android.painting.imageview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miraria.android.painting.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundChange;
import unnamed.BackgroundPaintFactory;
import unnamed.BitmapProvider;
import unnamed.SizeConverter;
import unnamed.EraserStroke;
import unnamed.ImageShape;
import unnamed.ImageUtils;
import unnamed.MemoFile;
import unnamed.TextMemo;
import unnamed.PaintingWorldGestureListener;
import unnamed.PaintingWorldLayoutRunnable;
import unnamed.PenStroke;
import unnamed.ShapeModel;

/**
 * A drawing surface made of three same-sized bitmaps painted in order with one shared matrix. Back
 * holds the background, the delegate preview, placed images and TextMemo images. Content
 * holds pen and eraser strokes. Overlay holds the translucent stroke still being drawn.
 */
public class PaintingWorld extends FrameLayout implements OnGestureListener {
	public static final String TAG = "PaintingWorld";

	// State variable ////////////////////////////////////////////////////////////////////////////////////////////
	public static final int STATE_MEMO = 1;
	/**
	 * Values held in state; setCurrentState moves the state being left into previousState, and
	 * handleTouch branches on the current one.
	 */
	public static final int STATE_DRAW = 2;
	public static final int STATE_ERASE = 3;
	public static final int STATE_IMAGE_PICK = 4;
	public static final int STATE_TEXT_EDIT = 5;
	public static final int STATE_IMAGE_MOVE = 6;
	public static final int STATE_ZOOM_MODE = 7;

	// Brush variable ////////////////////////////////////////////////////////////////////////////////////////////
	public static final int STYLE_PEN = 1;
	/**
	 * Style codes combine by addition, so pen plus blur is 3 and pen plus pencil is 5; handleTouch
	 * and redrawActions both switch on these sums.
	 */
	public static final int STYLE_BLUR = 2;
	public static final int STYLE_PENCIL = 4;

	/**
	 * Integer division gives 45 ms; pinch MOVE events and scroll callbacks that arrive sooner than
	 * this after the last accepted one are throttled.
	 */
	private static final long MIN_MOVE_INTERVAL_MS = 1000 / 22;
	/**
	 * zoomAt clamps the total matrix scale to the range 1 to 10.
	 */
	private static final float MIN_SCALE = 1.0f;
	private static final float MAX_SCALE = 10.0f;

	// Member variable
	private Matrix imageMatrix, savedMatrix;
	/**
	 * Set by saveMatrix when a pinch starts and cleared by endPinch.
	 */
	private boolean pinching = false;
	/**
	 * scale and the translate fields cache the last values read from imageMatrix; screenToImage,
	 * offsetToImage, deltaToImage, centerImage and clampScroll all overwrite them as a side
	 * effect, and lastTranslateX/Y feed deltaToImage.
	 */
	private float scale, focusX, focusY, zoomTarget, zoomFactor, translateX, translateY, lastTranslateX, lastTranslateY, targetTranslateX, targetTranslateY;
	/**
	 * contentOffsetX stays -1 until the first size change in which the view is wider than tall.
	 */
	private int state, contentOffsetX = -1, viewWidth, viewHeight;
	/**
	 * A value of 0 makes getPatternStyle return 3.
	 */
	private int backgroundResId = R.drawable.bg_grid_pattern, previousState;
	private BitmapProvider delegate;
	private Bitmap contentBitmap;
	private Canvas contentCanvas;
	private Bitmap overlayBitmap;
	private Canvas overlayCanvas;
	private Bitmap backBitmap;
	private Canvas backCanvas;
	/**
	 * Undo stack of recorded actions in the order they happened; strokes, ImageShapes, TextMemos
	 * and BackgroundChanges all share it, and replay walks it from the start.
	 */
	private List<ShapeModel> actions;
	/**
	 * Stroke in progress from DOWN to UP; it is declared as PenStroke but holds an EraserStroke in
	 * erase state.
	 */
	private PenStroke currentAction;
	/**
	 * Placed TextMemos that redrawMemos paints onto the back layer; pickMemoAt takes one out while
	 * the delegate edits it.
	 */
	private List<TextMemo> memos;
	/**
	 * Paints are supplied through the setters and are null until set.
	 */
	private Paint penPaint, blurPaint, pencilPaint, textPaint, erasePaint, backgroundPaint, penPatternPaint, penAlphaPaint;
	private int style;
	/**
	 * While true, zoomAt leaves the matrix alone and clampScroll zeroes the requested scroll.
	 */
	private boolean locked = false;
	/**
	 * One path shared by live drawing and replay; it is reset after each stroke.
	 */
	private Path strokePath;
	private PointF pinchCenter = new PointF();
	/**
	 * Sliding window of the three most recent stroke points in bitmap coordinates, which the quad
	 * helpers use for smoothing.
	 */
	private PointF lastPoint, prevPoint, curPoint;
	/**
	 * scrollOffset holds horizontal scroll distance that was pushed past a left or right edge; see
	 * onScroll.
	 */
	private float pinchStartDistance, scrollOffset;
	/**
	 * Built with this view as the listener, so single-finger pans in zoom mode reach onScroll
	 * below.
	 */
	private GestureDetector gestureDetector;
	private Matrix tempMatrix;
	/**
	 * A second detector that receives the same single-finger zoom-mode events as gestureDetector.
	 */
	GestureDetector gestureListenerDetector = new GestureDetector(new PaintingWorldGestureListener(this));
	/**
	 * Timestamps of the last accepted scroll and pinch MOVE, used by the 45 ms throttle.
	 */
	private long lastScrollTime, lastTouchTime;
	/**
	 * Scroll distance accumulated by onScroll and handed to clampScroll.
	 */
	private PointF scrollPoint = new PointF();
	/**
	 * Gray strips placed beside the content while an overlay child view is shown.
	 */
	private View rightEdgeView, leftEdgeView;

	/**
	 * The lines pattern maps to 2, resource id 0 maps to 3, and any other id, the grid default
	 * included, maps to 1.
	 */
	public int getPatternStyle() {
		switch (backgroundResId) {
		case 0:
			return 3;
		case R.drawable.bg_lines_pattern:
			return 2;
		default:
			return 1;
		}
	}

	/**
	 * These static accessors give outside code read and write access to the zoom fields; the
	 * bitmap and matrix returned are the live objects held in the fields.
	 */
	public static Bitmap getContentBitmap(PaintingWorld world) {
		return world.contentBitmap;
	}

	public static Matrix getImageMatrix(PaintingWorld world) {
		return world.imageMatrix;
	}

	public static float getScale(PaintingWorld world) {
		return world.scale;
	}

	/**
	 * Sets only the cached field; imageMatrix is untouched, so the next method that reads the
	 * matrix overwrites this value.
	 */
	public static void setScale(PaintingWorld world, float scale) {
		world.scale = scale;
	}

	public static float getZoomTarget(PaintingWorld world) {
		return world.zoomTarget;
	}

	public static void setZoomTarget(PaintingWorld world, float zoomTarget) {
		world.zoomTarget = zoomTarget;
	}

	public static void setFocusX(PaintingWorld world, float focusX) {
		world.focusX = focusX;
	}

	public static float getFocusX(PaintingWorld world) {
		return world.focusX;
	}

	public static void setFocusY(PaintingWorld world, float focusY) {
		world.focusY = focusY;
	}

	public static float getFocusY(PaintingWorld world) {
		return world.focusY;
	}

	public static void setZoomFactor(PaintingWorld world, float zoomFactor) {
		world.zoomFactor = zoomFactor;
	}

	public static float getZoomFactor(PaintingWorld world) {
		return world.zoomFactor;
	}

	public PaintingWorld(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Both XML constructors go through initAttributes, which reads no attributes and only calls
	 * initView.
	 */
	public PaintingWorld(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	@SuppressLint("NewApi")
	public PaintingWorld(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		initView(context);
	}

	/**
	 * Creates the lists, matrices and path; the bitmaps and canvases are made later in
	 * onSizeChanged, and the canvas methods need them.
	 */
	private void initView(Context context) {
		setFocusable(true);
		setFocusableInTouchMode(true);
		// FrameLayout skips onDraw by default, and this makes onDraw run so the layers get
		// painted.
		setWillNotDraw(false);
		actions = new ArrayList<ShapeModel>();
		memos = new ArrayList<TextMemo>();
		imageMatrix = new Matrix();
		savedMatrix = new Matrix();
		strokePath = new Path();
		gestureDetector = new GestureDetector(this);
		tempMatrix = new Matrix();
	}

	/**
	 * The back layer holds both the pattern and the memo bitmaps, so it is rebuilt in that order
	 * after the paint changes.
	 */
	private void setBackgroundPattern(int resourceId) {
		this.backgroundResId = resourceId;
		backgroundPaint = BackgroundPaintFactory.createBackgroundPaint(backgroundResId, getContext());
		redrawBase(true);
		redrawMemos();
		invalidate();
	}

	/**
	 * The change stores the previous background resource id and the new one, and undo restores
	 * the previous one.
	 */
	public void setPaintBackGround(int resId) {
		BackgroundChange change = new BackgroundChange();
		change.setPreviousResId(backgroundResId);
		change.setNewResId(resId);
		// The change is pushed before the redraw so undo can pop it; it also makes hasActions
		// true, which lets snapshot and saveState proceed.
		actions.add(change);
		setBackgroundPattern(resId);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawContent(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		int top, left;
		super.onSizeChanged(w, h, oldw, oldh);
		// Bitmaps are created only on the first size change, at that size; later changes such as a
		// rotation keep them and only reposition them.
		if (contentBitmap == null) {
			((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
			contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			contentCanvas = new Canvas(contentBitmap);
			backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			backCanvas = new Canvas(backBitmap);
			backgroundPaint = BackgroundPaintFactory.createBackgroundPaint(backgroundResId, getContext());
			backCanvas.drawPaint(backgroundPaint);
			overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			overlayCanvas = new Canvas(overlayBitmap);
			// Called without a null check, so the delegate must already be set.
			delegate.onCanvasCreated(w, h);
		}
		// Set once, the first time the view is wider than tall. Bitmaps made at 800x1280 and shown
		// after rotation at 1280x800 give (1280 - 800) / 2 = 240, while bitmaps first made in
		// landscape give 0.
		if (contentOffsetX == -1 && w > h) {
			contentOffsetX = (w - contentBitmap.getWidth()) / 2;
		}
		// Every size change discards any zoom and pan.
		imageMatrix.reset();
		viewWidth = w;
		viewHeight = h;
		top = 0;
		left = 0;
		final int height = contentBitmap.getHeight();
		final int width = contentBitmap.getWidth();
		// A bitmap wider than the view is centered vertically, and any other is centered
		// horizontally; an 800-wide bitmap in a 1280x800 view gets left 240 and top 0.
		if (width > viewWidth) {
			top = (viewHeight - height) / 2;
			imageMatrix.postTranslate(left, top);
		} else {
			left = (viewWidth - width) / 2;
			imageMatrix.postTranslate(left, top);
		}
		translateX = left;
		translateY = top;
		scale = 1;
		// The edge strips exist only while an overlay child is shown; they are rebuilt for the new
		// offset, and a layout runnable is posted after 100 ms.
		if (getChildCount() > 0) {
			removeView(leftEdgeView);
			removeView(rightEdgeView);
			addEdgeViews();
			this.postDelayed(new PaintingWorldLayoutRunnable(this), 100);
		}
		if (delegate != null) {
			delegate.onViewSizeChanged(w, h);
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return handleTouch(event);
	}

	/**
	 * Divides the bitmap size by the cached scale, so an 800x1280 bitmap at scale 2 gives 400x640;
	 * scale is only as fresh as the last matrix read.
	 */
	public PointF getContentSize() {
		PointF size = new PointF();
		size.x = contentBitmap.getWidth();
		size.y = contentBitmap.getHeight();
		size.x /= scale;
		size.y /= scale;
		return size;
	}

	/**
	 * Only the back and content bitmaps are recycled; with contentBitmap null, drawContent draws
	 * nothing, and the next size change creates fresh bitmaps.
	 */
	public void release() {
		actions.clear();
		backBitmap.recycle();
		backBitmap = null;
		contentBitmap.recycle();
		contentBitmap = null;
	}

	public int[] getBackCanvasSize() {
		return new int[] { backCanvas.getWidth(), backCanvas.getHeight() };
	}

	/**
	 * The strips are added after the child, so they sit on top of it.
	 */
	public void addOverlayView(View v) {
		addView(v);
		addEdgeViews();
	}

	public void removeOverlayView(View v) {
		removeView(v);
		removeView(leftEdgeView);
		removeView(rightEdgeView);
		// Clearing the references makes the next addEdgeViews build new strips.
		leftEdgeView = null;
		rightEdgeView = null;
	}

	/**
	 * Relies on the cached translateX; at 20 px or less no strips are made. The right strip starts
	 * at contentOffsetX plus the bitmap width and is 100 px wider than the left, so offset 240 and
	 * width 800 give a strip from 1040 that is 340 wide.
	 */
	private void addEdgeViews() {
		if (translateX <= 20) {
			return;
		}
		LayoutParams params;
		leftEdgeView = new View(getContext());
		params = new LayoutParams(contentOffsetX, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.NO_GRAVITY;
		params.leftMargin = 0;
		leftEdgeView.setLayoutParams(params);
		leftEdgeView.setBackgroundResource(android.R.color.darker_gray);
		rightEdgeView = new View(getContext());
		params = new LayoutParams(contentOffsetX + 100, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.NO_GRAVITY;
		params.leftMargin = contentOffsetX + contentBitmap.getWidth();
		rightEdgeView.setLayoutParams(params);
		rightEdgeView.setBackgroundResource(android.R.color.darker_gray);
		addView(leftEdgeView);
		addView(rightEdgeView);
	}

	/**
	 * With a null image nothing happens, even when addAction is true. A TextMemo joins memos
	 * either way.
	 */
	public void addAction(Bitmap image, ShapeModel action, boolean addAction) {
		if (image != null) {
			if (addAction) {
				actions.add(action);
			}
			if (action instanceof TextMemo) {
				TextMemo bitmapMemo = (TextMemo) action;
				memos.add(bitmapMemo);
				// Drawn straight onto the back layer at the memo's left and top, with no rebuild.
				backCanvas.drawBitmap(image, bitmapMemo.left, bitmapMemo.top, null);
			} else if (action instanceof ImageShape) {
				// redrawBase draws ImageShapes from actions, so with addAction false the image
				// shows only if it is already in the list.
				redrawBase(true);
				redrawMemos();
			}
			invalidate();
		}
	}

	public boolean hasActions() {
		return actions.size() != 0;
	}

	/**
	 * The back layer is cleared to transparent instead of painted with the background, and memos
	 * are not drawn back. It stays that way until the next full redraw.
	 */
	public List<TextMemo> fetchMemos() {
		redrawBase(false);
		// The returned list is the live field, so the caller's changes alter what redrawMemos
		// paints.
		return memos;
	}

	/**
	 * Rebuilds the back layer only; strokes on the content layer are not replayed.
	 */
	public void redrawAll() {
		redrawBase(true);
		redrawMemos();
	}

	/**
	 * Also switches to zoom mode. It composites back then content at bitmap scale, without the
	 * overlay or view matrix, and returns null while actions is empty, even if restored content is
	 * on screen.
	 */
	public Bitmap snapshot() {
		state = STATE_ZOOM_MODE;
		if (actions.size() > 0 && contentBitmap != null && backBitmap != null) {
			Bitmap preview = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas tempCanvas = new Canvas(preview);
			tempCanvas.drawBitmap(backBitmap, 0, 0, null);
			tempCanvas.drawBitmap(contentBitmap, 0, 0, null);
			return preview;
		}
		return null;
	}

	/**
	 * A background id of -1 keeps the current background. Shapes are handed to the delegate one
	 * by one and are not added to memos here.
	 */
	public void restoreState(MemoFile memo) {
		memos.clear();
		actions.clear();
		if (memo.getBackgroundResId() != -1) {
			backgroundResId = memo.getBackgroundResId();
			backgroundPaint = BackgroundPaintFactory.createBackgroundPaint(backgroundResId, getContext());
		}
		// actions was cleared just above, so replay draws only the delegate's drawing, and only
		// when it is ready.
		redrawActions();
		redrawBase(true);
		// memos was cleared above and this loop does not add to it, so these shapes reach
		// redrawMemos only when added again, for example through addAction.
		for (final TextMemo shape : memo.getShapes()) {
			delegate.restoreMemo(shape);
		}
		invalidate();
	}

	/**
	 * This sets state to zoom mode as a side effect and returns null when nothing was drawn. The
	 * live bitmaps and memos list are handed over without a copy made here. The thumbnail is
	 * scaled to 100 dp.
	 */
	public MemoFile saveState(Bitmap preview) {
		state = STATE_ZOOM_MODE;
		if (actions.size() > 0 && contentBitmap != null && backBitmap != null) {
			MemoFile memo = new MemoFile();
			memo.setThumbnail(ImageUtils.scaleToWidth(preview, SizeConverter.dpToPx(100, getContext()), SizeConverter.dpToPx(100, getContext())));
			memo.setDrawing(contentBitmap);
			memo.setPreview(backBitmap);
			memo.setShapes(memos);
			memo.setBackgroundResId(backgroundResId);
			return memo;
		}
		return null;
	}

	/**
	 * Clears all three layers, repaints the background, and sets state back to previousState
	 * without updating previousState; the delegate's preview and drawing are not redrawn.
	 */
	public void clearAll() {
		memos.clear();
		actions.clear();
		backCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		backCanvas.drawPaint(backgroundPaint);
		contentCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		overlayCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		state = previousState;
		invalidate();
	}

	/**
	 * Only the last action is popped, and the affected layer is rebuilt from scratch instead of
	 * reversed. Image and memo removals rebuild the back layer, a background change reapplies its
	 * previous id, and any other action replays the whole content layer.
	 */
	public void undo() {
		if (actions.size() > 0) {
			ShapeModel action = actions.remove(actions.size() - 1);
			if (action instanceof ImageShape) {
				redrawBase(true);
				redrawMemos();
			} else if (action instanceof TextMemo) {
				redrawBase(true);
				// The memo is taken out after the base redraw but before redrawMemos, so it is not
				// painted again.
				memos.remove(action);
				redrawMemos();
			} else if (action instanceof BackgroundChange) {
				// setBackgroundPattern pushes no new action, so undoing a background change does
				// not add one.
				setBackgroundPattern(((BackgroundChange) action).getPreviousResId());
			} else {
				redrawActions();
			}
			invalidate();
		}
	}

	/**
	 * Paints over the back layer without clearing it, so callers run redrawBase first; a memo
	 * whose bitmap the delegate returns as null is skipped.
	 */
	private void redrawMemos() {
		for (final TextMemo shape : memos) {
			Bitmap image = delegate.getBitmap(shape.name);
			if (image != null) {
				backCanvas.drawBitmap(image, shape.left, shape.top, null);
			}
		}
	}

	/**
	 * With isAll false the base stays transparent instead of patterned. The delegate's preview is
	 * drawn at the origin when ready, then each ImageShape in action order, so later images cover
	 * earlier ones.
	 */
	private void redrawBase(boolean isAll) {
		if (isAll)
			backCanvas.drawPaint(backgroundPaint);
		else
			backCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		if (delegate.isReady()) {
			backCanvas.drawBitmap(delegate.getPreview(), 0, 0, null);
		}
		for (final ShapeModel action : actions) {
			if (action instanceof ImageShape) {
				ImageShape imageShape = (ImageShape) action;
				Bitmap image = delegate.getBitmap(imageShape.path);
				if (image != null) {
					backCanvas.drawBitmap(image, imageShape.left, imageShape.top, null);
				}
			}
		}
	}

	/**
	 * Clears the content layer and replays the delegate's drawing, then each stroke in actions in
	 * order; other action types are skipped.
	 */
	private void redrawActions() {
		contentCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		if (delegate.isReady()) {
			contentCanvas.drawBitmap(delegate.getDrawing(), 0, 0, null);
		}
		for (int i = 0; i < actions.size(); i++) {
			ShapeModel action = actions.get(i);
			// Tested before PenStroke because an EraserStroke is assignable to PenStroke and would
			// otherwise match the pen branch.
			if (action instanceof EraserStroke) {
				EraserStroke stroke = (EraserStroke) action;
				// With an empty point list, the start point is whatever curPoint held from before.
				if (stroke.points.size() > 0) {
					curPoint = stroke.points.get(0);
					lastPoint = curPoint;
					prevPoint = lastPoint;
				}
				strokePath.moveTo(curPoint.x, curPoint.y);
				// Rebuilds the same segments drawQuad made live and draws the whole path once.
				for (int j = 1; j < stroke.points.size(); j++) {
					prevPoint = lastPoint;
					lastPoint = curPoint;
					curPoint = stroke.points.get(j);
					drawQuad(strokePath, lastPoint, curPoint, lastPoint, prevPoint);
				}
				contentCanvas.drawPath(strokePath, stroke.paint);
				// A one-point stroke has no segments, so a 0.1 px line turns it into a visible
				// dot.
				if (stroke.points.size() == 1) {
					strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
					contentCanvas.drawPath(strokePath, stroke.paint);
				}
				strokePath.reset();
			} else if (action instanceof PenStroke) {
				PenStroke stroke = (PenStroke) action;
				if (stroke.points.size() > 0) {
					curPoint = stroke.points.get(0);
					lastPoint = curPoint;
					prevPoint = lastPoint;
				}
				// The stroke keeps the style code (see handleTouch), so the cases
				// are style sums: 1, 2, 3 = blur+pen, 4, 5 = pencil+pen.
				switch (stroke.style) {
				case STYLE_PEN:
				case STYLE_BLUR:
				case PaintingWorld.STYLE_BLUR + PaintingWorld.STYLE_PEN: {
					strokePath.moveTo(curPoint.x, curPoint.y);
					for (int j = 1; j < stroke.points.size(); j++) {
						prevPoint = lastPoint;
						lastPoint = curPoint;
						curPoint = stroke.points.get(j);
						drawQuad(strokePath, lastPoint, curPoint, lastPoint, prevPoint);
					}
					contentCanvas.drawPath(strokePath, stroke.paint);
				}
					break;
				// Each segment is drawn on its own after the shader's local matrix moves to the
				// current point, the same offset used live, so the texture lands in the same
				// place. The shader object is the live paint's, so this moves that paint's texture
				// too.
				case STYLE_PENCIL:
				case PaintingWorld.STYLE_PENCIL + PaintingWorld.STYLE_PEN:
					strokePath.moveTo(curPoint.x, curPoint.y);
					for (int j = 1; j < stroke.points.size(); j++) {
						prevPoint = lastPoint;
						lastPoint = curPoint;
						curPoint = stroke.points.get(j);
						tempMatrix.setTranslate(curPoint.x, curPoint.y);
						stroke.paint.getShader().setLocalMatrix(tempMatrix);
						drawQuadToCanvas(contentCanvas, strokePath, stroke.paint, lastPoint, curPoint, lastPoint, prevPoint);
					}
					break;
				// Any other style code replays no segments.
				default:
					break;
				}
				if (stroke.points.size() == 1) {
					strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
					contentCanvas.drawPath(strokePath, stroke.paint);
				}
				strokePath.reset();
			}
		}
	}

	/**
	 * Hit-tests in bitmap coordinates with strict bounds, so a point exactly on an edge misses,
	 * and the first memo in list order wins; a memo at left 100, top 50, 200x80 matches image x
	 * 101 to 299 and y 51 to 129.
	 */
	private boolean pickMemoAt(int x, int y) {
		PointF p = screenToImage(x, y);
		x = (int) p.x;
		y = (int) p.y;
		for (final TextMemo shape : memos) {
			if (x > shape.left && y > shape.top && x < shape.left + shape.width && y < shape.top + shape.height) {
				if (delegate != null) {
					// The list changes inside the for-each are followed by a return, so the
					// iterator never advances after them; the shape stays out of both lists while
					// the delegate edits it.
					memos.remove(shape);
					actions.remove(shape);
					delegate.editMemo(shape);
				}
				// Redraws even when the delegate is null and the memo was kept.
				redrawBase(true);
				redrawMemos();
				invalidate();
				return true;
			}
		}
		return false;
	}

	private void drawContent(Canvas canvas) {
		if (contentBitmap != null) {
			canvas.drawBitmap(backBitmap, imageMatrix, null);
			canvas.drawBitmap(contentBitmap, imageMatrix, null);
			canvas.drawBitmap(overlayBitmap, imageMatrix, null);
		}
	}

	/**
	 * Both bitmaps share coordinates, so the overlay is copied at identity and then cleared; blur
	 * strokes become part of content only here.
	 */
	private void commitOverlay() {
		contentCanvas.drawBitmap(overlayBitmap, (new Matrix()), null);
		overlayCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
	}

	/**
	 * Adds the translation to the offset, where screenToImage subtracts it: translate 240, scale 2
	 * and dx 60 give (240 + 60) / 2 = 150.
	 */
	public PointF offsetToImage(float dx, float dy) {
		PointF p = new PointF();
		float[] val = new float[9];
		imageMatrix.getValues(val);
		scale = val[Matrix.MSCALE_X];
		translateX = val[Matrix.MTRANS_X];
		translateY = val[Matrix.MTRANS_Y];
		p.x = (translateX + dx) / scale;
		p.y = (translateY + dy) / scale;
		lastTranslateX = translateX;
		lastTranslateY = translateY;
		return p;
	}

	/**
	 * Below translateX 10 it subtracts the previous call's translation, and otherwise it adds the
	 * current one, before dividing by scale. With 240 recorded, translate now 5 and scale 2, dx
	 * 100 gives (100 - 240) / 2 = -70.
	 */
	public PointF deltaToImage(float dx, float dy) {
		PointF p = new PointF();
		float[] val = new float[9];
		imageMatrix.getValues(val);
		scale = val[Matrix.MSCALE_X];
		translateX = val[Matrix.MTRANS_X];
		translateY = val[Matrix.MTRANS_Y];
		if (translateX < 10) {
			dx -= lastTranslateX;
			dy -= lastTranslateY;
		} else {
			dx += translateX;
			dy += translateY;
		}
		lastTranslateX = translateX;
		lastTranslateY = translateY;
		p.x = dx / scale;
		p.y = dy / scale;
		return p;
	}

	/**
	 * Inverts the matrix's scale and translation, using MSCALE_X for both axes; with scale 2 and
	 * translate (240, 0), screen point (440, 100) maps to (100, 50).
	 */
	public PointF screenToImage(float x, float y) {
		PointF p = new PointF();
		float[] val = new float[9];
		imageMatrix.getValues(val);
		scale = val[Matrix.MSCALE_X];
		translateX = val[Matrix.MTRANS_X];
		translateY = val[Matrix.MTRANS_Y];
		x -= translateX;
		y -= translateY;
		p.x = x / scale;
		p.y = y / scale;
		lastTranslateX = translateX;
		lastTranslateY = translateY;
		return p;
	}

	/**
	 * Adds a curve from the midpoint of the two older points, through the middle point, to the
	 * midpoint of the middle and newest points, without drawing. With prev (0,0), last (10,0) and
	 * cur (20,10), the curve runs from (5,0) through (10,0) to (15,5), so the path stops halfway
	 * into the last segment.
	 */
	private void drawQuad(Path path, PointF p1, PointF p2, PointF p3, PointF p4) {
		PointF mid1, mid2;
		mid1 = midpoint(p3, p4);
		mid2 = midpoint(p2, p1);
		path.moveTo(mid1.x, mid1.y);
		path.quadTo(p3.x, p3.y, mid2.x, mid2.y);
	}

	/**
	 * Extends the shared path and redraws all of it onto a freshly cleared overlay, so overlapping
	 * parts of one translucent stroke are painted once rather than stacked.
	 */
	private void drawQuadToOverlay(Path path, Paint p, PointF p1, PointF p2, PointF p3, PointF p4) {
		PointF mid1, mid2;
		mid1 = midpoint(p3, p4);
		mid2 = midpoint(p2, p1);
		path.moveTo(mid1.x, mid1.y);
		path.quadTo(p3.x, p3.y, mid2.x, mid2.y);
		overlayCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		overlayCanvas.drawPath(path, p);
	}

	/**
	 * Resets the path first, so each segment is drawn alone and at once onto the given canvas.
	 */
	private void drawQuadToCanvas(Canvas canvas, Path path, Paint paint, PointF p1, PointF p2, PointF p3, PointF p4) {
		PointF mid1, mid2;
		mid1 = midpoint(p3, p4);
		mid2 = midpoint(p2, p1);
		path.reset();
		path.moveTo(mid1.x, mid1.y);
		path.quadTo(p3.x, p3.y, mid2.x, mid2.y);
		canvas.drawPath(path, paint);
	}

	private PointF midpoint(PointF p1, PointF p2) {
		return new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) * 0.5f);
	}

	/**
	 * Snaps the translation after a pinch. Where the scaled bitmap is larger than the view on an
	 * axis, a gap at either edge is closed, and where it fits, it is centered. With view 800,
	 * bitmap 800 and scale 2, freeH is -800: translateX 50 goes to 0, -900 goes to -800, and -300
	 * stays.
	 */
	public void centerImage() {
		if (contentBitmap != null) {
			float[] matrixValues = new float[9];
			imageMatrix.getValues(matrixValues);
			scale = matrixValues[Matrix.MSCALE_X];
			translateX = matrixValues[Matrix.MTRANS_X];
			translateY = matrixValues[Matrix.MTRANS_Y];
			int freeH = viewWidth - (int) (contentBitmap.getWidth() * scale);
			int freeV = viewHeight - (int) (contentBitmap.getHeight() * scale);
			boolean moveH = false;
			boolean moveV = false;
			if (freeH < 0) {
				// Bitmap width > view width
				if (translateX > 0) {
					moveH = true;
					targetTranslateX = 0;
				} else if (translateX < freeH) {
					moveH = true;
					targetTranslateX = freeH;
				}
			} else {
				// Bitmap width < view width
				targetTranslateX = freeH / 2;
				moveH = true;
			}
			if (freeV < 0) {
				// Bitmap height > view height
				if (translateY > 0) {
					moveV = true;
					targetTranslateY = 0;
				} else if (translateY < freeV) {
					moveV = true;
					targetTranslateY = freeV;
				}
			} else {
				// Bitmap height < view height
				moveV = true;
				targetTranslateY = freeV / 2;
			}
			// An axis that needs no move keeps its current value, so its posted delta is zero.
			if (moveH || moveV) {
				if (!moveV) {// Horizontal move only
					targetTranslateY = translateY;
				}
				if (!moveH) {
					targetTranslateX = translateX;
				}
				float deltaX = targetTranslateX - translateX;
				float deltaY = targetTranslateY - translateY;
				imageMatrix.postTranslate(deltaX, deltaY);
			}
		}
	}

	/**
	 * zoomAt restarts from this snapshot on every update, so each factor is relative to the pinch
	 * start and does not compound.
	 */
	public void saveMatrix() {
		pinching = true;
		savedMatrix.set(imageMatrix);
	}

	/**
	 * The total scale is clamped: saved scale 2 with s 6 would give 12, so the post-scale is 10 /
	 * 2 = 5 and the result is 10. Scaling about the focus keeps that screen point fixed.
	 */
	public void zoomAt(PointF center, float s) {
		if (contentBitmap != null && !locked) {
			imageMatrix.set(savedMatrix);
			float[] matrixValues = new float[9];
			imageMatrix.getValues(matrixValues);
			scale = matrixValues[Matrix.MSCALE_X];
			focusX = center.x;
			focusY = center.y;
			if (scale * s <= MIN_SCALE) {
				imageMatrix.postScale(MIN_SCALE / scale, MIN_SCALE / scale, focusX, focusY);
			} else if (scale * s >= MAX_SCALE) {
				imageMatrix.postScale(MAX_SCALE / scale, MAX_SCALE / scale, focusX, focusY);
			} else {
				imageMatrix.postScale(s, s, focusX, focusY);
			}
			imageMatrix.getValues(matrixValues);
			scale = matrixValues[Matrix.MSCALE_X];
		}
	}

	/**
	 * Settles the matrix through centerImage and clears the pinching flag.
	 */
	public void endPinch() {
		float[] matrixValues = new float[9];
		imageMatrix.getValues(matrixValues);
		translateX = matrixValues[Matrix.MTRANS_X];
		translateY = matrixValues[Matrix.MTRANS_Y];
		scale = matrixValues[Matrix.MSCALE_X];
		centerImage();
		pinching = false;
	}

	public boolean isPinching() {
		return pinching;
	}

	/**
	 * Leaving zoom mode for TEXT_EDIT or IMAGE_MOVE calls resetZoom, which calls this method again
	 * with previousState. For example, from MEMO to zoom to TEXT_EDIT: the nested call sets state to
	 * MEMO, then the outer call sets previousState to MEMO and state to TEXT_EDIT.
	 */
	public void setCurrentState(int newState) {
		switch (newState) {
		case PaintingWorld.STATE_TEXT_EDIT:
		case PaintingWorld.STATE_IMAGE_MOVE:
			if (this.state == STATE_ZOOM_MODE) {
				resetZoom();
			}
			break;
		// Entering zoom mode only shows a notice; the state change below does the rest.
		case PaintingWorld.STATE_ZOOM_MODE:
			Toast.makeText(getContext(), R.string.painter_start_zoom_msg, Toast.LENGTH_SHORT).show();
			break;
		}
		// previousState always gets the state being left, even when it equals newState.
		previousState = this.state;
		this.state = newState;
	}

	/**
	 * Resets both matrices to identity, not to the centered translation onSizeChanged applies,
	 * then goes back to the state saved before zoom mode.
	 */
	private void resetZoom() {
		imageMatrix.reset();
		savedMatrix.reset();
		setCurrentState(previousState);
		Toast.makeText(getContext(), R.string.painter_end_zoom_msg, Toast.LENGTH_SHORT).show();
		invalidate();
	}

	private float distance(float x0, float y0, float x1, float y1) {
		return (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
	}

	/**
	 * The midpoint of the first two pointers stays the zoom focus for the whole pinch, and their
	 * distance is the base of the ratio.
	 */
	private void startPinch(float x0, float y0, float x1, float y1) {
		pinchCenter.x = (x0 + x1) / 2;
		pinchCenter.y = (y0 + y1) / 2;
		pinchStartDistance = distance(x0, y0, x1, y1);
		saveMatrix();
	}

	/**
	 * The factor is the current distance over the start distance, so 100 px growing to 150 px
	 * applies 1.5 to the saved matrix.
	 */
	private void updatePinch(float x0, float y0, float x1, float y1) {
		float dist = distance(x0, y0, x1, y1);
		zoomAt(pinchCenter, dist / pinchStartDistance);
		invalidate();
	}

	private void endPinchGesture() {
		endPinch();
		invalidate();
	}

	/**
	 * A second finger switches to zoom mode, except in IMAGE_MOVE and TEXT_EDIT. The switch comes
	 * before dispatch, so the POINTER_DOWN that adds the finger already starts the pinch.
	 */
	private boolean handleTouch(MotionEvent event) {
		boolean shouldHandle = true;
		boolean handled = true;

		// Check for state change to zoom mode ///////////////////////////////////////////////////////////
		if (event.getPointerCount() == 2 && state != STATE_ZOOM_MODE && state != STATE_IMAGE_MOVE && state != STATE_TEXT_EDIT) {
			setCurrentState(STATE_ZOOM_MODE);
		}

		// Touch event handling///////////////////////////////////////////////////////////////////////////
		if (state == STATE_ZOOM_MODE) {
			// Zooming mode
			if (event.getPointerCount() < 2) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					scrollOffset = 0;
					break;
				}
				gestureDetector.onTouchEvent(event);
				gestureListenerDetector.onTouchEvent(event);
			} else {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_MOVE:
					long currentTime = System.currentTimeMillis();
					// A MOVE within 45 ms of the last accepted one is skipped and reported as
					// unhandled, the only case that returns false.
					if (currentTime - lastTouchTime < MIN_MOVE_INTERVAL_MS) {
						handled = false;
						break;
					}
					lastTouchTime = System.currentTimeMillis();
					updatePinch(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					// Start pinch
					startPinch(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
					break;
				case MotionEvent.ACTION_POINTER_UP:
					endPinchGesture();
					break;
				}
			}
		} else {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				// In memo and image-pick states DOWN starts no stroke; memo taps are handled on
				// UP.
				if (state == STATE_MEMO || state == STATE_IMAGE_PICK) {
					shouldHandle = false;
				}
				// In STATE_DRAW the recorded stroke uses the pen style paints. In STATE_ERASE
				// it is an EraserStroke whose paint clears pixels.
				if (shouldHandle && (state == STATE_DRAW || state == STATE_ERASE)) {
					currentAction = new PenStroke();
					if (state == STATE_DRAW) {
						// The live style paint is copied so the recorded stroke keeps its look.
						// The pencil styles set the live shader object on the copy, and a style
						// code with no case assigns no paint here.
						switch (style) {
						case STYLE_PEN:
							currentAction.paint = new Paint(penPaint);
							break;
						case STYLE_BLUR:
							currentAction.paint = new Paint(blurPaint);
							break;
						case STYLE_PENCIL:
							currentAction.paint = new Paint(pencilPaint);
							currentAction.paint.setShader(pencilPaint.getShader());
							break;
						case STYLE_PENCIL + STYLE_PEN:
							currentAction.paint = new Paint(penPatternPaint);
							currentAction.paint.setShader(penPatternPaint.getShader());
							break;
						case STYLE_BLUR + STYLE_PEN:
							currentAction.paint = new Paint(penAlphaPaint);
							break;

						}
					} else {
						// Replaces the PenStroke created above; its copy of erasePaint is switched
						// to CLEAR so drawing removes pixels.
						currentAction = new EraserStroke();
						currentAction.paint = new Paint(erasePaint);
						currentAction.paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
					}
					// The style code is stored in the stroke, and redrawActions reads it back from
					// there.
					currentAction.style = style;
					// Points are kept in bitmap coordinates, so replay is unaffected by zoom or
					// pan.
					curPoint = screenToImage(event.getX(), event.getY());
					lastPoint = curPoint;
					prevPoint = lastPoint;
					currentAction.points.add(curPoint);
					strokePath.reset();
					strokePath.moveTo(lastPoint.x, lastPoint.y);
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				// The stroke is recorded on CANCEL as well as UP.
				if (state == STATE_DRAW) {
					if (currentAction != null) {
						actions.add(currentAction);
						// A tap with no MOVE draws a 0.1 px dot with the live style paint; longer
						// strokes were already drawn during MOVE.
						if (currentAction.points.size() == 1) {
							switch (style) {
							case STYLE_PEN:
								strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
								contentCanvas.drawPath(strokePath, penPaint);
								break;
							case STYLE_BLUR:
								strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
								contentCanvas.drawPath(strokePath, blurPaint);
								break;
							case STYLE_PENCIL:
								strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
								contentCanvas.drawPath(strokePath, pencilPaint);
								break;
							case STYLE_PENCIL + STYLE_PEN:
								strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
								contentCanvas.drawPath(strokePath, penPatternPaint);
								break;
							case STYLE_BLUR + STYLE_PEN:
								strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
								contentCanvas.drawPath(strokePath, penAlphaPaint);
								break;
							}
						}
					}
					// Blur styles drew only to the overlay while moving, so here the finished
					// stroke is copied into content.
					switch (style) {
					case STYLE_BLUR:
						commitOverlay();
						break;
					case STYLE_BLUR + STYLE_PEN:
						commitOverlay();
						break;
					}
					strokePath.reset();
				} else if (state == STATE_ERASE) {
					if (currentAction != null) {
						actions.add(currentAction);
						if (currentAction.points.size() == 1) {
							// The dot uses erasePaint itself, while MOVE segments use the stroke's
							// CLEAR-mode copy.
							strokePath.lineTo(lastPoint.x + 0.1f, lastPoint.y + 0.1f);
							contentCanvas.drawPath(strokePath, erasePaint);
						}
					}
					strokePath.reset();
				} else if (state == STATE_MEMO && event.getPointerCount() == 1) {
					// In STATE_MEMO a one-finger tap either removes the placed shape under the
					// finger or creates a new one at the tap, using the text paint's color and
					// width. Either way the shape goes to delegate.editMemo.
					float[] val = new float[9];
					imageMatrix.getValues(val);
					translateX = val[Matrix.MTRANS_X];
					translateY = val[Matrix.MTRANS_Y];
					scale = val[Matrix.MSCALE_X];
					if (delegate != null) {
						// pickMemoAt gets raw view coordinates and converts them itself.
						if (!pickMemoAt((int) event.getX(), (int) event.getY())) {
							// A new memo gets only position, color and stroke width here; width
							// and height are not set.
							TextMemo shape = new TextMemo();
							PointF p = screenToImage(event.getX(), event.getY());
							shape.left = (int) p.x;
							shape.top = (int) p.y;
							shape.color = textPaint.getColor();
							shape.strokeWidth = (int) textPaint.getStrokeWidth();
							delegate.editMemo(shape);
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				boolean draw = state == STATE_DRAW | state == STATE_ERASE;
				if (draw) {
					prevPoint = lastPoint;
					lastPoint = curPoint;
					curPoint = screenToImage(event.getX(), event.getY());
					if (state == STATE_ERASE) {
						// Each eraser segment goes straight into content with the stroke's
						// clearing paint.
						drawQuadToCanvas(contentCanvas, strokePath, currentAction.paint, lastPoint, curPoint, lastPoint, prevPoint);
						currentAction.points.add(curPoint);
					} else {
						// Mirrors redrawActions: pen and pencil styles paint each segment into
						// content at once, and blur styles redraw the growing path on the overlay.
						// Changing the style mid-stroke switches the live paint but not the
						// recorded one.
						switch (style) {
						case STYLE_PEN: {
							drawQuadToCanvas(contentCanvas, strokePath, penPaint, lastPoint, curPoint, lastPoint, prevPoint);
							currentAction.points.add(curPoint);
						}
							break;
						case STYLE_BLUR: {
							drawQuadToOverlay(strokePath, blurPaint, lastPoint, curPoint, lastPoint, prevPoint);
							currentAction.points.add(curPoint);
						}
							break;
						case STYLE_PENCIL: {
							// The pencil shader moves to the current point before each segment,
							// the same offset replay uses.
							tempMatrix.setTranslate(curPoint.x, curPoint.y);
							pencilPaint.getShader().setLocalMatrix(tempMatrix);
							drawQuadToCanvas(contentCanvas, strokePath, pencilPaint, lastPoint, curPoint, lastPoint, prevPoint);
							currentAction.points.add(curPoint);
						}
							break;
						case STYLE_PENCIL + STYLE_PEN: {
							tempMatrix.setTranslate(curPoint.x, curPoint.y);
							penPatternPaint.getShader().setLocalMatrix(tempMatrix);
							drawQuadToCanvas(contentCanvas, strokePath, penPatternPaint, lastPoint, curPoint, lastPoint, prevPoint);
							currentAction.points.add(curPoint);
						}
							break;
						case STYLE_BLUR + STYLE_PEN: {
							drawQuadToOverlay(strokePath, penAlphaPaint, lastPoint, curPoint, lastPoint, prevPoint);
							currentAction.points.add(curPoint);
						}
							break;
						}
					}
				}
				break;
			}
			}
			// Other states invalidate in the methods that change the layers.
			if (state == STATE_DRAW | state == STATE_ERASE) {
				invalidate();
			}
		}

		// Done
		return handled;
	}

	/**
	 * Applies a scroll distance to the matrix; content moves by its negative and stops at the
	 * bitmap edges. The unused x part is returned and y comes back as 0. With view 800, scaled
	 * width 1600 and translateX -100, x -150 would reach 50, so it moves 100 and returns -50.
	 */
	public PointF clampScroll(PointF means) {
		float dx = 0, dy = 0;
		// Without an image only the vertical part is cleared
		if (contentBitmap == null) {
			means.y = 0.f;
			return means;
		}
		if (locked) {
			means.y = means.x = 0.f;
			return means;
		}
		float[] matrixValues = new float[9];
		imageMatrix.getValues(matrixValues);
		scale = matrixValues[Matrix.MSCALE_X];
		translateX = matrixValues[Matrix.MTRANS_X];
		translateY = matrixValues[Matrix.MTRANS_Y];

		int freeH = viewWidth - (int) (contentBitmap.getWidth() * scale);
		int freeV = viewHeight - (int) (contentBitmap.getHeight() * scale);

		// When the bitmap fits horizontally nothing moves in x, and the whole x distance comes
		// back as leftover.
		if (freeH >= 0) {
			// Bitmap width < view width
			dx = 0;
		} else if (means.x < 0.f) {
			if (translateX - means.x >= 0.f) {
				// Beyond left edge
				dx = -translateX;
				means.x = means.x - translateX;
			} else {
				// Scroll left
				dx = -means.x;
				means.x = 0.f;
			}
		} else {
			// means.x >=0
			float rightBound = translateX + contentBitmap.getWidth() * scale;
			if (rightBound - means.x <= viewWidth) {
				// Beyond right edge
				dx = viewWidth - rightBound;
				means.x = -dx + means.x;
			} else {
				// Scroll right
				dx = -means.x;
				means.x = 0;
			}
		}

		// Vertical movement is clamped at the top and bottom edges, but the unused part is
		// discarded; when the bitmap fits vertically dy stays 0.
		if (freeV < 0) {
			// Bitmap height > view height
			if (means.y < 0) {
				if (translateY - means.y >= 0) {
					dy = -translateY;
				} else {
					dy = -means.y;
				}
			} else {
				float bottomBound = translateY + contentBitmap.getHeight() * scale;
				if (bottomBound - means.y <= viewHeight) {
					dy = viewHeight - bottomBound;
				} else {
					dy = -means.y;
				}
			}
		}
		imageMatrix.postTranslate(dx, dy);
		means.y = 0;
		return means;
	}

	/**
	 * Only dx is written into scrollPoint; the y passed on is what onScroll has accumulated, and
	 * the leftover x from clampScroll is written back into scrollPoint.
	 */
	private void applyScroll(float dx, float dy) {
		scrollPoint.x = dx;
		scrollPoint = clampScroll(scrollPoint);
		invalidate();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * Distances accumulate in scrollPoint before the throttle check, so pans within 45 ms are
	 * added to the next accepted one. scrollOffset holds x pushed past an edge: more x in the same
	 * direction only grows it, and x the other way must cancel it first. With 30 at the left edge,
	 * x -50 gives -20, which is scrolled, and the offset returns to 0.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		scrollPoint.x += distanceX;
		scrollPoint.y += distanceY;
		boolean handled = true;
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastScrollTime < MIN_MOVE_INTERVAL_MS) {
			handled = false;
		} else {
			lastScrollTime = System.currentTimeMillis();
			if (scrollOffset == 0) {
				applyScroll(scrollPoint.x, scrollPoint.y);
				// Any x that clampScroll could not use starts a clipped run.
				if (scrollPoint.x != 0) {
					scrollOffset += scrollPoint.x;
					scrollPoint.y = 0;
					scrollPoint.x = 0;
				} else {
					scrollPoint.y = 0;
					scrollPoint.x = 0;
				}
			} else {
				// We're clipped left or right
				if (scrollOffset > 0) {
					// Currently clipped at left
					if (scrollOffset + scrollPoint.x >= 0) {
						// Still at left edge
						scrollOffset += scrollPoint.x;
						scrollPoint.x = 0;
						applyScroll(scrollPoint.x, scrollPoint.y);
						scrollPoint.y = 0;
					} else {
						// Left edge has scrolled out of view
						applyScroll(scrollOffset + scrollPoint.x, scrollPoint.y);
						scrollOffset = 0;
						scrollPoint.y = 0;
						scrollPoint.x = 0;
					}
				} else {
					// Currently clipped at right
					if (scrollOffset + scrollPoint.x <= 0) {
						// Still at right edge
						scrollOffset += scrollPoint.x;
						scrollPoint.x = 0;
						applyScroll(scrollPoint.x, scrollPoint.y);
						scrollPoint.y = 0;
					} else {
						// Right edge has scrolled out of view
						applyScroll(scrollOffset + scrollPoint.x, scrollPoint.y);
						scrollOffset = 0;
						scrollPoint.y = 0;
						scrollPoint.x = 0;
					}
				}
			}
		}
		return handled;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Sets state to previousState without updating previousState, so a second call changes nothing
	 * more.
	 */
	public void revertState() {
		state = previousState;
	}

	public BitmapProvider getDelegate() {
		return delegate;
	}

	public void setDelegate(BitmapProvider delegate) {
		this.delegate = delegate;
	}

	/**
	 * Read at each DOWN, MOVE and UP; it takes a single style code or a sum of them.
	 */
	public void setStyle(int paintDrawStyle) {
		this.style = paintDrawStyle;
	}

	public int getState() {
		return state;
	}

	/**
	 * Kept by reference; strokes copy it at DOWN, but live drawing uses this object directly.
	 */
	public void setPaintPen(Paint pen) {
		this.penPaint = pen;
	}

	public void setPaintPencil(Paint pencil) {
		this.pencilPaint = pencil;
	}

	public void setPaintBlur(Paint blur) {
		this.blurPaint = blur;
	}

	public void setPaintPenPattern(Paint pattern) {
		this.penPatternPaint = pattern;
	}

	public void setPaintPenAlpha(Paint penAlpha) {
		penAlphaPaint = penAlpha;
	}

	public void setPaintErase(Paint eraser) {
		this.erasePaint = eraser;
	}

	public void setPaintText(Paint text) {
		this.textPaint = text;
	}

	public int getContentWidth() {
		return contentBitmap != null ? contentBitmap.getWidth() : 0;
	}

	public int getContentHeight() {
		return contentBitmap != null ? contentBitmap.getHeight() : 0;
	}

	public String getFirstMemoText() {
		return memos != null && memos.size() > 0 ? memos.get(0).text : null;
	}

	public List<TextMemo> getMemos() {
		return memos;
	}

	public Paint getTextPaint() {
		return textPaint;
	}

	public int getPreviousState() {
		return previousState;
	}
}
