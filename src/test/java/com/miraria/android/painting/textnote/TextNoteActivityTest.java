/*
 * Drives TextNoteActivity directly, with the intents the note browser builds. open starts the
 * editor either for a new note, with folder and name extras, or for an existing file. save selects
 * the menu's Save and returns the UploadRequestModel carried in the result's r extra. pick answers
 * the photo picker with a freshly written PNG. Tests then read the written .hbt through MemoNote
 * and inspect the .att folder, the spans in the editor's text and the attachment rows.
 */
package com.miraria.android.painting.textnote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miraria.android.painting.R;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import unnamed.NoteFileUtils;
import unnamed.MemoNote;

/** The text-note editor driven with the intents that the note browser sends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextNoteActivityTest {

    // NoteFileUtils fixes the note root once per run, so each test takes a folder of its own; its
    // name holds "hbt", as a user's folder name may.
    private final String folder = NoteFileUtils.getNoteDirPath(0, 0) + "hbt" + System.nanoTime();

    /** As the note browser opens a new text note (name given) or an existing .hbt (name null). */
    private TextNoteActivity open(String name, String file) {
        // Creates the folder even when an existing file is opened; emptyNoteIsNotSaved lists the
        // folder, so it must exist.
        new File(folder).mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextNoteActivity.class);
        // A null file means a new note: the folder goes in p and the title in key_virtual_name.
        if (file == null) {
            intent.putExtra("p", folder);
            intent.putExtra("key_virtual_name", name);
        } else {
            intent.putExtra("file", file);
        }
        TextNoteActivity activity = Robolectric.buildActivity(TextNoteActivity.class, intent).setup().visible().get();
        // Runs the work posted while the activity was set up, before tests read its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static EditText content(Activity activity) {
        return (EditText) activity.findViewById(R.id.etContent);
    }

    private static ListView attachments(Activity activity) {
        return (ListView) activity.findViewById(R.id.lstAttachment);
    }

    private static UploadRequestModel save(TextNoteActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menuSave));
        // Every save through this helper must finish the editor with RESULT_OK; a cancelled save
        // is checked separately.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The browser receives the saved note's request model in the r extra.
        return shadowOf(activity).getResultIntent().getParcelableExtra("r");
    }

    private static MemoNote read(String path) throws Exception {
        return new MemoNote(new FileInputStream(path));
    }

    /** The photo button's picker answered as a gallery would, with a file Uri of a new image. */
    private static void pick(Activity activity, String name, int color) throws Exception {
        // The photo button must start an ACTION_GET_CONTENT picker for a result.
        activity.findViewById(R.id.btPhoto).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = new File(activity.getCacheDir(), name + ".png");
        // An 80 by 60 image filled with one colour, so each picked image is a distinct file.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(image);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The row count before the answer, so the loop below can wait for it to grow.
        int count = attachments(activity).getCount();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Polls up to 100 times at 20 ms, about two seconds, until the list changes.
        for (int i = 0; i < 100 && attachments(activity).getCount() == count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle so the new row's views are in place before tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newNoteIsSavedWithItsPreviewAndReturned() throws Exception {
        TextNoteActivity activity = open("Shopping", null);
        assertEquals("Shopping", ((TextView) activity.findViewById(R.id.etTitle)).getText().toString());
        content(activity).append("Milk\nBread");

        UploadRequestModel result = save(activity);
        File note = new File(result.getFile1());
        // The note lands in the folder from the p extra, not in the note root.
        assertEquals(new File(folder), note.getParentFile());
        assertTrue(note.getName().endsWith(".hbt"));
        MemoNote memo = read(note.getPath());
        assertEquals("Shopping", memo.getTitle());
        assertEquals("Milk\nBread", memo.getContent());
        // The preview is the note's path with .hbt replaced by .png, and it must decode as an
        // image.
        assertEquals(note.getPath().replace(".hbt", ".png"), result.getFile2());
        assertNotNull(android.graphics.BitmapFactory.decodeFile(result.getFile2()));
        // getMemo carries the title here, not the content.
        assertEquals("Shopping", result.getMemo());
    }

    @Test
    public void emptyNoteIsNotSaved() {
        TextNoteActivity activity = open("Empty", null);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menuSave));
        assertTrue(activity.isFinishing());
        // Nothing was typed, so Save finishes the editor with RESULT_CANCELED and writes no file.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[0], new File(folder).list());
    }

    @Test
    public void formatButtonsStyleTheTextTypedAfterThem() {
        TextNoteActivity activity = open("Styles", null);
        EditText content = content(activity);
        View bold = activity.findViewById(R.id.btBold);
        View under = activity.findViewById(R.id.btUnder);
        View italic = activity.findViewById(R.id.btItalic);
        content.append("plain ");
        // Bold is turned on and then off around the second word; underline and italic stay on for
        // the last one.
        bold.performClick();
        content.append("bold ");
        bold.performClick();
        under.performClick();
        italic.performClick();
        content.append("both");
        assertFalse(bold.isSelected());
        assertTrue(under.isSelected() && italic.isSelected());

        Editable text = content.getText();
        StyleSpan[] styles = text.getSpans(0, text.length(), StyleSpan.class);
        // Two StyleSpans, one bold over bold and one italic over both; the underline is a separate
        // span.
        assertEquals(2, styles.length);
        assertEquals("bold ", span(text, styles[0], Typeface.BOLD));
        assertEquals("both", span(text, styles[1], Typeface.ITALIC));
        UnderlineSpan[] underlines = text.getSpans(0, text.length(), UnderlineSpan.class);
        assertEquals(1, underlines.length);
        assertEquals("both", text.subSequence(text.getSpanStart(underlines[0]), text.getSpanEnd(underlines[0])).toString());

        // Text put before a running style moves it along; a deletion across its start cuts it there.
        text.insert(0, "A ");
        assertEquals("both", text.subSequence(text.getSpanStart(underlines[0]), text.getSpanEnd(underlines[0])).toString());
        content.append(" and more text");
        // After the insert the text starts A plain bold both, and A plain bold with its space is
        // 13 characters, so deleting 14 also removes the b. The underline, which grew with the
        // appended text, then covers oth and more text.
        text.delete(0, 14);
        assertEquals("oth and more text", text.subSequence(text.getSpanStart(underlines[0]), text.getSpanEnd(underlines[0])).toString());
    }

    private static String span(Editable text, StyleSpan span, int style) {
        // Checks the span's style before returning the text it covers.
        assertEquals(style, span.getStyle());
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void pickedImagesJoinTheListAndDeletedRowsLeaveIt() throws Exception {
        TextNoteActivity activity = open("Trip", null);
        content(activity).append("Photos of the trip");
        // Switches to the attachment pane, where the photo button and the list are used.
        activity.findViewById(R.id.ivAttachment).performClick();
        pick(activity, "beach", Color.BLUE);
        pick(activity, "forest", Color.GREEN);
        ListView list = attachments(activity);
        assertEquals(2, list.getCount());
        // Rows show the file name without its extension, so beach.png appears as beach.
        assertEquals("beach", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertNotNull(((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.imvThumb)).getDrawable());

        // Deleting the first row leaves forest as the only row.
        list.getChildAt(0).findViewById(R.id.imvDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getCount());
        assertEquals("forest", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        UploadRequestModel result = save(activity);
        // Attachments are kept in a folder beside the note, named with .att in place of .hbt.
        File att = new File(result.getFile1().replace(".hbt", ".att"));
        assertArrayEquals(new String[] {"forest.png"}, att.list());
        assertEquals(1, result.getAttachmentCount());
    }

    @Test
    public void savedNoteReopensWithItsAttachmentsAndSavesAgain() throws Exception {
        TextNoteActivity first = open("Trip", null);
        content(first).append("Day one");
        first.findViewById(R.id.ivAttachment).performClick();
        pick(first, "beach", Color.BLUE);
        String path = save(first).getFile1();

        // Reopened by path alone, as the browser opens an existing .hbt.
        TextNoteActivity activity = open(null, path);
        assertEquals("Trip", ((TextView) activity.findViewById(R.id.etTitle)).getText().toString());
        assertEquals("Day one", content(activity).getText().toString());
        ListView list = attachments(activity);
        assertEquals(1, list.getCount());
        activity.findViewById(R.id.ivAttachment).performClick();
        // The attachment pane is shown so its row can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("beach", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Back to the text pane before typing.
        activity.findViewById(R.id.ivText).performClick();
        content(activity).append(", day two");
        UploadRequestModel result = save(activity);
        // Saving again keeps the same file, so the note is updated rather than duplicated.
        assertEquals(path, result.getFile1());
        assertEquals("Day one, day two", read(path).getContent());
        assertArrayEquals(new String[] {"beach.png"}, new File(path.replace(".hbt", ".att")).list());

        // Without attachments the .att folder goes.
        activity = open(null, path);
        activity.findViewById(R.id.ivAttachment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        attachments(activity).getChildAt(0).findViewById(R.id.imvDelete).performClick();
        save(activity);
        // After the only attachment is deleted, saving removes the .att folder.
        assertFalse(new File(path.replace(".hbt", ".att")).exists());
    }
}
