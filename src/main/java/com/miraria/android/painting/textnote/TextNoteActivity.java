package com.miraria.android.painting.textnote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.R;
import com.miraria.android.painting.core.BaseActivity;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import unnamed.DeviceUtils;
import unnamed.FilePath;
import unnamed.ImageLoader;
import unnamed.LogUtil;
import unnamed.TextNoteFragment;

/**
 * Text-note editor. It hosts one TextNoteFragment under FRAGMENT_TAG; the layout's bold, italic
 * and underline buttons call toggleFormat. Save writes the note, its .png preview and its .att
 * folder, then finishes with RESULT_OK and an UploadRequestModel under the "r" extra. The image
 * picked for the fragment comes back to it through FragmentActivity.onActivityResult.
 */
public class TextNoteActivity extends BaseActivity {
    public static final String FRAGMENT_TAG = "text_note";

    private static final String LOG_TAG = "TextNoteActivity";

    /**
     * "p" is the folder of a new note and "key_virtual_name" its title; "file" is the .hbt of an
     * existing note, which is written over on save.
     */
    private String folderPath;
    private String filePath;
    private String virtualName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderPath = getIntent().getStringExtra("p");
        filePath = getIntent().getStringExtra("file");
        virtualName = getIntent().getStringExtra("key_virtual_name");

        setContentView(R.layout.note_text_activity_layout);

        TextNoteFragment fragment = TextNoteFragment.newInstance(filePath, virtualName);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment, FRAGMENT_TAG).commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private TextNoteFragment getFragment() {
        return (TextNoteFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    /**
     * android:onClick of btBold, btUnder and btItalic.
     */
    public void toggleFormat(View v) {
        TextNoteFragment fragment = getFragment();
        if (fragment != null) {
            fragment.toggleFormat(v);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.text_note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuSave: {
                // A note without content is not written; Save then leaves like home.
                TextNoteFragment fragment = getFragment();
                if (fragment != null && fragment.hasContent()) {
                    if (filePath != null) {
                        // The cached preview of the note about to be overwritten is dropped.
                        ImageLoader.getInstance(getApplicationContext()).removeFromCache(filePath);
                        exportNote(fragment, filePath);
                    } else {
                        // A new note is named by the device timestamp, like a new painting.
                        exportNote(fragment, folderPath + "/" + DeviceUtils.getTimestampString() + "." + "hbt");
                    }
                    return true;
                }
            }
            // Nothing was saved: fall through and leave the editor
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The attachments and the preview are written first, so the upload model counts them.
     */
    private void exportNote(TextNoteFragment fragment, String fullPath) {
        LogUtil.logVerboseTagged(LOG_TAG, "onExport : " + fullPath);
        FilePath path = new FilePath(fullPath);
        fragment.switchToTextMode();
        fragment.syncAttachmentsTo(path.getAttachmentPath());
        fragment.saveDrawingToFile(path.getParentPath() + "/" + path.getBaseName() + '.' + "png");
        UploadRequestModel requestModel = fragment.saveNoteForUpload(fullPath);

        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("r", requestModel);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
