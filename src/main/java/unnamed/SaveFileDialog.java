/*
 * Shows a dialog without a title bar that asks for a file name and reports the outcome to the
 * hosting activity through SaveFileListener, either onSave with the trimmed name or onCancel.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miraria.android.painting.R;

public class SaveFileDialog extends DialogFragment implements View.OnClickListener {
	TextView titleView;
	Button cancelButton, saveButton;
	EditText fileNameField;
	
	private SaveFileListener listener;
	
	public static SaveFileDialog newInstance() {
		return new SaveFileDialog();
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Pressing back or touching outside the dialog also reports cancel to the listener.
		super.onCancel(dialog);
		if (listener != null) {
			listener.onCancel();
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The hosting activity must implement SaveFileListener; otherwise this cast throws.
		listener = (SaveFileListener) activity;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.save_dialog);
		cancelButton = (Button) dialog.findViewById(R.id.btCancel);
		saveButton = (Button) dialog.findViewById(R.id.btSave);
		fileNameField = (EditText) dialog.findViewById(R.id.edFileName);
		titleView = (TextView) dialog.findViewById(R.id.tvTitle);
		
		cancelButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
		return dialog;
	}
	
	/**
	 * Works only after onCreateDialog has run, since titleView is assigned there.
	 */
	public void setTitleText(String title) {
		titleView.setText(title);
	}

	@Override
	public void onClick(View v) {
		String fileName = fileNameField.getText().toString().trim();
		// A name that is empty after trimming, such as "   ", is treated as a cancel even when
		// Save was pressed.
		if (v == cancelButton || fileName == null || "".equals(fileName)) {
			dismiss();
			if (listener != null) {
				listener.onCancel();
			}
			
		} else if (v == saveButton) {
			dismiss();

			if (listener != null) {
				listener.onSave(fileName);
			}
		}
	}

}
