/*
 * Hosts the drawing screen around one PaintingFragment kept under FRAGMENT_TAG, and every other
 * method finds the fragment again by that tag. onCreate works out the export folder and any
 * existing file from the intent extras, then wires the tool buttons into either a custom action
 * bar view or a bottom bar, depending on whether the layout has bottomActionBarMenu. The pen, memo
 * and eraser popups are built last; their callbacks pass paints to the fragment, and the getters
 * expose the current paints. Save writes a PNG and a painting file, then finishes with RESULT_OK
 * and an UploadRequestModel under "r". A released BACK key and the answers to the exit and apply
 * prompts go through MessageDialogFragment caller ids.
 */
package com.miraria.android.painting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.core.BaseActivity;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import unnamed.AppSettingStore;
import unnamed.DeviceUtils;
import unnamed.EraseListener;
import unnamed.ErasePopup;
import unnamed.FilePath;
import unnamed.NoteFileUtils;
import unnamed.ImageLoader;
import unnamed.LogUtil;
import unnamed.DialogResultListener;
import unnamed.MessageDialogFragment;
import unnamed.PaintSelectionListener;
import unnamed.PaintStyleApplier;
import unnamed.PaintSupplier;
import unnamed.PaintingFragment;
import unnamed.PenPopup;
import unnamed.SaveFileDialog;
import unnamed.SaveFileListener;
import unnamed.MemoPopup;

/**
 * Implements the popup, dialog and save listener interfaces itself, so each popup or dialog calls
 * straight back into this activity, which relays to the fragment.
 */
