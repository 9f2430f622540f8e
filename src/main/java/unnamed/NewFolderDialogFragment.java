/*
 * Asks for a folder name and color and reports the outcome to the activity, which must be a
 * FolderListener. With arguments from newInstance the dialog renames: the stored name is shown in
 * a disabled field and the stored color is preselected, so only the color can change. A fragment
 * made without arguments creates a folder and starts from the picker's default color. The color
 * field follows the picker through onColorChanged and is passed to the listener when OK is
 * pressed.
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
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.miraria.android.painting.R;
import com.miraria.android.painting.note.views.ColorPickerView;

public class NewFolderDialogFragment extends SherlockDialogFragment implements View.OnClickListener, ColorChangeListener {

    private static final String KEY_COLOR = "color";
    private static final String KEY_NAME = "name";

    private EditText nameInput;
    private Button cancelButton;
    private Button okButton;
    /**
     * The color that OK reports. It is set from the arguments or the picker default when the view
     * is created, and by each onColorChanged afterwards.
     */
    private int color;
    private FolderListener listener;

    public static NewFolderDialogFragment newInstance(int color, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COLOR, color);
        bundle.putString(KEY_NAME, name);
        NewFolderDialogFragment fragment = new NewFolderDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement FolderListener.
        listener = (FolderListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE, getTheme());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.note_new_folder_layout, null);

        nameInput = (EditText) view.findViewById(R.id.edTitle);

        // Only letters, digits and whitespace can be typed into the name.
        FolderNameFilter filter = new FolderNameFilter(this);
        nameInput.setFilters(new InputFilter[]{filter});

        okButton = (Button) view.findViewById(R.id.btOk);
        okButton.setOnClickListener(this);

        cancelButton = (Button) view.findViewById(R.id.btCancel);
        cancelButton.setOnClickListener(this);

        ColorPickerView colorPicker = (ColorPickerView) view.findViewById(R.id.colorPickerView);
        colorPicker.setListener(this);
        if (getArguments() != null) {
            color = getArguments().getInt(KEY_COLOR);
            colorPicker.setSelectedColor(color);
            String name = getArguments().getString(KEY_NAME);
            nameInput.setText(name);
            nameInput.setEnabled(false);
        } else {
            color = colorPicker.getDefaultColor();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btOk:
                // A name of only spaces is empty after trimming, so the toast is shown and the
                // dialog stays open.
                String folderName = nameInput.getText().toString().trim();
                if (folderName.length() == 0) {
                    Toast.makeText(getActivity(), R.string.note_need_folder_name_warning, Toast.LENGTH_LONG).show();
                } else {
                    if (listener != null) {

                        // In rename mode the new name comes from the disabled field, so it is the
                        // stored name after trimming.
                        if (getArguments() == null) {
                            listener.onFolderCreated(folderName, color);

                        } else {
                            String oldName = getArguments().getString(KEY_NAME);
                            listener.onFolderRenamed(oldName, folderName, color);
                        }
                    }
                    // The dialog closes after a valid name even when no listener is set.
                    getDialog().dismiss();
                }

                break;
            case R.id.btCancel:
                // Cancel dismisses without calling the listener.
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onColorChanged(int color) {
        this.color = color;
    }

}
