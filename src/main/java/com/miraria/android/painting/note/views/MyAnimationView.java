/*
 * ImageView that plays a looping sequence of drawable frames named prefix_1 to prefix_N by posting
 * an invalidation on every draw. Each onDraw paints the current frame and moves to the next one
 * only once FRAME_DELAY_MS has passed since the last advance. loadFrames has to run before
 * startAnimation, because onDraw reads the frames list directly by index. Once started, playback
 * loops and keeps posting redraws, and nothing shown stops it.
 */
package com.miraria.android.painting.note.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class MyAnimationView extends ImageView {
	
	private static final int FRAME_DELAY_MS = 100;
	
	private Context context = null;
	private boolean playing = false;
	private boolean restartPending = false;
	private ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
	private int frameIndex = 0;
	private long lastFrameTime = 0;

	public MyAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;	
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// A restart only resets the index and schedules another draw; this pass paints nothing.
		if (this.restartPending) {
			this.frameIndex = 0;
			this.restartPending = false;
			this.playing = true;
			this.postInvalidate();
		} else if (this.playing) {
			// Within 100 ms of the last advance, the same frame is painted again and another
			// redraw is posted.
			if (System.currentTimeMillis() - this.lastFrameTime < FRAME_DELAY_MS) {
				canvas.drawBitmap(this.frames.get(this.frameIndex), 0, 0, null);
				this.postInvalidate();
			} else {
				this.lastFrameTime = System.currentTimeMillis();
				canvas.drawBitmap(this.frames.get(this.frameIndex), 0, 0, null);
				this.frameIndex++;
				this.postInvalidate();
			}
			// Past the last frame, playback wraps back to the first frame and keeps running.
			if (this.frameIndex >= this.frames.size()) {
				this.frameIndex = 0;
				this.restartPending = false;
				this.playing = true;
			}
		}
	}
	
	public void loadFrames(String filePrefix, int numFrames) {
		this.frames.clear();
		for (int i = 1; i <= numFrames; i++) {
			String filename = filePrefix + "_" + i;
			// getIdentifier returns 0 when no drawable has that name, and getDrawable then throws;
			// each frame must also be a BitmapDrawable for the cast.
			int r = context.getResources().getIdentifier(filename, "drawable", context.getPackageName());
			BitmapDrawable bd = (BitmapDrawable)context.getResources().getDrawable(r);
			this.frames.add(bd.getBitmap());
		}
	}
	
	public void startAnimation() {
		this.restartPending = true;
		this.postInvalidate();
	}
	
}
