/*
 * Runs each painter feature under Robolectric with native graphics. Helpers build finger
 * MotionEvents, drags, taps and pinches, open popups and menus, and press the action mode's Done.
 * The tests read strokes from PaintingWorld's content bitmap, take displayed memos and images from
 * a screenshot of the view, and take moves and resizes from the mover views' layout params. idle
 * runs queued main-looper tasks; steps whose effects are posted need it before the next check.
 * Each test opens its own ActivityPainter, with a null intent except when a saved note is
 * reopened.
 */
package com.miraria.android.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.miraria.android.painting.imageview.EditTextMoverView;
import com.miraria.android.painting.imageview.ImageMoverView;
import com.miraria.android.painting.imageview.PaintingWorld;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettingStore;
import unnamed.NoteFileUtils;
import unnamed.MemoFile;

/** Each painter job driven as a user does: tool buttons, popups, touches on the canvas, menus. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PainterJobsTest {
    // ids that ImageMoverView and EditTextMoverView give their handles
    static final int RIGHT_BORDER = 65794, ARROWS = 65798, ROTATE_LEFT = 65799;

    /**
     * setup runs create, start and resume, and visible() attaches the window; views then get laid
     * out with sizes, which touch positions and screenshots depend on.
     */
    static ActivityPainter open(Intent intent) {
        return Robolectric.buildActivity(ActivityPainter.class, intent).setup().visible().get();
    }

    static PaintingWorld world(Activity a) {
        return (PaintingWorld) a.findViewById(R.id.paintingWorld);
    }

    /**
     * The main looper holds posted tasks until idle runs them, so callers idle after clicks or
     * commits whose effects are posted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Values come as x,y pairs, one per pointer, and each pointer's id is its index: event(t,
     * DOWN, 10, 20, 30, 40) gives two pointers at (10,20) and (30,40). A value left over at the
     * end is dropped by the integer division.
     */
    static MotionEvent event(long t, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0x1002, 0);
    }

    /** A one-finger drag in ten steps; also draws a line on the canvas. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, x0, y0));
        // Step i puts the finger i/10 of the way along: from (40,100) to (240,100), step 5 is at
        // (140,100). Moves are 20 ms apart, and the up comes at 240 ms.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(event(t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10));
        }
        v.dispatchTouchEvent(event(t + 240, MotionEvent.ACTION_UP, x1, y1));
    }

    /**
     * Down and up come 50 ms apart at one point; callers pass t so they can space taps for
     * double-tap timing.
     */
    static void tap(View v, float x, float y, long t) {
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, x, y));
        v.dispatchTouchEvent(event(t + 50, MotionEvent.ACTION_UP, x, y));
    }

    /** A tap on the shown window where target is laid out, x from its left edge. */
    static void tapIn(View target, float x) {
        // A zero width means the target has not been laid out, so its window position would mean
        // nothing.
        assertTrue(target.getWidth() > 0);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Sending the touch to the root view routes it through normal hit testing, as a real tap
        // would, at the target's vertical middle.
        tap(target.getRootView(), at[0] + x, at[1] + target.getHeight() / 2f, SystemClock.uptimeMillis());
        idle();
    }

    /** Two fingers on a horizontal line around (cx, cy), their distance going from d0 to d1. */
    static void pinch(View v, float cx, float cy, float d0, float d1) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // Pointer index 1 goes into the action's index bits, so the action marks the second
        // finger's down and up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, cx - d0 / 2, cy));
        v.dispatchTouchEvent(event(t + 10, MotionEvent.ACTION_POINTER_DOWN | second, cx - d0 / 2, cy, cx + d0 / 2, cy));
        for (int i = 1; i <= 4; i++) {
            // The distance moves in quarters: from 180 to 300 it is 210, 240, 270 and then 300.
            float d = d0 + (d1 - d0) * i / 4;
            Thread.sleep(50); // PaintingWorld takes two-finger moves at most every 45 ms of wall time
            v.dispatchTouchEvent(event(t + 10 + i * 50, MotionEvent.ACTION_MOVE, cx - d / 2, cy, cx + d / 2, cy));
        }
        v.dispatchTouchEvent(event(t + 300, MotionEvent.ACTION_POINTER_UP | second, cx - d1 / 2, cy, cx + d1 / 2, cy));
        // The first finger lifts last, which ends the gesture.
        v.dispatchTouchEvent(event(t + 310, MotionEvent.ACTION_UP, cx - d1 / 2, cy));
    }

    /** The content of the popup that a tool button just opened, laid out. */
    static View popup() {
        // Robolectric records the latest popup shown in the whole app; the assert fails if the
        // last button opened none or the popup has closed.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // Idling lets the popup's content lay out, so views found in it have real sizes.
        idle();
        return window.getContentView();
    }

    static void menu(Activity a, int id) {
        // The menu is built through the activity's own creation callback, then the item is
        // selected by id; findItem gives null if the menu has no such id.
        RoboMenu menu = new RoboMenu(a);
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
    }

    /** Done in the action mode's bar. */
    static void done(Activity a) {
        // The action mode's bar is a framework view found by its android-package id name; its
        // menuSave item acts as Done.
        View bar = a.getWindow().getDecorView().findViewById(a.getResources().getIdentifier("action_context_bar", "id", "android"));
        bar.findViewById(R.id.menuSave).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T child(ViewGroup parent, Class<T> type) {
        // Searches only direct children and returns the first of the type, or null.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return (T) parent.getChildAt(i);
            }
        }
        return null;
    }

    /** Memo mode, a tap on the canvas, typing through the keyboard's connection, Done. */
    static void placeText(ActivityPainter a, float x, float y, String text) {
        a.findViewById(R.id.btBottomMemo).performClick();
        tap(world(a), x, y, SystemClock.uptimeMillis());
        EditTextMoverView mover = child(world(a), EditTextMoverView.class);
        // commitText goes through the EditText's input connection, so the text arrives as typed
        // input, not through setText.
        mover.getEditText().onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        idle();
        done(a);
    }

    /** Add image, then the gallery hands back a red 100x60 picture with a black top-left quarter. */
    static ImageMoverView pickImage(ActivityPainter a, View button) throws Exception {
        Bitmap picture = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.RED);
        // Red fills the 100x60 picture, then the default Paint, opaque black, covers 0..50 by
        // 0..30, which is the top-left quarter.
        new Canvas(picture).drawRect(0, 0, 50, 30, new Paint());
        File file = File.createTempFile("picked", ".png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        button.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult delivers the file URI to the activity as the gallery's result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ImageMoverView mover = null;
        // Polls up to 100 times, 20 ms apart (about 2 s), idling each time so the result posted
        // from the decoding thread reaches the view tree; the mover stays null if it never
        // appears.
        for (int i = 0; i < 100 && mover == null; i++) { // the picture is decoded on a thread
            Thread.sleep(20);
            idle();
            mover = child(world(a), ImageMoverView.class);
        }
        return mover;
    }

    /**
     * Draws the view with its children at its current size, for checks that need what is
     * displayed, not the content bitmap.
     */
    static Bitmap shot(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Reads the drawing bitmap in its own coordinates; 0 is a transparent pixel, meaning nothing
     * is drawn there.
     */
    static int content(Activity a, int x, int y) {
        return PaintingWorld.getContentBitmap(world(a)).getPixel(x, y);
    }

    @Test
    @Config(qualifiers = "large")
    public void job1PenDrawsFreehand() {
        ActivityPainter a = open(null);
        // On the large configuration there is no bottom bar, and the pen button sits in the action
        // bar's custom view.
        assertNull(a.findViewById(R.id.bottomActionBarMenu));
        a.getSupportActionBar().getCustomView().findViewById(R.id.btPen).performClick();
        drag(world(a), 40, 100, 240, 100);
        // The stroke along y 100 makes (140,100) black, while 30 px below stays transparent, so
        // the starting pen is black and thinner than that.
        assertEquals(Color.BLACK, content(a, 140, 100));
        assertEquals(0, content(a, 140, 130));
    }

    @Test
    public void job2PenStyleSizeAlphaColourKindsAndPreview() {
        ActivityPainter a = open(null);
        a.findViewById(R.id.btBottomPen).performClick();
        View panel = popup();
        ((SeekBar) panel.findViewById(R.id.seekBarSize)).setProgress(10);
        panel.findViewById(3).performClick(); // fourth preset cell
        // The chosen colour is read back from the activity's paint, and later checks compare
        // against it.
        int preset = a.getPaint().getColor();
        assertNotEquals(Color.BLACK, preset);
        drag(world(a), 20, 40, 300, 40);
        assertEquals(preset, content(a, 160, 40));
        assertEquals(preset, content(a, 160, 44)); // 11 px wide
        Bitmap preview = shot(panel.findViewById(R.id.previewLine));
        // Scans the preview pixel by pixel and stops at the first one that equals the preset
        // colour.
        boolean shown = false;
        for (int x = 0; x < preview.getWidth() && !shown; x++) {
            for (int y = 0; y < preview.getHeight() && !shown; y++) {
                shown = preview.getPixel(x, y) == preset;
            }
        }
        assertTrue("the preview line follows the colour", shown);

        panel.findViewById(1111).performClick(); // shows the spectrum
        View spectrum = panel.findViewById(R.id.touchView);
        idle();
        long t = SystemClock.uptimeMillis();
        // A tap a third of the way across the spectrum, halfway down, must pick a colour other
        // than the preset.
        spectrum.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, spectrum.getWidth() / 3f, spectrum.getHeight() / 2f));
        spectrum.dispatchTouchEvent(event(t + 10, MotionEvent.ACTION_UP, spectrum.getWidth() / 3f, spectrum.getHeight() / 2f));
        assertNotEquals(preset, a.getPaint().getColor());

        int[] kinds = {R.id.btPenAlpha, R.id.btPenBlur, R.id.btPencil, R.id.btPenPattern};
        for (int i = 0; i < kinds.length; i++) {
            panel.findViewById(kinds[i]).performClick();
            if (kinds[i] == R.id.btPenAlpha) {
                ((SeekBar) panel.findViewById(R.id.seekBarAlpha)).setProgress(100);
            }
            drag(world(a), 20, 100 + 60 * i, 300, 100 + 60 * i);
            int pixel = content(a, 160, 100 + 60 * i);
            assertNotEquals(0, Color.alpha(pixel));
            if (kinds[i] == R.id.btPenAlpha) {
                assertEquals(100, Color.alpha(pixel), 2);
            }
        }
        panel.findViewById(R.id.btExit).performClick();
        // btExit must close the popup that the pen button opened.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void job3EraserWidthAndClearAll() {
        ActivityPainter a = open(null);
        drag(world(a), 20, 100, 300, 100);
        a.findViewById(R.id.btBottomErase).performClick();
        View panel = popup();
        assertEquals(255, Color.alpha(shot(panel).getPixel(2, panel.getHeight() - 2))); // on a panel
        SeekBar width = (SeekBar) panel.findViewById(R.id.seekBarSize);
        // A real tap 40% of the way along the track, between the paddings, sets the width through
        // the bar's own touch handling instead of setProgress.
        tapIn(width, width.getPaddingLeft() + (width.getWidth() - width.getPaddingLeft() - width.getPaddingRight()) * 0.4f);
        // A vertical eraser stroke at x 160 crosses the black line drawn along y 100.
        drag(world(a), 160, 40, 160, 160);
        assertEquals(0, content(a, 168, 100)); // within 10 px of the eraser's path: 20 of 50
        // At 30 px from the eraser's path the line survives.
        assertEquals(Color.BLACK, content(a, 190, 100));
        View clearAll = panel.findViewById(R.id.btClearAll);
        tapIn(clearAll, clearAll.getWidth() / 2f);
        assertEquals(0, content(a, 190, 100));
        // Clear all also empties the undo history.
        assertFalse(world(a).hasActions());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void job3EraserStartsAsWideAsItsBar() {
        // No width is chosen here, so only the eraser's starting width must clear the pixel 8 px
        // from its path.
        ActivityPainter a = open(null);
        drag(world(a), 20, 100, 300, 100);
        a.findViewById(R.id.btBottomErase).performClick();
        drag(world(a), 160, 40, 160, 160);
        assertEquals(0, content(a, 168, 100)); // the bar's 10 dp are 20 px here
    }

    @Test
    public void job4TextMemoPlacedAndEditedAgain() {
        ActivityPainter a = open(null);
        PaintingWorld world = world(a);
        a.findViewById(R.id.btBottomMemo).performClick();
        View panel = popup();
        panel.findViewById(1).performClick(); // yellow
        ((SeekBar) panel.findViewById(R.id.seekBarSize)).setProgress(30);
        panel.findViewById(R.id.btExit).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // In memo mode a tap on the canvas adds an EditTextMoverView as a child of the world.
        tap(world, 40, 60, SystemClock.uptimeMillis());
        EditTextMoverView mover = child(world, EditTextMoverView.class);
        mover.getEditText().onCreateInputConnection(new EditorInfo()).commitText("Hello", 1);
        idle();
        // Size progress 30 gives a text size of 31, one more than the progress.
        assertEquals(31, mover.getEditText().getTextSize(), 0.1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mover.getLayoutParams();
        // The margins from before the move are kept to work out where the memo must land.
        int left = params.leftMargin, top = params.topMargin, width = params.width;
        // Dragging the arrows handle by (50,100) must move the margins by exactly that; the
        // handle's own coordinates start at 0,0.
        drag(mover.findViewById(ARROWS), 0, 0, 50, 100);
        // A 4 px drag on the right border must widen the box.
        drag(mover.findViewById(RIGHT_BORDER), 0, 0, 4, 0);
        assertEquals(left + 50, params.leftMargin);
        assertEquals(top + 100, params.topMargin);
        assertTrue(params.width > width);
        done(a);

        // Done removes the mover and keeps the text as a single memo in the world.
        assertNull(child(world, EditTextMoverView.class));
        assertEquals(1, world.getMemos().size());
        Bitmap screen = shot(world);
        // Counts yellowish pixels (red above 200, blue below 100) in a 100x60 area from the moved
        // top-left; more than 50 shows the text drawn in the chosen colour.
        int yellow = 0;
        for (int x = left + 50; x < left + 150; x++) {
            for (int y = top + 100; y < top + 160; y++) {
                yellow += Color.red(screen.getPixel(x, y)) > 200 && Color.blue(screen.getPixel(x, y)) < 100 ? 1 : 0;
            }
        }
        assertTrue("the placed text shows", yellow > 50);

        // A tap inside the placed memo reopens it for editing: the mover comes back with its text,
        // and the memo leaves the list until Done.
        tap(world, left + 70, top + 130, SystemClock.uptimeMillis());
        assertEquals("Hello", child(world, EditTextMoverView.class).getText());
        assertEquals(0, world.getMemos().size());
    }

    @Test
    public void job5ImageMovedResizedPinchedRotatedAndPlaced() throws Exception {
        ActivityPainter a = open(null);
        ImageMoverView mover = pickImage(a, a.findViewById(R.id.btBottomAddImage));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mover.getLayoutParams();
        // Dragging the body by (60,80) gives a leftMargin of 60, so the mover starts at margin 0.
        drag(mover, 50, 50, 110, 130);
        assertEquals(60, params.leftMargin);
        drag(mover.findViewById(RIGHT_BORDER), 0, 10, 3, 10);
        int width = params.width;
        // Spreading the fingers from 200 to 300 px enlarges the box.
        pinch(mover, 100, 60, 200, 300);
        assertTrue(params.width > width);
        // Idling before the sizes are read lets the posted layout changes apply.
        idle();
        width = params.width;
        int height = params.height;
        mover.findViewById(ROTATE_LEFT).performClick();
        // Rotating swaps the shape: a box wider than tall becomes taller than wide, and the other
        // way round.
        assertTrue(width > height ? params.width < params.height : params.width > params.height);
        idle();
        done(a);

        assertNull(child(world(a), ImageMoverView.class));
        Bitmap screen = shot(world(a));
        // x is the box's horizontal centre and y is 10 px above its bottom; the checks sample that
        // row right of centre and near the left edge.
        int x = params.leftMargin + params.width / 2, y = params.topMargin + params.height - 10;
        assertEquals(Color.RED, screen.getPixel(x + 10, y - 10)); // rotated left: black at bottom left
        assertEquals(Color.BLACK, screen.getPixel(params.leftMargin + 10, y - 10));
    }

    @Test
    public void job6UndoTakesBackInOrder() throws Exception {
        ActivityPainter a = open(null);
        PaintingWorld world = world(a);
        drag(world, 20, 40, 300, 40);
        a.findViewById(R.id.btBottomErase).performClick();
        ((SeekBar) popup().findViewById(R.id.seekBarSize)).setProgress(20);
        // With width 20 set in the popup, the vertical eraser stroke at x 160 cuts the line at
        // (160,40).
        drag(world, 160, 10, 160, 70);
        placeText(a, 40, 150, "Text");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pickImage(a, a.findViewById(R.id.btBottomAddImage)).getLayoutParams();
        done(a);
        // Switching to lines is an undoable step too.
        menu(a, R.id.menuLinesBg);
        assertEquals(2, world.getPatternStyle());
        // The sample point is 15 px in from the image's bottom-right corner, in its red part.
        int x = params.leftMargin + params.width - 15, y = params.topMargin + params.height - 15;
        int image = shot(world).getPixel(x, y);
        assertEquals(Color.RED, image);

        // Five undos take back the steps newest first: background, image, memo, erase, stroke.
        // Each check shows that only the latest step went.
        View undo = a.findViewById(R.id.btBottomUndo);
        undo.performClick();
        assertEquals(1, world.getPatternStyle());
        undo.performClick();
        assertNotEquals(image, shot(world).getPixel(x, y));
        undo.performClick();
        assertEquals(0, world.getMemos().size());
        // With the memo gone the erase still holds, so the line stays cut at (160,40).
        assertEquals(0, content(a, 160, 40));
        undo.performClick();
        assertEquals(Color.BLACK, content(a, 160, 40));
        undo.performClick();
        assertEquals(0, content(a, 160, 40));
        assertFalse(world.hasActions());
    }

    @Test
    public void job7GridAndLinesBackgrounds() {
        ActivityPainter a = open(null);
        PaintingWorld world = world(a);
        // The starting pattern is grid, style 1; lines is style 2 and draws differently, and
        // switching back to grid must draw the same as the first shot.
        Bitmap grid = shot(world);
        menu(a, R.id.menuLinesBg);
        Bitmap lines = shot(world);
        assertEquals(2, world.getPatternStyle());
        assertFalse(lines.sameAs(grid));
        menu(a, R.id.menuGridBg);
        assertEquals(1, world.getPatternStyle());
        assertTrue(shot(world).sameAs(grid));
    }

    @Test
    public void job8PinchZoomsPanAndDoubleTap() throws Exception {
        ActivityPainter a = open(null);
        PaintingWorld world = world(a);
        // Fingers spreading from 180 to 300 px around (160,180) must put the world in zoom mode.
        pinch(world, 160, 180, 180, 300);
        assertEquals(PaintingWorld.STATE_ZOOM_MODE, world.getState());
        float[] m = new float[9];
        // In an android Matrix's values, index 0 is the x scale and index 2 is the x translation.
        PaintingWorld.getImageMatrix(world).getValues(m);
        assertTrue(m[0] > 1.5f);
        float panX = m[2];
        Thread.sleep(50);
        // A one-finger drag to the left and up pans while zoomed, which lowers the x translation.
        drag(world, 200, 200, 100, 150);
        PaintingWorld.getImageMatrix(world).getValues(m);
        assertTrue(m[2] < panX);
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart set the scale to 10; a second pair a second later brings it back
        // to 1.
        tap(world, 100, 100, t);
        tap(world, 100, 100, t + 150);
        assertEquals(10f, PaintingWorld.getScale(world), 0.01f);
        tap(world, 100, 100, t + 1000);
        tap(world, 100, 100, t + 1150);
        assertEquals(1f, PaintingWorld.getScale(world), 0.01f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void job9SaveFromHomeAndOpenAgain() throws Exception {
        ActivityPainter a = open(null);
        drag(world(a), 20, 40, 300, 40);
        int w = world(a).getWidth(), h = world(a).getHeight();
        for (int i = 0; i < 12; i++) { // strokes across the canvas make a thumbnail above 8 KB
            drag(world(a), w * i / 12, 60, w - w * i / 12, h - 5);
        }
        pickImage(a, a.findViewById(R.id.btBottomAddImage));
        done(a);
        placeText(a, 40, 150, "Memo");
        menu(a, R.id.menuLinesBg);
        // The bitmap is copied before saving, so the reopened note's content can be compared with
        // it pixel for pixel.
        Bitmap drawn = PaintingWorld.getContentBitmap(world(a)).copy(Bitmap.Config.ARGB_8888, false);
        // Saving finishes the activity with an OK result that describes the saved files.
        menu(a, R.id.menuSave);

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result holds an UploadRequestModel under "r": file1 is the note, and file2 must be a
        // non-empty file.
        UploadRequestModel model = shadowOf(a).getResultIntent().getParcelableExtra("r");
        AppSettingStore store = AppSettingStore.getInstance(a);
        File saved = new File(model.getFile1());
        // The note is written to the folder computed from the stored user values.
        assertEquals(new File(NoteFileUtils.getNoteFolderPath(store.getUNo(), store.getUCn())), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".hbr"));
        assertEquals(saved.getName().replace(".hbr", ""), model.getMemo());
        assertTrue(new File(model.getFile2()).length() > 0);
        DataInputStream in = new DataInputStream(new FileInputStream(saved));
        // Skipping three int-length-prefixed blocks reaches a text marker, which is followed by
        // the thumbnail's length.
        for (int i = 0; i < 3; i++) {
            in.skipBytes(in.readInt());
        }
        assertEquals(MemoFile.MARK_TEXT, in.readInt());
        assertTrue(in.readInt() > 8192); // the thumbnail's size
        in.close();
        assertNotNull(MemoFile.loadThumbnail(saved.getPath())); // as the note browser shows it

        // The path goes in the "file" extra, and loading gets 500 ms of looper time.
        ActivityPainter b = open(new Intent(a, ActivityPainter.class).putExtra("file", saved.getPath()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PaintingWorld world = world(b);
        assertEquals(Color.BLACK, content(b, 160, 40));
        // The reopened world must match: the same content bitmap, the lines style, one memo, and
        // an empty undo history.
        assertTrue(drawn.sameAs(PaintingWorld.getContentBitmap(world)));
        assertEquals(2, world.getPatternStyle());
        assertEquals(1, world.getMemos().size());
        assertEquals("Memo", world.getMemos().get(0).text);
        assertFalse(world.hasActions());
    }

    @Test
    public void job10LeavingAsksAndHomeAndBackLeave() {
        ActivityPainter a = open(null);
        drag(world(a), 20, 40, 300, 40);
        // Back with an unsaved stroke shows one prompt and keeps the activity open; its negative
        // button returns to editing.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(a.isFinishing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        a.findViewById(R.id.btBottomMemo).performClick();
        tap(world(a), 40, 150, SystemClock.uptimeMillis());
        EditTextMoverView mover = child(world(a), EditTextMoverView.class);
        mover.getEditText().onCreateInputConnection(new EditorInfo()).commitText("Apply", 1);
        idle();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // Back while a memo is being edited shows a different prompt; its positive button applies
        // the memo and stays in the painter.
        assertNotEquals(prompt, ShadowDialog.getLatestDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(child(world(a), EditTextMoverView.class));
        assertEquals("Apply", world(a).getMemos().get(0).text);
        assertFalse(a.isFinishing());

        // The action bar's home item finishes the activity right away, with no prompt, even with
        // unsaved work.
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "large")
    public void job10BackButtonLeaves() {
        ActivityPainter a = open(null);
        drag(world(a), 20, 40, 300, 40);
        // On large screens the action bar's back button finishes the activity despite the unsaved
        // stroke.
        a.getSupportActionBar().getCustomView().findViewById(R.id.btBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void job11WidthHeightActivityReturnsTheCanvasSize() {
        // WidthHeightActivity finishes by itself after layout: it returns RESULT_OK and stores the
        // canvas size in AppSettingStore.
        ActivityController<WidthHeightActivity> controller = Robolectric.buildActivity(WidthHeightActivity.class).setup().visible();
        Activity a = controller.get();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(shadowOf(a).getResultIntent());
        PaintingWorld world = world(a);
        assertEquals(world.getWidth(), AppSettingStore.getInstance(a).getWidth());
        assertEquals(world.getHeight(), AppSettingStore.getInstance(a).getHeight());
        // Turning to landscape after the activity has finished recreates it; the test passes only
        // if nothing throws.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(); // the device turned while it measures
    }
}
