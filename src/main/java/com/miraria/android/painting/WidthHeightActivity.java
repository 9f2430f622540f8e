/*
 * Hosts a PaintingFragment on painter_activity_layout_1 with the same tag lookups, popups and tool
 * wiring as the painter. Differences: the exit prompt lives in onBackPressed, and bottom-bar tools
 * are highlighted with a background color. Save writes to the existing file, to a name taken from
 * the fragment's work text, or asks for one through SaveFileDialog, then returns an
 * UploadRequestModel under RESULT_KEY. finishWithResult is a separate exit that stores a width and
 * height in AppSettingStore and returns an empty result Intent. Paints are exposed through
 * getPenPaint and getEraserPaint.
 */
package com.miraria.android.painting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.core.BaseActivity;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import unnamed.AppSettingStore;
import unnamed.ErasePopup;
import unnamed.EraseListener;
import unnamed.FilePath;
import unnamed.NoteFileUtils;
import unnamed.LogUtil;
import unnamed.DialogResultListener;
import unnamed.MessageDialogFragment;
import unnamed.PaintSelectionListener;
import unnamed.PaintStyleApplier;
import unnamed.PaintingFragment;
import unnamed.PenPopup;
import unnamed.SaveFileDialog;
import unnamed.SaveFileListener;
import unnamed.MemoPopup;

/**
 * Implements the popup, dialog and save listener interfaces, so the panels and dialogs call back
 * here and each callback forwards to the fragment found by FRAGMENT_TAG.
 */
