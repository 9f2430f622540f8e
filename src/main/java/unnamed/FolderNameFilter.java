/*
 * Restricts folder names typed into the dialog to letters, digits and whitespace.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

class FolderNameFilter implements InputFilter {

    final NewFolderDialogFragment dialog;

    FolderNameFilter(NewFolderDialogFragment parent) {
        dialog = parent;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // One bad character rejects the whole insertion: pasting "ab-c" returns "" and nothing is
        // inserted, while null keeps the text unchanged.
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))
                    && !Character.isWhitespace(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

}
