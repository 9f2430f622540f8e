/*
 * Shows a title-less dialog with the title, modification time, size and relative path of one file,
 * all read when the view is created. The path comes from the arguments set by newInstance, or, for
 * a fragment built without arguments, from the note directory path for the values AppSettingStore
 * returns. The displayed title depends on the file's type code: some types have it parsed from the
 * file contents, others take it from the path. Pressing OK only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.miraria.android.painting.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;

public class FileDetailDialogFragment extends SherlockDialogFragment implements View.OnClickListener {
    private static final String KEY_FILE_PATH = "file_path";
    private FileDetailListener listener;
    private Button okButton;
    private String filePath;

    public static FileDetailDialogFragment newInstance(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FILE_PATH, filePath);
        FileDetailDialogFragment fragment = new FileDetailDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement FileDetailListener.
        listener = (FileDetailListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_detail_file, null);

        okButton = (Button) view.findViewById(R.id.btOk);
        okButton.setOnClickListener(this);

        if (getArguments() != null) {
            filePath = getArguments().getString(KEY_FILE_PATH);
        } else {
            filePath = NoteFileUtils.getNoteDirPath(AppSettingStore.getInstance(getActivity()).getUNo(),
                    AppSettingStore.getInstance(getActivity()).getUCn());
        }

        File file = new File(filePath);
        // The text views are filled only when getTypeCodeStrict accepts the file name; otherwise
        // the layout is shown with its default text.
        if (FileModel.getTypeCodeStrict(file.getName()) != 0) {
            int type = DirectoryModel.getTypeCode(file.getName());
            String title = "";

            // Types 4 and 5 read a MemoNote title, 3 and 7 use the base name of the path, and 6
            // reads a MemoFile's memo. Any other type, or a read that throws, leaves the title
            // empty.
            switch (type) {
                case 4:
                case 5:
                    try {
                        MemoNote memoNote = new MemoNote(new FileInputStream(file));
                        title = memoNote.getTitle();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                case 3:
                    FilePath parsedPath = new FilePath(filePath);
                    title = parsedPath.getBaseName();
                    break;
                case 6:
                    try {
                        MemoFile memoFile = new MemoFile(new FileInputStream(file));
                        title = memoFile.getMemo();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }


            // File.length() and lastModified() return 0 for a file that does not exist, so a
            // missing file still shows a size and a time instead of failing.
            String fileSize = FileUtils.formatSize(file.length());
            String time = DateFormatter.formatDate(file.lastModified());
            // The title is appended directly after the relative directory, so the path line ends
            // with the displayed title rather than the file name.
            String path = FileUtils.getRelativeDirectory(getActivity(), filePath) + title;

            TextView titleText = (TextView) view.findViewById(R.id.tvTitle);
            TextView timeText = (TextView) view.findViewById(R.id.tvTime);
            TextView tvFileSize = (TextView) view.findViewById(R.id.tvFileSize);
            TextView tvFilePath = (TextView) view.findViewById(R.id.tvFilePath);

            titleText.setText("Title: " + title);

            timeText.setText("Time: " + time);

            tvFileSize.setText("File size: " + fileSize + "KB");

            tvFilePath.setText("Path: " + path);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        getDialog().dismiss();
    }
}