public class WidthHeightActivity extends BaseActivity implements
        View.OnClickListener, SaveFileListener, DialogResultListener, EraseListener,
        PaintStyleApplier, PaintSelectionListener {
    public static final String FRAGMENT_TAG = "painting";
    public static final String DIALOG_TAG = "d";
    /**
     * The key for the exported model in returnResult; FOLDER_KEY and FILE_KEY are read in
     * onCreate, and either may be absent.
     */
    public static final String RESULT_KEY = "r";
    public static final String FOLDER_KEY = "p";
    public static final String FILE_KEY = "file";

    private static final int DIALOG_TYPE_EXIT = 1;

    /**
     * Background of the selected bottom-bar tool; the previously selected tool is reset to
     * transparent.
     */
    private static final int HIGHLIGHT_COLOR = 0xff3e80cd;
    private MemoPopup memoPanel;
    private PenPopup penPanel;
    private ErasePopup erasePanel;
    /**
     * Starts null here, so the first tool tap has nothing to clear.
     */
    private View selectedTool;

    private String folderPath;
    private String filePath;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderPath = getIntent().getStringExtra(FOLDER_KEY);
        filePath = getIntent().getStringExtra(FILE_KEY);
        // No orientation is requested here; only applyAutoOrientation and unlockOrientation change
        // it.
        setContentView(R.layout.painter_activity_layout_1);
        // An empty string is passed where the painter passes the intent's virtual name.
        PaintingFragment fragment = PaintingFragment.newInstance(filePath, "");
        fragment.setHasOptionsMenu(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, fragment, FRAGMENT_TAG).commit();
        // Panels are built after the fragment transaction; until then getPenPaint and
        // getEraserPaint return null.
        initPanels();
    }

    /**
     * Stores the size in AppSettingStore and finishes with RESULT_OK and an empty Intent, which
     * the caller reads before it persists the store.
     */
    public void finishWithResult(int width, int height) {
        AppSettingStore.getInstance(this).setHeight(height);
        AppSettingStore.getInstance(this).setWidth(width);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // penPanel and memoPanel are set by initPanels in onCreate. Only one showing panel is
        // repositioned.
        if (penPanel.isShowing()) {
            penPanel.updatePosition();
        } else if (memoPanel.isShowing()) {
            memoPanel.updatePosition();
        }
    }

    /**
     * The pen and eraser report through setListener, the memo through setPaintListener, all to
     * this activity.
     */
    private void initPanels() {
        penPanel = new PenPopup(this);
        penPanel.setListener(this);

        erasePanel = new ErasePopup(this);
        erasePanel.setListener(this);

        memoPanel = new MemoPopup(this);
        memoPanel.setPaintListener(this);
    }

    /**
     * Same mapping as in ActivityPainter. Example: natural portrait at ROTATION_270 with width >
     * height gives REVERSE_LANDSCAPE; a square screen is treated as landscape-natural.
     */
    @SuppressLint("InlinedApi")
    private int computeOrientation() {
        // Which display rotation?
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        int orientation;
        // True when the device's natural orientation is portrait
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)) {
            switch (rotation) {
            case Surface.ROTATION_0:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case Surface.ROTATION_90:
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case Surface.ROTATION_180:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            case Surface.ROTATION_270:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            default:
                LogUtil.logVerbose("Unknown screen orientation. Defaulting to "
                        + "portrait.");
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            }
        } else {
            switch (rotation) {
            case Surface.ROTATION_0:
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case Surface.ROTATION_90:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            case Surface.ROTATION_180:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            case Surface.ROTATION_270:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            default:
                LogUtil.logVerbose("Unknown screen orientation. Defaulting to "
                        + "landscape.");
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            }
        }
        return orientation;
    }

    public Paint getPenPaint() {
        return penPanel != null ? penPanel.getPaint() : null;
    }

    public Paint getEraserPaint() {
        return erasePanel != null ? erasePanel.getPaint() : null;
    }

    public void applyAutoOrientation() {
        setRequestedOrientation(computeOrientation());
    }

    public void unlockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (findViewById(R.id.bottomActionBarMenu) != null) {
            menu.findItem(R.id.menuChooseImage).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // There is no saving guard here, so each Save press with changes exports again.
        getSupportMenuInflater().inflate(R.menu.painter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
        // Picks a target in order: the existing file; otherwise the fragment's work text, e.g.
        // "memo" becomes folderPath + "/memo.hbr"; otherwise the save dialog, whose answer arrives
        // in onSave.
        case R.id.menuSave: {
            PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG);
            // No fragment or no changes falls through to the home case, which runs onBackPressed.
            if (fragment != null && fragment.hasChanges()) {
                if (filePath != null) {
                    exportNote(filePath, false);
                } else if (fragment.getWorkText() != null) {
                    exportNote(fragment.getWorkText(), true);
                } else {
                    // The dialog only asks; result is true and the screen stays open until onSave
                    // exports.
                    showSaveDialog();
                }
                result = true;
                break;
            }
        }
        // Nothing was saved: fall through and leave the painter
        case android.R.id.home:
            onBackPressed();
            result = true;
            break;
        case R.id.menuChooseImage: {
            PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG);
            // This lookup has no null check, unlike the Save case.
            fragment.onImageModeClicked(null);
            result = true;
        }
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }

    /**
     * Returns the model under RESULT_KEY with RESULT_OK and closes the screen.
     */
    private void returnResult(UploadRequestModel requestModel) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RESULT_KEY, requestModel);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears NoteFileUtils's temp directory on every destroy.
        NoteFileUtils.clearTempDir(this);
        super.onDestroy();
    }

    private void showSaveDialog() {
        SaveFileDialog dialog = SaveFileDialog.newInstance();
        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onStyleSelected(Paint paint) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.setTextPaint(paint);
        }
    }

    @Override
    public void onEraserPaintChanged(Paint paint) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.setErasePaint(paint);
        }
    }

    @Override
    public void onClearAll() {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.clearAll();
        }
    }

    @Override
    public void applyStyle(Paint paint, int position) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.applyPaintForStyle(paint, position);
        }
    }

    /**
     * The PNG is saved before exportPainting. Unlike the painter, the model goes back unchanged,
     * with no memo fallback and no cache eviction. Without the fragment nothing is written and the
     * screen stays open.
     */
    private void exportNote(String fullPath, boolean newNote) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            if (newNote) {
                // Example: folderPath "n1" and name "sketch" give "n1/sketch.hbr". A missing extra
                // gives "null/sketch.hbr".
                fullPath = folderPath + "/" + fullPath + "." + "hbr";
            }
            fragment.saveBitmap(new FilePath(fullPath).replaceExtension("png"));
            UploadRequestModel requestModel = fragment
                    .exportPainting(fullPath);
            returnResult(requestModel);
        }
    }

    @Override
    public void onSave(String name) {
        // Called by the dialog from showSaveDialog with the typed name, which becomes a new file
        // under folderPath.
        exportNote(name, true);
    }

    /**
     * Hands the path to the fragment's loadPaintingFile; does nothing before the fragment is
     * attached.
     */
    public void loadPainting(String path) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.loadPaintingFile(path);
        }
    }

    @Override
    public void onBackPressed() {
        // Reached from the hardware key through the default dispatch, and from btBack and the home
        // item. With changes, any dialog under DIALOG_TAG is removed first and the exit prompt is
        // shown. Without changes, the screen leaves at once.
        if (((PaintingFragment) getSupportFragmentManager().findFragmentByTag(
                FRAGMENT_TAG)).hasChanges()) {
            DialogFragment dialog = (DialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(DIALOG_TAG);
            if (dialog != null) {
                getSupportFragmentManager().beginTransaction().remove(dialog)
                        .commit();
            }
            dialog = MessageDialogFragment.newInstance(
                    R.string.note_dialog_exit_title,
                    R.string.note_dialog_exit_msg, DIALOG_TYPE_EXIT);
            dialog.show(getSupportFragmentManager(), DIALOG_TAG);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        // Looked up once per click; the tool cases use it without a null check.
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
        switch (v.getId()) {
        case R.id.btBack:
            onBackPressed();
            break;
        case R.id.btPen:
            fragment.onDrawModeClicked(v);
            penPanel.show(v);
            v.setSelected(true);
            if (selectedTool != null && selectedTool != v) {
                selectedTool.setSelected(false);
            }
            selectedTool = v;
            break;
        case R.id.btMemo:
            fragment.onMemoModeClicked(v);
            memoPanel.showAt(v);
            v.setSelected(true);
            if (selectedTool != null && selectedTool != v) {
                selectedTool.setSelected(false);
            }
            selectedTool = v;
            break;
        case R.id.btErase:
            fragment.onEraseModeClicked(v);
            erasePanel.show(v);
            v.setSelected(true);
            if (selectedTool != null && selectedTool != v) {
                selectedTool.setSelected(false);
            }
            selectedTool = v;
            break;
        case R.id.btUndo:
            fragment.onUndoClicked(v);
            break;

        // Actionbar menu
        case R.id.btBottomPen:
            fragment.onDrawModeClicked(v);
            penPanel.show(v);

            v.setSelected(true);
            v.setBackgroundColor(HIGHLIGHT_COLOR);
            if (selectedTool != null && selectedTool != v) {
                selectedTool.setSelected(false);
                selectedTool.setBackgroundColor(Color.TRANSPARENT);
            }
            selectedTool = v;
            break;
        case R.id.btBottomMemo:
            fragment.onMemoModeClicked(v);
            memoPanel.showAt(v);
            v.setSelected(true);
            v.setBackgroundColor(HIGHLIGHT_COLOR);
            if (selectedTool != null && selectedTool != v) {
                selectedTool.setSelected(false);
                selectedTool.setBackgroundColor(Color.TRANSPARENT);
            }
            selectedTool = v;
            break;
        case R.id.btBottomErase:
            fragment.onEraseModeClicked(v);
            erasePanel.show(v);
            v.setBackgroundColor(HIGHLIGHT_COLOR);
            v.setSelected(true);
            if (selectedTool != null && selectedTool != v) {
                selectedTool.setSelected(false);
                selectedTool.setBackgroundColor(Color.TRANSPARENT);
            }
            selectedTool = v;
            break;
        case R.id.btBottomUndo:
            fragment.onUndoClicked(v);
            break;
        case R.id.btBottomAddImage: {
            fragment.onImageModeClicked(null);
        }
            break;
        default:
            break;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(boolean isPositive, int callerIdentifier) {
        // Any positive answer leaves, since the exit prompt is the only one raised here.
        // super.onBackPressed skips this class's change check, which would otherwise show the
        // prompt again while hasChanges stays true.
        if (isPositive) {
            super.onBackPressed();
        }
    }
}
