/*
 * Shows a single-choice menu dialog. newInstance stores the menu id and item labels in the
 * arguments, and onCreateView reads them back and fills the list through MenuItemAdapter. Tapping
 * a row records selectedIndex and refreshes the list, and OK reports the id and index to the
 * hosting activity before closing. Cancel closes without reporting anything.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.miraria.android.painting.R;

public class MenuDialog extends SherlockDialogFragment implements View.OnClickListener,AdapterView.OnItemClickListener{
    public static final  int    MODE_LIST       = 2;
    private static final String KEY_MENU        = "key_menu";
    private static final String KEY_ID          = "key_id";
    private MenuOkListener listener;
    private Button         okButton;
    private Button         cancelButton;
    String[]               menuItems;
    private int            menuId;
    private MenuItemAdapter        adapter;
    private ListView       listView;
    /**
     * Starts at 0, so pressing OK without tapping a row reports the first item.
     */
    int selectedIndex = 0;
    public static MenuDialog newInstance(int menuId, String[] menuItems) {
        Bundle args = new Bundle();
        args.putStringArray(KEY_MENU, menuItems);
        args.putInt(KEY_ID, menuId);
        MenuDialog dialog = new MenuDialog();
        dialog.setArguments(args);
        return dialog;
    }
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The hosting activity must implement MenuOkListener; otherwise this cast throws
		// ClassCastException when the dialog attaches.
		listener = (MenuOkListener) activity;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set in onCreate, before the dialog is built, so the dialog shows no title
		// bar.
		setStyle(STYLE_NO_TITLE, getTheme());
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_menu, null);
		okButton = (Button) v.findViewById(R.id.btOk);
		okButton.setOnClickListener(this);
		cancelButton = (Button) v.findViewById(R.id.btCancel);
		cancelButton.setOnClickListener(this);
		if ( getArguments() != null ) {
		    menuItems = getArguments().getStringArray(KEY_MENU);
		    menuId = getArguments().getInt(KEY_ID);
		} else {
		    // Without arguments the menu is empty, and OK then reports menu id -1.
		    menuItems = new String[0];
		    menuId = -1;
		}
		listView = (ListView) v.findViewById(R.id.listMenu);
		adapter = new MenuItemAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return v;
	}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btOk:
            listener.onMenuOk(menuId, selectedIndex);
            break;
        }
        // Both buttons dismiss the dialog; only OK notifies the listener first.
        getDialog().dismiss();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
