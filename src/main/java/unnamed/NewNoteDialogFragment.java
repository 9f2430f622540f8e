/*
 * Asks for a note name and one of two options, and passes both to the activity, which must be a
 * NoteListener, when OK is pressed. The option is reported as an int: 3 for the legal radio button
 * and 2 for the public one. Arguments from newInstance prefill the name with the given folder
 * string and check the radio button matching the given code.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.miraria.android.painting.R;

public class NewNoteDialogFragment extends SherlockDialogFragment implements View.OnClickListener {
    private static final String KEY_COLOR = "color";
    private static final String KEY_NAME = "name";

    private EditText nameInput;
    private RadioButton legalRadio;
    private RadioButton publicRadio;
    private Button cancelButton;
    private Button okButton;
    private NoteListener listener;

    public static NewNoteDialogFragment newInstance(String folder, int color) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COLOR, color);
        bundle.putString(KEY_NAME, folder);
        NewNoteDialogFragment fragment = new NewNoteDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement NoteListener.
        listener = (NoteListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_note_layout, null);
        nameInput = (EditText) view.findViewById(R.id.edTitle);
        legalRadio = (RadioButton) view.findViewById(R.id.radLegal);
        publicRadio = (RadioButton) view.findViewById(R.id.radPublic);
        cancelButton = (Button) view.findViewById(R.id.btCancel);
        okButton = (Button) view.findViewById(R.id.btOk);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // Limits the name to letters, digits and whitespace.
        NoteNameFilter filter = new NoteNameFilter(this);
        nameInput.setFilters(new InputFilter[]{filter});
        if (getArguments() != null) {
            Bundle args = getArguments();
            int color = args.getInt(KEY_COLOR);
            String name = args.getString(KEY_NAME);
            nameInput.setText(name);
            // Any code other than 3 or 2 leaves both buttons unchecked, and OK then reports 3.
            if (color == 3) {
                legalRadio.setChecked(true);
            } else if (color == 2) {
                publicRadio.setChecked(true);
            }
        } else {
            // Without arguments the legal option is preselected, so a fresh dialog reports 3
            // unless public is chosen.
            legalRadio.setChecked(true);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons act only when a listener is set; without one, even Cancel leaves the dialog
        // open.
        if (listener != null) {
            if (v == okButton) {
                String name = nameInput.getText().toString().trim();
                // A name of only spaces is empty after trimming, so the warning is shown and
                // nothing is reported.
                if (name.length() == 0) {
                    Toast.makeText(getActivity(),
                            R.string.note_need_file_name_warning,
                            Toast.LENGTH_LONG).show();
                } else {
                    // The dialog is dismissed only after the listener has been called.
                    listener.onNoteCreated(name, getSelectedColor());
                    dismiss();
                }
            } else if (v == cancelButton) {
                dismiss();
            }
        }
    }

    // 2 when only the public option is checked, otherwise 3
    private int getSelectedColor() {
        return publicRadio.isChecked() && !legalRadio.isChecked() ?
                2 : 3;
    }
}
