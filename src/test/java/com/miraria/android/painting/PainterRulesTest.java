/*
 * Checks the rules the painter's jobs rest on, through ActivityPainter and MemoFile. Each pen kind
 * must leave its own alpha profile, and undo must rebuild the canvas by replaying the remaining
 * strokes with their recorded settings. Saving writes into the folder given by the "p" extra or
 * over the opened file, and auto orientation follows the display's rotation. MemoFile's byte
 * layout must read back whole, and the older layout without a trailer must still read. The helpers
 * open, drag, world, popup, menu and content come from PainterJobsTest, and cut turns a drawn line
 * into an int array so lines can be compared before and after undo.
 */
package com.miraria.android.painting;

import static com.miraria.android.painting.PainterJobsTest.content;
import static com.miraria.android.painting.PainterJobsTest.drag;
import static com.miraria.android.painting.PainterJobsTest.menu;
import static com.miraria.android.painting.PainterJobsTest.open;
import static com.miraria.android.painting.PainterJobsTest.popup;
import static com.miraria.android.painting.PainterJobsTest.world;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;

import com.miraria.android.painting.imageview.PaintingWorld;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.MemoFile;
import unnamed.TextMemo;

/** The rules the painter's jobs rest on: pen kinds, undo's replay, saving and the .hbr layout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PainterRulesTest {

    /** Alphas along a vertical cut through the line drawn at y, at x, then how far right it reaches. */
    static int[] cut(Activity a, int x, int y) {
        // Slots 0 to 14 hold the alphas of rows y-7 to y+7 in column x, so slot 7 is the row the
        // line was drawn on; slot 15 starts at 0 for the reach search below.
        int[] alphas = new int[16];
        for (int i = 0; i < 15; i++) {
            alphas[i] = Color.alpha(content(a, x, y - 7 + i));
        }
        // Scans columns from x 319 leftward and stops at the first column where any of the 15 rows
        // has a nonzero alpha, storing that x in slot 15. For a line dragged from x 40 to 240 it
        // lands near 240. If nothing is drawn, the slot stays 0 once x reaches 1.
        for (int right = 319; right > 0 && alphas[15] == 0; right--) {
            for (int i = -7; i <= 7; i++) {
                // The ternary keeps the x already found, so a transparent row later in the same
                // column does not reset it to 0.
                alphas[15] = Color.alpha(content(a, right, y + i)) > 0 ? right : alphas[15];
            }
        }
        return alphas;
    }

    @Test
    public void eachPenKindDrawsWithItsOwnPaintAndReplaysSoAfterUndo() {
        ActivityPainter a = open(null);
        a.findViewById(R.id.btBottomPen).performClick();
        // The pen button opens the panel that popup returns. Its size bar at progress 8 sets the
        // width that all five kinds draw with, so their cuts differ only by paint.
        View panel = popup();
        ((SeekBar) panel.findViewById(R.id.seekBarSize)).setProgress(8);
        int[] kinds = {R.id.btPen, R.id.btPenAlpha, R.id.btPenBlur, R.id.btPencil, R.id.btPenPattern};
        int[][] drawn = new int[kinds.length][];
        for (int i = 0; i < kinds.length; i++) {
            panel.findViewById(kinds[i]).performClick();
            drag(world(a), 40, 30 + 60 * i, 240, 30 + 60 * i);
            drawn[i] = cut(a, 140, 30 + 60 * i);
        }
        // Slot 7 is the centre row: the plain pen covers it fully, and the alpha pen covers it at
        // about half, within 2.
        assertEquals(255, drawn[0][7]);
        assertEquals(128, drawn[1][7], 2); // the alpha bar starts at 128
        // For blur, the row 7 px above the centre still has some alpha but less than the centre,
        // so the stroke fades at its edge.
        assertTrue(drawn[2][0] > 0 && drawn[2][0] < drawn[2][7]); // blur fades out beyond the width
        for (int i = 3; i < 5; i++) {
            assertTrue(Arrays.stream(drawn[i]).anyMatch(alpha -> alpha > 0)); // pencil, pattern
            assertTrue(Arrays.stream(drawn[i]).anyMatch(alpha -> alpha < drawn[0][7])); // tiled
        }

        // A sixth line at y 340 gives undo something to remove. The five earlier lines must then
        // be rebuilt by replay and match their cuts exactly, including the reach in slot 15.
        panel.findViewById(R.id.btPen).performClick();
        drag(world(a), 40, 340, 240, 340);
        a.findViewById(R.id.btBottomUndo).performClick();
        for (int i = 0; i < kinds.length; i++) {
            assertArrayEquals(drawn[i], cut(a, 140, 30 + 60 * i)); // and each reaches as far
        }
        // 0 means the undone line leaves a fully transparent pixel, not a white one.
        assertEquals(0, content(a, 140, 340));
    }

    @Test
    public void undoReplaysAnErasureWithItsOwnWidthAndStopsWhenNothingIsLeft() {
        ActivityPainter a = open(null);
        PaintingWorld world = world(a);
        // A line along y 100 from x 20 to 300, which the assertions below expect to be black.
        drag(world, 20, 100, 300, 100);
        a.findViewById(R.id.btBottomErase).performClick();
        SeekBar width = (SeekBar) popup().findViewById(R.id.seekBarSize);
        // The eraser is widened to progress 20 before its stroke and narrowed to 0 after it, so a
        // replay that used the current width would clear a different strip.
        width.setProgress(20);
        // A vertical erasure at x 160 that crosses the line at y 100.
        drag(world, 160, 40, 160, 160);
        width.setProgress(0);
        a.findViewById(R.id.btBottomPen).performClick();
        drag(world, 20, 200, 300, 200);

        View undo = a.findViewById(R.id.btBottomUndo);
        // The first undo removes only the line at y 200. The replayed erasure must still clear
        // (168, 100), 8 px right of its centre, while (190, 100), outside its width, stays black.
        undo.performClick();
        assertEquals(0, content(a, 168, 100));
        assertEquals(Color.BLACK, content(a, 190, 100));
        // The second undo drops the erasure, the third drops the first line, and the fourth finds
        // nothing left. Afterwards the pixel is empty and the world is still in the draw state.
        undo.performClick();
        undo.performClick();
        undo.performClick();
        assertEquals(0, content(a, 190, 100));
        assertEquals(PaintingWorld.STATE_DRAW, world.getState()); // back in the pen's state
    }

    @Test
    public void saveGoesIntoFolderPUnderTheGivenNameOrOverTheOpenedFile() throws Exception {
        // The folder sits in the app cache; mkdirs makes it exist before the painter is told to
        // save there.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes/f1");
        folder.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPainter.class)
                .putExtra("p", folder.getPath()).putExtra("key_virtual_name", "Sketch");
        ActivityPainter a = open(intent);
        drag(world(a), 20, 40, 300, 40);
        menu(a, R.id.menuSave);
        // The painter reports a save through its result intent: the "r" extra carries an
        // UploadRequestModel with the name and the written path.
        UploadRequestModel model = shadowOf(a).getResultIntent().getParcelableExtra("r");
        assertEquals("Sketch", model.getMemo());
        File saved = new File(model.getFile1());
        assertEquals(folder, saved.getParentFile());
        assertEquals(2, folder.list().length); // .hbr and .png

        // Reopening by the "file" extra and saving with no new strokes finishes with
        // RESULT_CANCELED, so nothing is written.
        ActivityPainter b = open(new Intent(a, ActivityPainter.class).putExtra("file", saved.getPath()));
        menu(b, R.id.menuSave); // no changes: leaves without saving
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());

        ActivityPainter c = open(new Intent(a, ActivityPainter.class).putExtra("file", saved.getPath()));
        drag(world(c), 20, 200, 300, 200);
        // The length before the second save. A changed length, with still two files in the folder,
        // shows that the opened file was overwritten rather than a new pair added.
        long before = saved.length();
        menu(c, R.id.menuSave);
        model = shadowOf(c).getResultIntent().getParcelableExtra("r");
        // This intent passed only "file", so the name "Sketch" in the result must come back from
        // the saved file itself.
        assertEquals(saved.getPath(), model.getFile1());
        assertEquals("Sketch", model.getMemo());
        assertEquals(2, folder.list().length);
        assertTrue(saved.length() != before);
    }

    @Test
    public void autoOrientationKeepsTheWayTheScreenIsHeld() {
        ActivityPainter painter = open(null);
        WidthHeightActivity measure = Robolectric.buildActivity(WidthHeightActivity.class).setup().get();
        painter.applyAutoOrientation(); // a portrait screen held upright
        measure.applyAutoOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, painter.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, measure.getRequestedOrientation());
        // Both activities read the same default display, so rotating it through the painter's
        // shadow also turns what measure sees, as the second pair of assertions expects.
        shadowOf(painter.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_180);
        painter.applyAutoOrientation();
        measure.applyAutoOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, painter.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, measure.getRequestedOrientation());
    }

    @Test
    public void memoFileRoundTripAndOlderLayouts() throws Exception {
        // Two 40×30 canvases with one coloured pixel each, so mixing up drawing and preview shows
        // as a wrong colour.
        Bitmap drawing = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        drawing.setPixel(3, 4, Color.BLUE);
        Bitmap preview = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        preview.setPixel(5, 6, Color.RED);
        TextMemo shape = new TextMemo();
        shape.left = 1;
        shape.top = 2;
        shape.width = 30;
        shape.height = 20;
        shape.strokeWidth = 21;
        shape.color = Color.GREEN;
        // Text with a comma and double quotes must come back unchanged through the shape block.
        shape.text = "hi, \"you\"";
        MemoFile memo = new MemoFile();
        memo.setDrawing(drawing);
        memo.setPreview(preview);
        // Random(1) is seeded, so the noise and the size of its PNG are the same on every run.
        memo.setThumbnail(Bitmap.createBitmap(new Random(1).ints(3600).toArray(), 60, 60, Bitmap.Config.ARGB_8888)); // noise: a PNG above 8 KB
        memo.setShapes(Arrays.asList(shape));
        memo.setBackgroundResId(R.drawable.bg_lines_pattern);
        memo.setMemo("Sketch");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // save writes to any OutputStream and reports success as a boolean.
        assertTrue(memo.save(bytes));

        MemoFile read = new MemoFile(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(Color.BLUE, read.getDrawing().getPixel(3, 4));
        assertEquals(Color.RED, read.getPreview().getPixel(5, 6));
        TextMemo back = read.getShapes().get(0);
        assertEquals(Arrays.asList(1, 2, 30, 20, 21, Color.GREEN, "hi, \"you\""),
                Arrays.asList(back.left, back.top, back.width, back.height, back.strokeWidth, back.color, back.text));
        assertEquals(R.drawable.bg_lines_pattern, read.getBackgroundResId());
        assertEquals("Sketch", read.getMemo());
        // loadThumbnail takes a path rather than a stream, so the bytes go to a temp file first;
        // width 60 is that of the noise thumbnail.
        File file = File.createTempFile("memo", ".hbr");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes.toByteArray());
        out.close();
        assertEquals(60, MemoFile.loadThumbnail(file.getPath()).getWidth());

        memo.setMemo(null); // a painter opened from the home screen has no name
        bytes.reset();
        assertTrue(memo.save(bytes));
        // A null name is saved so that it reads back as the empty string rather than null.
        assertEquals("", new MemoFile(new ByteArrayInputStream(bytes.toByteArray())).getMemo());

        bytes.reset(); // the three blocks alone, without the trailer
        // DataOutputStream writes each length as a 4-byte big-endian int before its bytes: first
        // the shape JSON "[]", then the drawing PNG, then the preview PNG.
        DataOutputStream old = new DataOutputStream(bytes);
        byte[] json = "[]".getBytes();
        old.writeInt(json.length);
        old.write(json);
        for (Bitmap bitmap : new Bitmap[] {drawing, preview}) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            old.writeInt(png.size());
            old.write(png.toByteArray());
        }
        // Reading stops after the three blocks. The values the trailer would carry keep their
        // defaults: no shapes, background -1 and a null name.
        read = new MemoFile(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(0, read.getShapes().size());
        assertEquals(-1, read.getBackgroundResId());
        assertNull(read.getMemo());
        assertEquals(Color.RED, read.getPreview().getPixel(5, 6));
    }
}
