/*
 * Builds an AlertDialog from title and message text kept in its argument bundle, and reports OK or
 * Cancel to the hosting activity along with an id chosen by the caller. The four newInstance
 * overloads fill the bundle with either literal strings or resource ids, with or without an id.
 * onCreateDialog turns that text into the dialog, and onClick reads the id back when a button is
 * pressed. The listener is captured in onAttach, so it is in place before any click arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.miraria.android.painting.R;

/**
 * An OK/Cancel dialog with a list, whose text is given either as strings or as resource ids. The
 * hosting activity must implement DialogResultListener, or the cast in onAttach throws.
 */
public class ChoiceDialogFragment extends SherlockDialogFragment implements DialogInterface.OnClickListener {
    /**
     * Strings and resource ids use separate keys, so onCreateDialog can tell which overload filled
     * the bundle.
     */
    private final static String TITLE_KEY = "title";
    private static final String MSG_KEY = "msg";
    private static final String TITLE_ID_KEY = "titleID";
    private static final String MSG_ID_KEY = "msgID";
    private static final String ID_KEY = "ID";

    /**
     * Receives the button result in onClick and is assigned on each attach.
     */
    private DialogResultListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (DialogResultListener) activity;
    }

    public static ChoiceDialogFragment newInstance(String title,
                                                   String msg, int id) {
        Bundle args = new Bundle();
        args.putString(MSG_KEY, msg);
        args.putString(TITLE_KEY, title);
        args.putInt(ID_KEY, id);

        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * No id is stored here, so onClick reports -1, the default read for a missing ID_KEY.
     */
    public static ChoiceDialogFragment newInstance(String title,
                                                   String msg) {
        Bundle args = new Bundle();
        args.putString(MSG_KEY, msg);
        args.putString(TITLE_KEY, title);

        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }


    public static ChoiceDialogFragment newInstance(int titleId,
                                                   int msgId, int id) {
        Bundle args = new Bundle();
        args.putInt(MSG_ID_KEY, msgId);
        args.putInt(TITLE_ID_KEY, titleId);
        args.putInt(ID_KEY, id);

        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static ChoiceDialogFragment newInstance(int titleId,
                                                   int msgId) {
        Bundle args = new Bundle();
        args.putInt(MSG_ID_KEY, msgId);
        args.putInt(TITLE_ID_KEY, titleId);

        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public int show(FragmentTransaction ft, String tag) {
        // Always commits allowing state loss, so showing the dialog after the activity has saved
        // its state does not throw. The return value is the transaction's commit id.
        return commitTransaction(ft, tag, true);
    }

    /**
     * Adds this fragment under tag and commits. With stateLossAllowed false a plain commit is
     * used, which throws if the host's state was already saved.
     */
    public int commitTransaction(FragmentTransaction ft, String tag,
                                 boolean stateLossAllowed) {
        ft.add(this, tag);
        return stateLossAllowed ? ft.commitAllowingStateLoss() : ft.commit();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String description = bundle.getString(MSG_KEY);
        String title = bundle.getString(TITLE_KEY);

        // Resource ids are read only when both strings are absent. newInstance(titleId, msgId)
        // stores no string keys, so both reads return null and getString resolves the ids. If just
        // one string was passed as null, the ids are not read and that part stays empty.
        if (description == null && title == null) {
            // -1 marks an id that was never stored.
            int titleId = bundle.getInt(TITLE_ID_KEY, -1);
            int msgId = bundle.getInt(MSG_ID_KEY, -1);

            if (msgId != -1) {
                description = getString(msgId);
            }
            if (titleId != -1) {
                title = getString(titleId);
            }
        }

        String[] items = {"aaaa", "bbbb", "cccc"};
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(description)
                .setItems(items, null)
                .setPositiveButton(R.string.dialog_ok_label, this)
                .setNegativeButton(R.string.dialog_cancel_label, this)
                .setCancelable(true).create();

        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle arg = getArguments();
        // Reads -1 when the dialog came from an overload that takes no id.
        int id = arg.getInt(ID_KEY, -1);

        // Only the two buttons produce a result; any other value is ignored.
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                if (listener != null) {
                    listener.onResult(true, id);
                }
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                if (listener != null) {
                    listener.onResult(false, id);
                }
                break;

            default:
                break;
        }
    }
}
