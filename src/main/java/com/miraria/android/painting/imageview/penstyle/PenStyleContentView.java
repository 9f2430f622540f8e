/*
 * Holds five brush paints (pen, blur, pencil, pattern and alpha) and applies the size bar, alpha
 * bar and picked colors to whichever one mode selects. Each paint keeps its own color and width,
 * and each mode keeps its own size-bar progress, so switching modes restores that brush's
 * settings. Mode buttons reset the highlight bars, set mode, then push the brush's progress and
 * color back into the size bar and ColorPickerView; the exit button only calls apply(). Changes
 * reach the DrawListener as setPaint(paint, mode) and setFlags(picker visible, alpha mode), and
 * are skipped while no listener is set.
 */
package com.miraria.android.painting.imageview.penstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.miraria.android.painting.R;
import com.miraria.android.painting.views.ColorPickerScrollView;

import unnamed.SizeConverter;
import unnamed.DrawListener;
import unnamed.SettingsListener;

public class PenStyleContentView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
		SettingsListener {

	private static final int DEFAULT_COLOR = Color.BLACK;
	public static final int MODE_PEN = 1;
	public static final int MODE_BLUR = 2;
	public static final int MODE_PENCIL = 3;
	public static final int MODE_PATTERN = 4;
	public static final int MODE_ALPHA = 5;
	/**
	 * BlurMaskFilter takes this radius in pixels; NORMAL blurs both inside and outside the stroke
	 * edge.
	 */
	private static final int BLUR_RADIUS = 8;
	private static final int PENCIL_ALPHA = 40;
	private Paint penPaint, pencilPaint, blurPaint, patternPaint, alphaPaint;
	private View penHighlight, blurHighlight, pencilHighlight, patternHighlight, alphaHighlight;
	private PreviewLineView previewLine;
	private SeekBar sizeSeekBar, alphaSeekBar;
	private ColorPickerView colorPicker;
	private int mode;
	private DrawListener listener;
	/**
	 * These store seek-bar progress, not pixels, so onClick can restore the bar with setProgress.
	 */
	private int penSize, blurSize, pencilSize, patternSize, alphaSize;
	private LinearLayout alphaLayout;
	private ColorPickerScrollView scrollView;

	public Paint getPenPaint() {
		return penPaint;
	}

	public int getMode() {
		return mode;
	}

	public ColorPickerView getColorPicker() {
		return colorPicker;
	}

	public void setListener(DrawListener listener) {
		this.listener = listener;
	}

	public PenStyleContentView(Context context) {
		super(context);
		initViews();
	}

	@SuppressLint("NewApi")
	public PenStyleContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public PenStyleContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.pen_style_content_view, this, true);
		scrollView = (ColorPickerScrollView) findViewById(R.id.mScroller);
		colorPicker = (ColorPickerView) findViewById(R.id.colorPickerView);
		colorPicker.setListener(this);
		scrollView.setColorPickerView(colorPicker);
		initButtons();
		previewLine = (PreviewLineView) findViewById(R.id.previewLine);
		sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
		sizeSeekBar.setOnSeekBarChangeListener(this);
		tintSeekBar(sizeSeekBar, DEFAULT_COLOR);
		alphaSeekBar = (SeekBar) findViewById(R.id.seekBarAlpha);
		alphaSeekBar.setOnSeekBarChangeListener(this);
		tintSeekBar(alphaSeekBar, DEFAULT_COLOR);
		alphaLayout = (LinearLayout) findViewById(R.id.lnSeekBarAlpha);
		// The view starts in pen mode, so the alpha bar starts hidden.
		mode = MODE_PEN;
		alphaLayout.setVisibility(View.GONE);
		initPenPaint();
		initAlphaPaint();
		initBlurPaint();
		initPencilPaint();
		initPatternPaint();

		// setInitColor only updates the picker's custom button and calls no listener, so nothing
		// is reported during construction.
		colorPicker.setInitColor(DEFAULT_COLOR);
		int size = SizeConverter.toPixelSize(sizeSeekBar.getProgress(), getContext());
		penPaint.setColor(DEFAULT_COLOR);
		penPaint.setStrokeWidth(size + 1);
		previewLine.setPainBrush(penPaint, false);
		pencilPaint.setColor(DEFAULT_COLOR);
		pencilPaint.setStrokeWidth(size + 1);
		blurPaint.setColor(DEFAULT_COLOR);
		blurPaint.setStrokeWidth(size + 1);
		patternPaint.setColor(DEFAULT_COLOR);
		// A LightingColorFilter with add 0 multiplies each channel of the tiled bitmap by the
		// color's channel; for example, a 0xFF8000 multiplier keeps red, roughly halves green and
		// removes blue. With a bitmap shader the paint's own color contributes only alpha, so the
		// filter is what gives the texture its hue, and black turns it black.
		int ox = patternPaint.getColor();
		LightingColorFilter filter2 = new LightingColorFilter(ox, 0);
		patternPaint.setColorFilter(filter2);
		patternPaint.setStrokeWidth(size + 1);
		alphaPaint.setColor(DEFAULT_COLOR);
		alphaPaint.setStrokeWidth(size + 1);
		// setAlpha runs after setColor because setColor would replace the alpha byte with black's
		// 255.
		alphaPaint.setAlpha(alphaSeekBar.getProgress());
		// Every mode begins with the same saved progress.
		penSize = blurSize = pencilSize = patternSize = alphaSize = sizeSeekBar.getProgress();
	}

	private void initButtons() {
		findViewById(R.id.btPen).setOnClickListener(this);
		findViewById(R.id.btPenAlpha).setOnClickListener(this);
		findViewById(R.id.btPenBlur).setOnClickListener(this);
		findViewById(R.id.btPencil).setOnClickListener(this);
		findViewById(R.id.btPenPattern).setOnClickListener(this);
		findViewById(R.id.btExit).setOnClickListener(this);
		penHighlight = findViewById(R.id.vPenHeighline);
		alphaHighlight = findViewById(R.id.vPenAlphaHighLine);
		blurHighlight = findViewById(R.id.vPenBlurHighLine);
		pencilHighlight = findViewById(R.id.btPencilHighLine);
		patternHighlight = findViewById(R.id.vPenPatternHighLine);
	}

	private void initPenPaint() {
		penPaint = new Paint();
		penPaint.setAntiAlias(true);
		penPaint.setDither(true);
		penPaint.setStyle(Paint.Style.STROKE);
		penPaint.setStrokeJoin(Paint.Join.ROUND);
		penPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	private void initPencilPaint() {
		pencilPaint = new Paint();
		pencilPaint.setAntiAlias(true);
		pencilPaint.setDither(true);
		pencilPaint.setStyle(Paint.Style.STROKE);
		pencilPaint.setStrokeJoin(Paint.Join.ROUND);
		pencilPaint.setStrokeCap(Paint.Cap.ROUND);
		// The bitmap repeats on both axes, so a stroke of any length shows the texture.
		Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.pattern_pencil);
		BitmapShader shader = new BitmapShader(original, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		pencilPaint.setShader(shader);
	}

	private void initBlurPaint() {
		blurPaint = new Paint();
		blurPaint.setAntiAlias(true);
		blurPaint.setDither(true);
		blurPaint.setStyle(Paint.Style.STROKE);
		blurPaint.setStrokeJoin(Paint.Join.ROUND);
		blurPaint.setStrokeCap(Paint.Cap.ROUND);
		blurPaint.setMaskFilter(new BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL));
	}

	private void initPatternPaint() {
		patternPaint = new Paint();
		patternPaint.setAntiAlias(true);
		patternPaint.setDither(true);
		patternPaint.setStyle(Paint.Style.STROKE);
		patternPaint.setStrokeJoin(Paint.Join.ROUND);
		patternPaint.setStrokeCap(Paint.Cap.ROUND);
		Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.brush);
		BitmapShader shader = new BitmapShader(original, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		patternPaint.setShader(shader);
	}

	/**
	 * No stroke cap is set here, so alpha strokes keep the Paint default cap instead of round
	 * ends.
	 */
	private void initAlphaPaint() {
		alphaPaint = new Paint();
		alphaPaint.setAntiAlias(true);
		alphaPaint.setDither(true);
		alphaPaint.setStyle(Paint.Style.STROKE);
		alphaPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * fromUser is ignored, so the setProgress calls in onClick come through here as well whenever
	 * the value differs. Since mode is already switched by then, they reapply the width to the new
	 * brush and notify the listener.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int size = SizeConverter.toPixelSize(progress, getContext());
		Paint paint = null;
		// A size change touches only the current mode's paint and its saved progress; every branch
		// adds one pixel to the converted size.
		if (seekBar == sizeSeekBar) {
			switch (mode) {
			case MODE_PEN:
				penPaint.setStrokeWidth(size + 1);
				previewLine.setPainBrush(penPaint, false);
				penSize = progress;
				paint = penPaint;
				break;
			case MODE_BLUR:
				blurPaint.setStrokeWidth(size + 1);
				previewLine.setPainBrush(blurPaint, true);
				blurSize = progress;
				paint = blurPaint;
				break;
			case MODE_PENCIL:
				pencilPaint.setStrokeWidth(size + 1);
				previewLine.setPainBrush(pencilPaint, true);
				pencilSize = progress;
				paint = pencilPaint;
				break;
			case MODE_PATTERN:
				patternPaint.setStrokeWidth(size + 1);
				previewLine.setPainBrush(patternPaint, true);
				patternSize = progress;
				paint = patternPaint;
				break;
			case MODE_ALPHA:
				alphaPaint.setStrokeWidth(size + 1);
				previewLine.setPainBrush(alphaPaint, false);
				alphaSize = progress;
				paint = alphaPaint;
				break;
			default:
				break;
			}
		} else {
			switch (mode) {
			case MODE_ALPHA:
				// setAlpha keeps the paint's red, green and blue and replaces only the alpha.
				alphaPaint.setAlpha(progress);
				// The alpha bar is tinted with the translucent color, so its fill shows the chosen
				// opacity.
				tintSeekBar(alphaSeekBar, alphaPaint.getColor());
				previewLine.setPainBrush(alphaPaint, false);
				paint = alphaPaint;
				break;

			default:
				break;
			}
		}
		if (listener != null) {
			listener.setPaint(paint, mode);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// nothing
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// nothing
	}

	/**
	 * The progress drawable must be a LayerDrawable whose progressshape layer is a ClipDrawable,
	 * or the casts fail. SRC_IN keeps the layer's shape and replaces its colors with the given
	 * one.
	 */
	private void tintSeekBar(SeekBar seekBar, int color) {
		LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
		ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.findDrawableByLayerId(R.id.progressshape);
		clipDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	// tints with the color made opaque
	private void tintSeekBarRgb(SeekBar seekBar, int color) {
		// Color.rgb sets alpha to 255; for example, 0x40336699 tints as 0xFF336699.
		int r = Color.red(color);
		int b = Color.blue(color);
		int g = Color.green(color);
		LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
		ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.findDrawableByLayerId(R.id.progressshape);
		clipDrawable.setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.SRC_IN);
	}

	@Override
	public void onClick(View v) {
		Paint paint = null;
		// Exit returns before the highlights, setPaint and setFlags, so the listener only gets apply.
		if (v.getId() == R.id.btExit) {
			if (listener != null) {
				listener.apply();
			}
			return;
		}
		// All five highlight bars are hidden first, so only the chosen mode's bar is shown
		// afterwards.
		penHighlight.setVisibility(View.GONE);
		alphaHighlight.setVisibility(View.GONE);
		blurHighlight.setVisibility(View.GONE);
		pencilHighlight.setVisibility(View.GONE);
		patternHighlight.setVisibility(View.GONE);
		switch (v.getId()) {
		case R.id.btPen:
			paint = penPaint;
			// mode is set before setProgress below, so the resulting onProgressChanged updates
			// this brush and not the previous one.
			mode = MODE_PEN;
			alphaLayout.setVisibility(View.GONE);
			// The picker shows the color without alpha, since setInitColor drops it.
			colorPicker.setInitColor(penPaint.getColor());
			previewLine.setPainBrush(penPaint, false);
			sizeSeekBar.setProgress(penSize);
			tintSeekBarRgb(sizeSeekBar, penPaint.getColor());
			penHighlight.setVisibility(View.VISIBLE);
			break;
		case R.id.btPenAlpha:
			paint = alphaPaint;
			mode = MODE_ALPHA;
			alphaLayout.setVisibility(View.VISIBLE);
			colorPicker.setInitColor(alphaPaint.getColor());
			previewLine.setPainBrush(alphaPaint, false);
			sizeSeekBar.setProgress(alphaSize);
			// The alpha bar is restored from the paint, so it matches what alpha mode last used.
			alphaSeekBar.setProgress(alphaPaint.getAlpha());
			tintSeekBarRgb(sizeSeekBar, alphaPaint.getColor());
			tintSeekBar(alphaSeekBar, alphaPaint.getColor());
			alphaHighlight.setVisibility(View.VISIBLE);
			break;
		case R.id.btPenBlur:
			paint = blurPaint;
			mode = MODE_BLUR;
			alphaLayout.setVisibility(View.GONE);
			colorPicker.setInitColor(blurPaint.getColor());
			previewLine.setPainBrush(blurPaint, true);
			sizeSeekBar.setProgress(blurSize);
			tintSeekBarRgb(sizeSeekBar, blurPaint.getColor());
			blurHighlight.setVisibility(View.VISIBLE);
			break;
		case R.id.btPencil:
			paint = pencilPaint;
			mode = MODE_PENCIL;
			alphaLayout.setVisibility(View.GONE);
			// The pencil filter is rebuilt from its stored color before the preview shows it.
			int ox = pencilPaint.getColor();
			LightingColorFilter filter2 = new LightingColorFilter(ox, 0);
			pencilPaint.setColorFilter(filter2);
			colorPicker.setInitColor(pencilPaint.getColor());
			previewLine.setPainBrush(pencilPaint, true);
			sizeSeekBar.setProgress(pencilSize);
			tintSeekBarRgb(sizeSeekBar, pencilPaint.getColor());
			pencilHighlight.setVisibility(View.VISIBLE);

			break;
		case R.id.btPenPattern:
			paint = patternPaint;
			mode = MODE_PATTERN;
			alphaLayout.setVisibility(View.GONE);
			int c = patternPaint.getColor();
			LightingColorFilter filter = new LightingColorFilter(c, 0);
			patternPaint.setColorFilter(filter);
			colorPicker.setInitColor(patternPaint.getColor());
			previewLine.setPainBrush(patternPaint, true);
			sizeSeekBar.setProgress(patternSize);
			tintSeekBarRgb(sizeSeekBar, patternPaint.getColor());
			patternHighlight.setVisibility(View.VISIBLE);
			break;
		// An unknown id leaves mode unchanged and paint null, but the highlights are already
		// hidden.
		default:
			break;
		}
		if (listener != null) {
			listener.setPaint(paint, mode);
			// isPickerVisible reads TouchView visibility, so the flags match what the picker
			// currently shows.
			listener.setFlags(colorPicker.isPickerVisible(), isAlphaMode());
		}
	}

	private boolean isAlphaMode() {
		return mode == PenStyleContentView.MODE_ALPHA;
	}

	@Override
	public void onPickerVisibilityChanged(boolean flag) {
		if (listener != null) {
			// The picker toggle is relayed with the current alpha-mode flag, so the listener gets
			// both values together.
			listener.setFlags(flag, isAlphaMode());
		}
	}

	@Override
	public void onColorPicked(int color) {
		// Every branch stores the color without its alpha except alpha mode, which takes alpha
		// from the alpha bar. With the bar at 128, picking 0xFF00FF00 gives 0x8000FF00.
		int r = Color.red(color);
		int b = Color.blue(color);
		int g = Color.green(color);
		Paint paint = null;
		switch (mode) {
		case MODE_PEN:
			paint = penPaint;
			penPaint.setColor(Color.rgb(r, g, b));
			previewLine.setPainBrush(penPaint, false);
			tintSeekBarRgb(sizeSeekBar, Color.rgb(r, g, b));
			break;
		case MODE_BLUR:
			paint = blurPaint;
			blurPaint.setColor(Color.rgb(r, g, b));
			previewLine.setPainBrush(blurPaint, true);
			tintSeekBarRgb(sizeSeekBar, Color.rgb(r, g, b));
			break;
		case MODE_PENCIL:
			paint = pencilPaint;
			// The filter is built from the picked color itself to tint the pencil texture.
			// setColor keeps the opaque copy, so switching back to pencil can rebuild the filter
			// from it.
			LightingColorFilter filter2 = new LightingColorFilter(color, 0);
			pencilPaint.setColorFilter(filter2);
			pencilPaint.setColor(Color.rgb(r, g, b));
			previewLine.setPainBrush(pencilPaint, true);
			tintSeekBarRgb(sizeSeekBar, Color.argb(PENCIL_ALPHA, r, g, b));
			break;
		case MODE_PATTERN:
			paint = patternPaint;
			// As with the pencil, the filter tints the brush texture, and the stored opaque color
			// feeds later mode switches.
			LightingColorFilter filter = new LightingColorFilter(color, 0);
			patternPaint.setColorFilter(filter);
			patternPaint.setColor(Color.rgb(r, g, b));
			previewLine.setPainBrush(patternPaint, true);
			tintSeekBarRgb(sizeSeekBar, Color.rgb(r, g, b));
			break;
		case MODE_ALPHA:
			paint = alphaPaint;
			alphaPaint.setColor(Color.argb(alphaSeekBar.getProgress(), r, g, b));
			previewLine.setPainBrush(alphaPaint, false);
			tintSeekBar(alphaSeekBar, alphaPaint.getColor());
			tintSeekBarRgb(sizeSeekBar, alphaPaint.getColor());
			break;
		default:
			break;
		}
		if (listener != null) {
			listener.setPaint(paint, mode);
		}
	}
}
