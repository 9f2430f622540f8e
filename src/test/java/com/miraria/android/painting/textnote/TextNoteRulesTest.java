/*
 * Robolectric tests for two rules. The first checks that the bold span begun by the text note
 * activity's bold button follows edits made in its content field. The second checks that a
 * MemoNote keeps its title, content and creation time through a write to a file and a read back,
 * and how it treats a note with no content and a file that is not a memo.
 */
package com.miraria.android.painting.textnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.style.StyleSpan;
import android.widget.EditText;

import com.miraria.android.painting.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MemoNote;

@RunWith(RobolectricTestRunner.class)
public class TextNoteRulesTest {

    /**
     * Returns the text under the one StyleSpan, or null if there is none. The test fails if two or
     * more spans exist, so each check also proves the button made a single span.
     */
    private static String bold(Editable text) {
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        if (spans.length == 0) {
            return null;
        }
        assertEquals(1, spans.length);
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }

    @Test
    public void trackedSpanFollowsDeletionsAndCollapsesWhenItsTextGoes() {
        TextNoteActivity activity = Robolectric.buildActivity(TextNoteActivity.class).setup().get();
        EditText content = (EditText) activity.findViewById(R.id.etContent);
        content.append("abc");
        // The span starts at the end of "abc", so only text typed after the click ("def") falls
        // inside it.
        activity.findViewById(R.id.btBold).performClick();
        content.append("def");
        assertEquals("def", bold(content.getText()));

        // Removing "a" leaves "bcdef". The span moves left with its text and still covers "def".
        content.getText().delete(0, 1);
        assertEquals("def", bold(content.getText()));

        // Cut back to before its start, the span is empty (and out of the text) until typing resumes.
        content.getText().delete(1, 5);
        assertNull(bold(content.getText()));
        // The text is now "b", and appending gives "bx". The empty span grows over the new
        // character only.
        content.append("x");
        assertEquals("x", bold(content.getText()));
    }

    @Test
    public void memoNoteRoundTripsThroughItsFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "n.hbt");
        MemoNote memo = new MemoNote();
        // Quotes, a newline and braces in the values check that these characters come back
        // unchanged.
        memo.setTitle("Quote \"this\"");
        memo.setContent("line one\nline two: {braces}");
        // This value is above the int range, so it checks that the time is kept as a long.
        memo.setTimeCreated(1234567890123L);
        assertTrue(memo.writeTo(new FileOutputStream(file)));

        MemoNote read = new MemoNote(new FileInputStream(file));
        assertEquals("Quote \"this\"", read.getTitle());
        assertEquals("line one\nline two: {braces}", read.getContent());
        assertEquals(1234567890123L, read.getTimeCreated());

        // Without content nothing is written; a file that is not a memo reads as empty.
        memo.setContent(null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertFalse(memo.writeTo(out));
        assertEquals(0, out.size());
        FileOutputStream bad = new FileOutputStream(file);
        bad.write("not json".getBytes());
        bad.close();
        assertNull(new MemoNote(new FileInputStream(file)).getTitle());
    }
}