public class ActivityPainter extends BaseActivity implements
        View.OnClickListener, PaintSupplier, SaveFileListener, DialogResultListener, EraseListener,
        PaintStyleApplier, PaintSelectionListener {
    /**
     * Every fragment lookup in this class uses this tag, so the fragment must be added under it in
     * onCreate or the lookups return null.
     */
    public static final String FRAGMENT_TAG = "painting";
    /**
     * One tag is shared by the exit and apply prompts; the exit path removes any dialog already
     * under this tag before showing its own.
     */
    public static final String DIALOG_TAG = "d";

    private static final String LOG_TAG = "ActivityPainter";
    /**
     * Caller ids handed to MessageDialogFragment and returned in onResult, where they choose
     * between leaving and committing.
     */
    private static final int DIALOG_TYPE_EXIT = 1;
    private static final int DIALOG_TYPE_APPLY = 2;

    private MemoPopup memoPanel;
    private PenPopup penPanel;
    private ErasePopup erasePanel;
    /**
     * The tool button shown as selected; onCreate starts it as the pen button, and onClick clears
     * the old one when another tool is chosen.
     */
    private View selectedTool;

    /**
     * Guards Save against exporting twice. It is set on the first press and cleared only in
     * onCreateOptionsMenu and returnResult.
     */
    private boolean saving = false;
    private String folderPath;
    /**
     * When non-null, Save overwrites this file in place instead of building a timestamped name
     * under folderPath.
     */
    private String filePath;
    /**
     * Only passed through to PaintingFragment.newInstance; not read elsewhere here.
     */
    private String virtualName;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "p" is the folder of new exports; opened from the home screen
        // there is none, and the current user's note root folder takes its place. A null "file"
        // means the painting has no saved file yet, so Save names it by timestamp.
        folderPath = getIntent().getStringExtra("p");
        if (folderPath == null) {
            AppSettingStore store = AppSettingStore.getInstance(this);
            NoteFileUtils.ensureNoteDir(store.getUNo(), store.getUCn());
            folderPath = NoteFileUtils.getNoteFolderPath(store.getUNo(), store.getUCn());
        }
        filePath = getIntent().getStringExtra("file");
        virtualName = getIntent().getStringExtra("key_virtual_name");

        // SENSOR_PORTRAIT, which allows both upright and upside-down portrait, exists from API 9;
        // older devices get fixed portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.painter_activity_layout);

        PaintingFragment fragment = PaintingFragment.newInstance(filePath, virtualName);
        fragment.setHasOptionsMenu(true);
        // commit schedules the transaction instead of running it at once, so the fragment is not
        // findable until the transaction has run; most callbacks below null-check the lookup for
        // that reason.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment, FRAGMENT_TAG).commit();

        ActionBar bar = getSupportActionBar();
        // Without a bottom bar, the tools, including a back button, live in a custom action bar
        // view. With one, the tools sit at the bottom and the home-as-up arrow takes the place of
        // back.
        if (findViewById(R.id.bottomActionBarMenu) == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View customView = inflater.inflate(R.layout.action_bar_custom, null);
            bar.setCustomView(customView);
            bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            View btBack = customView.findViewById(R.id.btBack);
            btBack.setOnClickListener(this);
            btBack.setSelected(false);

            View btPen = customView.findViewById(R.id.btPen);
            btPen.setOnClickListener(this);
            // The pen starts selected, matching selectedTool, so the first tap on another tool
            // clears it.
            btPen.setSelected(true);
            selectedTool = btPen;

            View btMemo = customView.findViewById(R.id.btMemo);
            btMemo.setOnClickListener(this);
            btMemo.setSelected(false);

            View btErase = customView.findViewById(R.id.btErase);
            btErase.setOnClickListener(this);
            btErase.setSelected(false);

            View btUndo = customView.findViewById(R.id.btUndo);
            btUndo.setOnClickListener(this);
            btUndo.setSelected(false);
        } else {
            // The home arrow arrives in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            View btPen = findViewById(R.id.btBottomPen);
            btPen.setOnClickListener(this);
            btPen.setSelected(true);
            selectedTool = btPen;

            View btMemo = findViewById(R.id.btBottomMemo);
            btMemo.setOnClickListener(this);
            btMemo.setSelected(false);

            View btErase = findViewById(R.id.btBottomErase);
            btErase.setOnClickListener(this);
            btErase.setSelected(false);

            View btUndo = findViewById(R.id.btBottomUndo);
            btUndo.setOnClickListener(this);
            btUndo.setSelected(false);

            View btAddImage = findViewById(R.id.btBottomAddImage);
            btAddImage.setOnClickListener(this);
            btAddImage.setSelected(false);
        }

        // Panels are created after the layout. Until then getPaint, getPenStyle and getEraserPaint
        // return their fallbacks.
        initPanels();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only one panel is repositioned, the pen checked first; the eraser panel is not
        // repositioned here. These fields are set by initPanels in onCreate.
        if (penPanel.isShowing()) {
            penPanel.updatePosition();
        } else if (memoPanel.isShowing()) {
            memoPanel.updatePosition();
        }
    }

    /**
     * Each popup reports back to this activity: pen and eraser through setListener, memo through
     * setPaintListener.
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
     * Turns the current rotation into a fixed SCREEN_ORIENTATION value, so applyAutoOrientation
     * can hold the screen where it is. The width and height decide the device's natural
     * orientation. Example: a phone at ROTATION_90 with width > height passes the first test and
     * gets LANDSCAPE. A landscape-natural tablet at ROTATION_90 has height > width, fails, and
     * gets REVERSE_PORTRAIT. A square screen fails both tests and is treated as landscape-natural.
     */
    @SuppressLint("InlinedApi")
    private int computeOrientation() {
        // Which display rotation?
        int rotation = getWindowManager()
                .getDefaultDisplay()
                .getRotation();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        int orientation;
        // True when the device's natural orientation is portrait
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width) || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)) {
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
                    LogUtil.logVerbose("Unknown screen orientation. Defaulting to " + "portrait.");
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
                    LogUtil.logVerbose("Unknown screen orientation. Defaulting to " + "landscape.");
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }

        }
        return orientation;
    }

    @Override
    public int getPenStyle() {
        // Returns 0 before initPanels has run.
        return penPanel != null ? penPanel.getMode() : 0;
    }

    @Override
    public Paint getPaint() {
        // Returns null before the panels exist; the same holds for the eraser and text paints
        // below.
        return penPanel != null ? penPanel.getPaint() : null;
    }

    public Paint getEraserPaint() {
        return erasePanel != null ? erasePanel.getPaint() : null;
    }

    public Paint getTextPaint() {
        return memoPanel != null ? memoPanel.getPaint() : null;
    }

    /**
     * Returning true consumes the event, so the default BACK handling and onBackPressed do not run
     * while a prompt is shown.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of BACK is intercepted, so one press asks once, and every other key
        // event goes to the default dispatch. This path handles the BACK key event itself; calls
        // to onBackPressed never pass through here.
        boolean result = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // The fragment is assumed present. With an action mode open, BACK asks to apply
            // instead of leaving; a positive answer commits the open text or image.
            if (fragment.isActionModeActive()) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance(
                        R.string.dialog_confirm_title, R.string.painting_apply_msg, DIALOG_TYPE_APPLY);
                dialog.show(getSupportFragmentManager(), ActivityPainter.DIALOG_TAG);
                result = true;
            } else {
                // With no changes, the event goes to the default dispatch, which leaves the screen
                // without a prompt.
                if (fragment.hasChanges()) {
                    // Drops any dialog already under DIALOG_TAG so that only one exit prompt
                    // exists; the removal is scheduled by commit like any transaction.
                    DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
                    if (dialog != null) {
                        getSupportFragmentManager().beginTransaction().remove(dialog).commit();
                    }
                    dialog = MessageDialogFragment.newInstance(R.string.note_dialog_exit_title,
                            R.string.note_dialog_exit_msg, DIALOG_TYPE_EXIT);
                    dialog.show(getSupportFragmentManager(), DIALOG_TAG);
                    result = true;
                } else {
                    result = super.dispatchKeyEvent(event);
                }
            }
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    /**
     * Pairs with unlockOrientation: this locks the screen at its current orientation, and
     * SCREEN_ORIENTATION_USER hands control back to the user's setting.
     */
    public void applyAutoOrientation() {
        setRequestedOrientation(computeOrientation());
    }

    public void unlockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With a bottom bar, btBottomAddImage offers image picking, so the menu item is hidden.
        if (findViewById(R.id.bottomActionBarMenu) != null) {
            menu.findItem(R.id.menuChooseImage).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt whenever this runs, and each rebuild re-arms Save by clearing the
        // guard.
        saving = false;
        getSupportMenuInflater().inflate(R.menu.painter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menuSave: {
                // If a save is already running, the block is skipped and control falls through to
                // the home case, so a second Save press leaves the screen.
                if (!saving) {
                    saving = true;
                    PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                    // No fragment or no changes also falls through to leaving, without a file
                    // being written.
                    if (fragment != null && fragment.hasChanges()) {
                        if (filePath != null) {
                            // Drops the existing file from ImageLoader's cache before it is
                            // overwritten, then exports to the same path.
                            ImageLoader.getInstance(getApplicationContext()).removeFromCache(filePath);
                            exportNote(filePath, false);
                        } else {
                            // A new painting is named by timestamp; exportNote adds folderPath,
                            // "/" and ".hbr".
                            exportNote(DeviceUtils.getTimestampString(), true);
                        }
                        result = true;
                        break;
                    }
                }
            }
            // Nothing was saved: fall through and leave the painter
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            case R.id.menuChooseImage: {
                // Unlike the Save case, this lookup is not null-checked.
                PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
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
     * Passes the model under "r" and ends the screen. saving is cleared here as well, though
     * finish follows at once.
     */
    private void returnResult(UploadRequestModel requestModel) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("r", requestModel);
        data.putExtras(bundle);
        saving = false;
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Temp files are cleared before the superclass teardown, on every destroy.
        NoteFileUtils.clearTempDir(this);
        super.onDestroy();
    }

    private void showSaveDialog() {
        SaveFileDialog dialog = SaveFileDialog.newInstance();
        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    /**
     * The style popup callbacks below each relay to the fragment and do nothing while it is not
     * yet attached.
     */
    @Override
    public void onStyleSelected(Paint paint) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.setTextPaint(paint);
        }
    }

    @Override
    public void onEraserPaintChanged(Paint paint) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.setErasePaint(paint);
        }
    }

    @Override
    public void onClearAll() {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.clearAll();
        }
    }

    @Override
    public void applyStyle(Paint paint, int position) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.applyPaintForStyle(paint, position);
        }
    }

    /**
     * Example for a new note: folderPath "n1" and name "sketch" give "n1/sketch.hbr". Without a "p"
     * extra folderPath is the note root folder, set in onCreate. The PNG is written
     * first, to FilePath's parent path plus base name with ".png".
     */
    private void exportNote(String fullPath, boolean newNote) {
        // Steps run in order: the PNG first, then exportPainting for the model, then the memo
        // fallback, then returnResult, which finishes the activity. Without the fragment nothing
        // is written and the screen stays open.
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            if (newNote) {
                fullPath = folderPath + "/" + fullPath + "." + "hbr";
            }
            LogUtil.logVerboseTagged(LOG_TAG, "onExport : " + fullPath);
            FilePath path = new FilePath(fullPath);
            fragment.saveBitmap(path.getParentPath() + "/" + path.getBaseName() + '.' + "png");
            UploadRequestModel requestModel = fragment.exportPainting(fullPath);
            // A null, empty or whitespace-only memo becomes the file's base name, e.g. "sketch"
            // for "n1/sketch.hbr".
            if (requestModel.getMemo() == null || "".equals(requestModel.getMemo().trim())) {
                requestModel.setMemo(path.getBaseName());
            }
            returnResult(requestModel);
        }
    }

    /**
     * The name the user typed is treated as a new file under folderPath.
     */
    @Override
    public void onSave(String name) {
        exportNote(name, true);
    }

    /**
     * Passes the path to loadPaintingFile and does nothing without the fragment.
     */
    public void loadPainting(String path) {
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.loadPaintingFile(path);
        }
    }

    @Override
    public void onBackPressed() {
        // Only defers to the superclass; no change check happens here. So btBack, the home item
        // and a Save fall-through leave directly, while the hardware key is checked in
        // dispatchKeyEvent.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Looked up once for every click; the tool cases use it without a null check.
        PaintingFragment fragment = (PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        switch (v.getId()) {
            case R.id.btBack:
                onBackPressed();
                break;
            case R.id.btPen:
                // Each tool case tells the fragment the mode, opens the matching popup anchored at
                // the button, then moves the selection. The selectedTool != v test keeps a repeat
                // tap on the same tool from clearing its own selection.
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
            // Undo leaves the tool selection as it is.
            case R.id.btUndo:
                fragment.onUndoClicked(v);
                break;

            //Actionbar menu
            case R.id.btBottomPen:
                // The bottom-bar cases mirror the action-bar ones above, with their own button
                // ids.
                fragment.onDrawModeClicked(v);
                penPanel.show(v);
                v.setSelected(true);
                if (selectedTool != null && selectedTool != v) {
                    selectedTool.setSelected(false);
                }
                selectedTool = v;
                break;
            case R.id.btBottomMemo:
                fragment.onMemoModeClicked(v);
                memoPanel.showAt(v);
                v.setSelected(true);
                if (selectedTool != null && selectedTool != v) {
                    selectedTool.setSelected(false);
                }
                selectedTool = v;
                break;
            case R.id.btBottomErase:
                fragment.onEraseModeClicked(v);
                erasePanel.show(v);
                v.setSelected(true);
                if (selectedTool != null && selectedTool != v) {
                    selectedTool.setSelected(false);
                }
                selectedTool = v;
                break;
            case R.id.btBottomUndo:
                fragment.onUndoClicked(v);
                break;
            case R.id.btBottomAddImage: {
                // Image mode is started with no anchor view, as from the menu item.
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
        // A positive answer to the exit prompt leaves. It goes straight to the default back
        // handling, not through dispatchKeyEvent again. One to the apply prompt commits the open
        // text or image mover.
        if (isPositive) {
            // Negative answers do nothing but close the prompt; unknown caller ids are ignored.
            switch (callerIdentifier) {
                case DIALOG_TYPE_EXIT:
                    super.onBackPressed();
                    break;
                case DIALOG_TYPE_APPLY:
                    ((PaintingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG)).commitAll();
                    break;
            }
        }
    }
}
