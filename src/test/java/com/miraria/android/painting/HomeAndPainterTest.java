/*
 * Clicks the home screen's painting button and checks that it starts ActivityPainter. It then
 * builds that activity from the same intent and feeds a horizontal touch stroke to its
 * PaintingWorld. A pixel on the stroke's path must change. Native graphics mode makes the canvas
 * really draw pixels.
 */
package com.miraria.android.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.miraria.android.painting.imageview.PaintingWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAndPainterTest {

    @Test
    public void paintingButtonOpensPainterAndAStrokeDraws() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.bt_painting).performClick();
        // Robolectric only records a started intent and launches nothing, so the painter is built
        // from the recorded intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityPainter.class.getName(), started.getComponent().getClassName());

        ActivityPainter painter = Robolectric.buildActivity(ActivityPainter.class, started).setup().visible().get();
        PaintingWorld world = (PaintingWorld) painter.findViewById(R.id.paintingWorld);
        // The same bitmap object is read again after the stroke, so the check needs the drawing to
        // go into this bitmap.
        Bitmap content = PaintingWorld.getContentBitmap(world);
        int before = content.getPixel(100, 100);

        long t = SystemClock.uptimeMillis();
        // The stroke runs from x 50 to 150 along y 100 and passes over the sampled point (100,
        // 100). Each move's time is offset by its x in milliseconds.
        world.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        for (int x = 60; x <= 150; x += 10) {
            world.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        world.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 150, 100, 0));

        assertNotEquals(before, content.getPixel(100, 100));
    }
}
