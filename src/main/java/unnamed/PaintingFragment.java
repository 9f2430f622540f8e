/*
 * Hosts a PaintingWorld canvas and acts as its delegate: it loads a saved memo file into the
 * canvas and exports the canvas back to a file along with an upload description. It also manages
 * two floating overlays, an image mover for a picked picture and a text mover for editing a memo.
 * A picked image flows through onActivityResult to a background ImagePickResultTask, then
 * loadBitmap, then ImageMoverStarter on the UI thread, and ends in commitImageMover as a canvas
 * action. Bitmaps written to temp PNG files are kept in an LRU cache keyed by file path, and
 * getBitmap, getDrawing and getPreview read that cache before decoding from disk. The cache is
 * created in onViewCreated, so caching or lookups with a path must not happen before then.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.ActivityPainter;
import com.miraria.android.painting.R;
import com.miraria.android.painting.WidthHeightActivity;
import com.miraria.android.painting.imageview.EditTextMoverView;
import com.miraria.android.painting.imageview.ImageMoverView;
import com.miraria.android.painting.imageview.PaintingWorld;
import com.miraria.android.painting.imageview.penstyle.PenStyleContentView;
import com.miraria.android.painting.sync.model.FileInfor;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;

public class PaintingFragment extends SherlockFragment implements BitmapProvider {
    /**
     * Bundle key for the memo file path; the virtual name is stored under the literal key
     * "key_virtual_name".
     */
    public static final String argPath = "path";
    private static final long delayMillis = 200L;

    /**
     * imageMover and textMover are non-null only while their overlay is on screen; the commit
     * methods clear them, and editMemo will not open a second text mover.
     */
    PaintingWorld paintingWorld;
    EditTextMoverView textMover;
    ImageMoverView imageMover;

    /**
     * Set only when the attached activity implements PaintSupplier, or later through setHost;
     * onCreateView reads its paint and pen style.
     */
    private PaintSupplier host;
    /**
     * Non-null means ensureActionMode will not start another mode and isActionModeActive reports
     * true.
     */
    ActionMode actionMode;
    /**
     * Overlay border width in pixels. It is added to each side of a mover's size and used to
     * offset overlay margins when they are converted to canvas coordinates.
     */
    private int borderWidth;

    /**
     * drawingPath and previewPath name temp PNGs written by loadPaintingFile and serve as cache
     * keys for getDrawing and getPreview; virtualName is the memo name written on export.
     */
    private String drawingPath;
    private String previewPath;
    private String virtualName;

    /**
     * Capacity is counted in kilobytes, because PaintingBitmapCache sizes each entry as its byte
     * count divided by 1024.
     */
    private LruCache<String, Bitmap> bitmapCache;
    /**
     * Request code passed to startActivityForResult by openImagePicker and matched again in
     * ImagePickResultTask.
     */
    public static final int requestImagePick = 1;

    /**
     * onCanvasCreated reads these two arguments later. The path is optional; when it is null, no
     * file is loaded.
     */
    public static PaintingFragment newInstance(String path, String virtualName){
        PaintingFragment fg = new PaintingFragment();
        Bundle args = new Bundle();
        args.putString(argPath, path);
        args.putString("key_virtual_name", virtualName);
        fg.setArguments(args);
        return fg;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof PaintSupplier){
            host = (PaintSupplier) activity;
        }

        // getDimension returns pixels for the current density, and the cast drops any fraction, so
        // 3.5 becomes 3.
        borderWidth = (int)getResources().getDimension(R.dimen.mover_view_border_width);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the attach flag has no effect and the root's own layout parameters are
        // not applied.
        View view = inflater.inflate(R.layout.painting_fragment_layout, null, true);

        paintingWorld = (PaintingWorld)view.findViewById(R.id.paintingWorld);
        // Pen style is set first so the canvas has a style even without a host; applyPaintForStyle
        // then replaces it.
        paintingWorld.setStyle(PaintingWorld.STYLE_PEN);
        paintingWorld.setDelegate(this);

        // onAttach runs before onCreateView, so host is already known here when the activity
        // supplies paints.
        if (host != null){
            applyPaintForStyle(host.getPaint(), host.getPenStyle());
        }

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only an ActivityPainter host supplies the erase, pen and text paints and switches the
        // canvas to drawing; with any other activity these calls are skipped.
        if (getActivity() instanceof ActivityPainter){
            paintingWorld.setPaintErase(((ActivityPainter)getActivity()).getEraserPaint());
            paintingWorld.setPaintPen(((ActivityPainter) getActivity()).getPaint());
            paintingWorld.setPaintText(((ActivityPainter)getActivity()).getTextPaint());
            paintingWorld.setCurrentState(PaintingWorld.STATE_DRAW);
        }

        // Bitmap Cache
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        // maxMemory is in kilobytes, so a 64 MB heap gives 65536 / 8 = 8192 KB of cache.
        // cacheBitmap and getCachedBitmap dereference this field.
        bitmapCache = new PaintingBitmapCache(this, cacheSize);

    }

    @Override
    public void onCanvasCreated(int width, int height) {
        // virtualName is taken from the arguments first, and loadPaintingFile may then replace it
        // with the name stored in the file or with the file name. The file is loaded only once the
        // canvas reports its size.
        if (getArguments() != null){
            String path = getArguments().getString(argPath);
            virtualName = getArguments().getString("key_virtual_name");
            if (path != null){
                loadPaintingFile(path);
            }
        }

        // A WidthHeightActivity host is handed the canvas width and height through
        // finishWithResult.
        if (getActivity() instanceof WidthHeightActivity){
            ((WidthHeightActivity)getActivity()).finishWithResult(width, height);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.painting_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the two background items change the background.
        int pattern = 0;
        switch(item.getItemId()) {
            case R.id.menuGridBg:
                pattern = R.drawable.bg_grid_pattern;
                break;
            case R.id.menuLinesBg:
                pattern = R.drawable.bg_lines_pattern;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        paintingWorld.setPaintBackGround(pattern);
        // Both background items still go to the superclass, so its result is returned rather than
        // true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing here; the request code is checked later inside
        // ImagePickResultTask.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Decoding the picked image runs on a background thread
                Thread thread = new Thread(new ImagePickResultTask(this,requestCode, data));
                thread.start();
                break;

        }
    }

    /**
     * Keeps the first bitmap stored under a path, and a later call with the same path is ignored,
     * which loadPaintingFile relies on. The lookup also marks an existing entry as recently used.
     */
    public void cacheBitmap(String path, Bitmap bitmap) {
        if (getCachedBitmap(path) == null) {
            bitmapCache.put(path, bitmap);
        }
    }

    /**
     * Null returns null without touching the cache, because LruCache rejects null keys.
     */
    public Bitmap getCachedBitmap(String path) {
        if (path == null)
            return null;
        return bitmapCache.get(path);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    protected int bitmapSize(Bitmap bitmap){
        // getByteCount exists only from API 12; older versions get the same number as row bytes
        // times height, so a 100x50 ARGB_8888 bitmap gives 400 × 50 = 20000 bytes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1)
            return bitmap.getRowBytes() * bitmap.getHeight();
        else
            return bitmap.getByteCount();
    }

    /**
     * finish() returns at once, so the canvas is released within this same call while the fragment
     * is still attached.
     */
    public void exitPainting() {
        getActivity().finish();
        paintingWorld.release();
    }

    /**
     * Runs on the background thread from ImagePickResultTask. It decodes a downsampled bitmap
     * bounded by the canvas size minus borderWidth on each axis, then hands it to the UI thread.
     */
    public void loadBitmap(String path) {
        try {

            int[] dimensions = paintingWorld.getBackCanvasSize();
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(path,
                    dimensions[0] - borderWidth,
                    dimensions[1] - borderWidth);

            // Views may only be changed on the UI thread, so the mover is started through
            // runOnUiThread; ImageMoverStarter skips it when decoding returned null.
            getActivity().runOnUiThread(new ImageMoverStarter(this, path, bitmap));

        } catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    /**
     * The drawing and preview are written to temp files whose paths getDrawing() and getPreview()
     * read. saveBitmapToTempFile already caches a copy under each path, so the two cacheBitmap
     * calls below do not replace it.
     */
    public void loadPaintingFile(String path) {
        FileInputStream fileInputStream = null;
        try {
            try {

                // Both embedded bitmaps are extracted to temp files and cached before the canvas
                // state is restored from the same MemoFile.
                fileInputStream = new FileInputStream(path);
                MemoFile memoFile = new MemoFile(fileInputStream);
                drawingPath = saveBitmapToTempFile(memoFile.getDrawing());
                previewPath = saveBitmapToTempFile(memoFile.getPreview());

                cacheBitmap(drawingPath, memoFile.getDrawing());
                cacheBitmap(previewPath, memoFile.getPreview());
                // A null or empty memo name falls back to the file name, so notes/a.memo gives
                // a.memo.
                if (memoFile.getMemo() != null && !memoFile.getMemo().equals("")){
                    virtualName = memoFile.getMemo();
                } else {
                    //Default the memo name to the file name
                    virtualName = (new File(path)).getName();
                }

                paintingWorld.restoreState(memoFile);


            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError e){
            // An out-of-memory error is caught here, so loading stops; fields assigned before the
            // failure keep their new values.
            e.printStackTrace();
        }


    }

    /**
     * Writes a PNG snapshot of the canvas to path; a null or empty path, or a null snapshot,
     * writes nothing.
     */
    public void saveBitmap(String path) {
        if (path != null && !path.equals("")){
            Bitmap bitmap = paintingWorld.snapshot();
            File file = new File(path);
            if (bitmap != null) {
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    OutputStream fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    // Any failure is only printed, so callers cannot tell whether the file was
                    // written.
                    e.printStackTrace();
                }
            } else {
                LogUtil.logVerbose("Error Saving Bitmap");
            }
        }
    }

    public String getWorkText(){
        return  paintingWorld.getFirstMemoText();
    }

    public boolean hasChanges(){
        return paintingWorld.hasActions();
    }

    /**
     * Returns null when destPath is empty or when writing or building the upload fails. The
     * snapshot is taken before the memos are fetched and the state is saved with it.
     */
    public UploadRequestModel exportPainting(String destPath) {
        FileOutputStream fileOutputStream = null;
        UploadRequestModel upload = null;
        if (destPath != null && !destPath.equals("")){
            Bitmap bm = paintingWorld.snapshot();
            paintingWorld.fetchMemos();
            MemoFile memoFile = paintingWorld.saveState(bm);
            // The memo name written is virtualName, which comes from the arguments, from the
            // loaded file or from its file name.
            memoFile.setMemo(virtualName);

            try {
                File file = new File(destPath);

                if (!file.exists()) {
                    file.createNewFile();
                }

                fileOutputStream = new FileOutputStream(destPath);
                memoFile.save(fileOutputStream);
                fileOutputStream.flush();
                // The second close in finally is harmless, because closing a FileOutputStream
                // again does nothing.
                fileOutputStream.close();

                // The upload model is built only after the stream is closed, so theFile.length()
                // in buildUploadModel sees the full written size.
                upload = buildUploadModel(destPath);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return upload;
    }

    /**
     * Describes the exported file for upload: memo name, background pattern, content size, folder
     * path relative to the user's note directory, file size and name, and the memo file with its
     * png-extension sibling as file1 and file2.
     */
    private UploadRequestModel buildUploadModel(String destPath) {
        AppSettingStore settingStore = AppSettingStore.getInstance(getActivity());
        UploadRequestModel upload = new UploadRequestModel();
        upload.setMemo(virtualName);
        // The pattern style is sent as a decimal string, so 2 becomes "2".
        upload.setBack_color_val(paintingWorld.getPatternStyle() + "");
        upload.setW_memo(paintingWorld.getContentWidth());
        upload.setH_memo(paintingWorld.getContentHeight());

        //Set the path
        String rootPath = NoteFileUtils.getNoteDirPath(settingStore.getUNo(), settingStore.getUCn());
        upload.setPath(destPath.replaceFirst(rootPath, ""));
        upload.setCn(AppSettingStore.getInstance(getActivity()).getUCn());

        // The path set above is replaced here by the parent folder made relative to rootPath, so
        // it names the directory that holds the file.
        File theFile = new File(destPath);
        //Re-set the path relative to the root directory
        upload.setPath(DirectoryModel.buildRelativePath(theFile.getParentFile(), rootPath));

        FileInfor filesInfor = new FileInfor();
        // length() is 0 for a missing file; the size is sent as a decimal string.
        filesInfor.setFile_size(theFile.length() + "");
        filesInfor.setFiles_name(theFile.getName());

        //Set file infor
        upload.setFiles_info(filesInfor);
        upload.setFile1(destPath);
        FilePath filePath = new FilePath(destPath);

        //Set other files
        upload.setU_no(settingStore.getUNo());
        // file2 is the path FilePath.replaceExtension derives from destPath with the png
        // extension; this method does not check that such a file exists.
        upload.setFile2(filePath.replaceExtension("png"));


        return upload;
    }

    /**
     * Mode codes used in this class: 1 text, 2 draw, 3 erase, 4 image pick, 5 text edit, 6 image
     * move.
     */
    public void onDrawModeClicked(View view){
        paintingWorld.setCurrentState(PaintingWorld.STATE_DRAW);
    }

    public void onImageModeClicked(View view){
        paintingWorld.setCurrentState(PaintingWorld.STATE_IMAGE_PICK);
        openImagePicker();
    }

    public void onMemoModeClicked(View view){
        paintingWorld.setCurrentState(PaintingWorld.STATE_MEMO);
    }

    public void onEraseModeClicked(View view){
        paintingWorld.setCurrentState(PaintingWorld.STATE_ERASE);
    }

    /**
     * Undo may change the canvas state, so the state from before the undo is set again afterwards,
     * keeping the current tool.
     */
    public void onUndoClicked(View view){
        int prevState = paintingWorld.getState();
        paintingWorld.undo();
        paintingWorld.setCurrentState(prevState);
    }

    public void openImagePicker(){
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, requestImagePick);
    }

    public void onFirstPlaceholderClicked(View view){

    }

    public void onSecondPlaceholderClicked(View view){

    }

    /**
     * Styles 1 to 5 (PenStyleContentView's modes) each set their own paint, and 3 to 5 become
     * PaintingWorld's style codes: pencil 4, pattern 5 and alpha 3. Any other value sets no paint
     * but is still passed to setStyle.
     */
    public void applyPaintForStyle(Paint paint, int penStyle){
        // MODE_PEN and MODE_BLUR pass penStyle to setStyle unchanged.
        switch(penStyle){
            case PenStyleContentView.MODE_PEN:
                paintingWorld.setPaintPen(paint);
                break;
            case PenStyleContentView.MODE_BLUR:
                paintingWorld.setPaintBlur(paint);
                break;
            case PenStyleContentView.MODE_PENCIL:
                paintingWorld.setPaintPencil(paint);
                penStyle = PaintingWorld.STYLE_PENCIL;
                break;
            case PenStyleContentView.MODE_PATTERN:
                paintingWorld.setPaintPenPattern(paint);
                // With the codes listed above, this is 4 + 1 = 5.
                penStyle = PaintingWorld.STYLE_PENCIL + PaintingWorld.STYLE_PEN;
                break;
            case PenStyleContentView.MODE_ALPHA:
                paintingWorld.setPaintPenAlpha(paint);
                penStyle = PaintingWorld.STYLE_BLUR + PaintingWorld.STYLE_PEN;
                break;
        }

        paintingWorld.setStyle(penStyle);
    }

    public void setErasePaint(Paint paint){
        paintingWorld.setPaintErase(paint);
    }

    public void setTextPaint(Paint paint){
        paintingWorld.setPaintText(paint);
    }

    /**
     * Clearing previewPath makes isReady() return false.
     */
    public void clearAll() {
        previewPath = null;
        paintingWorld.clearAll();
    }


    /**
     * Starts at most one action mode for the overlays, but reapplies the done label even when a
     * mode already exists.
     */
    private void ensureActionMode(){
        if (actionMode == null){
            actionMode = getSherlockActivity().startActionMode(new PainterActionModeCallback(this));
        }
        setActionModeDoneLabel();
    }

    /**
     * Relabels the action mode's close button. It looks up the platform button by resource name
     * and falls back to ActionBarSherlock's own button when the lookup fails. The second child of
     * that layout is treated as the label TextView and gets the done text at 18 sp.
     */
    private void setActionModeDoneLabel() {
        int id = Resources.getSystem().getIdentifier("action_mode_close_button", "id", "android");
        View view = getActivity().findViewById(id);
        // getIdentifier returns 0 for an unknown name, which also triggers the fallback.
        if (view == null || id == 0){
            view = getActivity().findViewById(R.id.abs__action_mode_close_button);
        }
        if (view != null){
            LinearLayout layout = (LinearLayout) view;
            if (layout.getChildCount() > 1){
                if (layout.getChildAt(1) != null){
                    TextView textView = (TextView) layout.getChildAt(1);
                    textView.setText(R.string.action_mode_done_menu);
                    textView.setTextSize(18);
                }
            }
        }
    }

    /**
     * Returns the absolute path of a new temp PNG, or null for a null bitmap. Before the file is
     * written, the result of createBitmap over the whole bitmap is cached under that path.
     * IOExceptions from creating or writing the file reach the caller.
     */
    String saveBitmapToTempFile(Bitmap bitmap) throws IOException {
        String result = null;
        if (bitmap != null){
            File f = NoteFileUtils.createTempFile(getActivity());
            result = f.getAbsolutePath();
            cacheBitmap(result, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null, true));
            FileOutputStream stream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG,  100, stream);
            stream.flush();
            stream.close();

        }
        return result;
    }

    /**
     * Returns false and reverts the state when no image mover is open. Otherwise it converts the
     * overlay to an ImageShape. If the temp file cannot be written, path stays null, but the
     * action is still added.
     */
    final boolean commitImageMover(){
        boolean result = false;
        if (imageMover != null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageMover.getLayoutParams();
            Bitmap bitmap = imageMover.getImageBitmap();
            ImageShape imageShape = new ImageShape();
            try {
                imageShape.path = saveBitmapToTempFile(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Adding the border, and vertically also the container height above the image, to the
            // overlay's margins gives the image's top-left on screen. Margins 100,200 with border
            // 4 and container 40 give screen point 104,244, which is then converted to canvas
            // coordinates.
            PointF renderPoint = paintingWorld.screenToImage(params.leftMargin + borderWidth,
                    params.topMargin + borderWidth + imageMover.getContainerHeight());

            imageShape.left = renderPoint.x;
            imageShape.top = renderPoint.y;
            imageShape.width = bitmap.getWidth();
            imageShape.height = bitmap.getHeight();

            paintingWorld.addAction(bitmap, imageShape, true);
            // Removing the overlay and clearing the field keeps onViewSizeChanged and commitAll
            // from seeing it again.
            paintingWorld.removeOverlayView(imageMover);
            imageMover = null;
            result = true;
            if (actionMode != null){
                actionMode.finish();
            }
        } else {
            paintingWorld.revertState();
        }
        return result;
    }

    /**
     * Works like commitImageMover, but null or empty text only removes the overlay without adding
     * an action, and still returns true. With no text mover open, it reverts the state and returns
     * false.
     */
    final boolean commitTextMover(){
        boolean result = false;
        if (textMover != null){
            TextMemo memoShape = (TextMemo) textMover.getTag();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textMover.getLayoutParams();
            String txt = textMover.getText();
            if (txt != null && !"".equals(txt)){
                Bitmap bitmap = textMover.captureBitmap();
                try {
                    memoShape.name = saveBitmapToTempFile(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The vertical offset is three border widths, (borderWidth << 1) + borderWidth, so
                // border 4 gives 12. This undoes the one-border left and three-border top shift
                // that startTextEdit subtracts.
                PointF point = paintingWorld.screenToImage(params.leftMargin + borderWidth,
                        params.topMargin + (borderWidth << 1) + borderWidth);

                // Canvas coordinates are truncated to int, which drops any fraction.
                memoShape.left = (int) point.x;
                memoShape.top = (int) point.y;
                memoShape.text = txt;
                memoShape.width = bitmap.getWidth();
                memoShape.height = bitmap.getHeight() + 5;
                paintingWorld.addAction(bitmap, memoShape, true);
            }
            paintingWorld.removeOverlayView(textMover);
            textMover = null;
            result = true;
            if (actionMode != null){
                actionMode.finish();
            }
        } else {
            paintingWorld.revertState();
        }
        return result;

    }

    /**
     * Opens the draggable overlay for a picked bitmap at the canvas's top-left. It is sized as the
     * bitmap plus a border on each side and, vertically, the mover's container height, so a
     * 300x200 bitmap with border 4 and container 40 gives 308x248. commitImageMover later reverses
     * these offsets.
     */
    void startImageMover(Bitmap bitmap){
        paintingWorld.setCurrentState(PaintingWorld.STATE_IMAGE_MOVE);
        ensureActionMode();
        imageMover = new ImageMoverView(getActivity(), bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth() + (borderWidth << 1),
                bitmap.getHeight() + (borderWidth << 1) + imageMover.getContainerHeight());
        // NO_GRAVITY means the margins alone position the overlay, and drag and commit both work
        // in margins.
        params.gravity = Gravity.NO_GRAVITY;
        imageMover.setLayoutParams(params);
        paintingWorld.addOverlayView(imageMover);
    }

    /**
     * Builds the text overlay for a memo: a memo with null text is sized by measuring the editor,
     * and an existing one by its stored width and height. The overlay adds two borders across and
     * four down and is shifted one border left and three up from the memo's mapped position. A
     * mapped point of 50,80 with border 4 gives margins 46,68.
     */
    private void startTextEdit(TextMemo memoShape){
        textMover = new EditTextMoverView(getActivity());
        textMover.setTag(memoShape);
        textMover.getEditText().setTextColor(memoShape.color);
        // The memo's strokeWidth doubles as the editor's text size in sp.
        textMover.getEditText().setTextSize(memoShape.strokeWidth);
        if(memoShape.text != null){
            textMover.getEditText().setText(memoShape.text);
        }

        Point point = memoShape.text == null ? textMover.measureText() : new Point(memoShape.width, memoShape.height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(point.x + (borderWidth << 1), point.y + (borderWidth << 2));
        params.gravity = Gravity.NO_GRAVITY;
        PointF pointF = paintingWorld.offsetToImage(memoShape.left, memoShape.top);
        params.leftMargin = (int) pointF.x - borderWidth;
        params.topMargin= (int) pointF.y - (borderWidth << 1) - borderWidth;
        textMover.setLayoutParams(params);
        textMover.setOnTouchListener(new DragTouchListener(this));
        paintingWorld.addOverlayView(textMover);
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        // Only one overlay is adjusted, and the image mover takes precedence. Its margins are
        // remapped through deltaToImage and truncated to int.
        if (imageMover != null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageMover.getLayoutParams();
            PointF p = paintingWorld.deltaToImage(params.leftMargin, params.topMargin);
            params.leftMargin = (int) p.x;
            params.topMargin = (int) p.y;
            imageMover.setLayoutParams(params);
        } else if (textMover != null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textMover.getLayoutParams();
            PointF p = paintingWorld.deltaToImage(params.leftMargin, params.topMargin);
            params.leftMargin = (int) p.x;
            params.topMargin = (int) p.y;
            textMover.setLayoutParams(params);
        }
    }

    @Override
    public void editMemo(TextMemo memoShape) {
        // Ignored while a text mover is open, so only one memo is edited at a time.
        if (textMover == null) {
            paintingWorld.setCurrentState(PaintingWorld.STATE_TEXT_EDIT);
            ensureActionMode();
            startTextEdit(memoShape);
        }
    }

    @Override
    public Bitmap getBitmap(String path) {
        Bitmap result = getCachedBitmap(path);
        if (result == null) {
            result = BitmapFactory.decodeFile(path);
        }
        return result;
    }

    /**
     * Renders the item in an off-screen EditText. The 200 ms delay gives it time to lay out, in
     * the layout that PaintingWorld requests 100 ms after its first size, and draw before
     * TextEditFinisher reads the drawing cache, which is why the cache is enabled here.
     */
    @Override
    public void restoreMemo(TextMemo item) {
        final EditText editText = new EditText(getActivity());

        editText.setDrawingCacheEnabled(true);
        editText.setTextSize(item.strokeWidth);
        // No background and zero padding, so the captured cache holds only the text at the memo's
        // stored size.
        editText.setBackgroundDrawable(null);
        editText.setTextColor(item.color);
        editText.setText(item.text);
        editText.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.width, item.height);
        PointF point = paintingWorld.offsetToImage(item.left, item.top);
        params.leftMargin = (int) point.x;
        params.topMargin = (int) point.y;
        editText.setLayoutParams(params);

        // Added as a normal child of the canvas rather than as an overlay; TextEditFinisher
        // removes it again.
        paintingWorld.addView(editText);
        paintingWorld.postDelayed(new TextEditFinisher(this, editText, item), 200L);
    }

    @Override
    public Bitmap getDrawing() {
        // Looks up the drawing that loadPaintingFile extracted, keyed by drawingPath.
        Bitmap result = getBitmap(drawingPath);
        if (result == null) {
            result = BitmapFactory.decodeFile(drawingPath);
        }
        return result;
    }

    @Override
    public Bitmap getPreview() {
        Bitmap result =  getBitmap(previewPath);
        if (result == null) {
            result = BitmapFactory.decodeFile(previewPath);
        }
        return result;
    }

    /**
     * True only after loadPaintingFile stored a preview, and false again after clearAll.
     */
    @Override
    public boolean isReady() {
        return previewPath != null;
    }

    /**
     * The image mover is committed first. If none is open, commitImageMover reverts the state
     * before the text mover commits, and with neither open revertState runs twice.
     */
    public void commitAll(){
        commitImageMover();
        commitTextMover();
    }

    public boolean isActionModeActive(){
        return actionMode != null;
    }

    public PaintSupplier getHost() {
        return host;
    }

    public void setHost(PaintSupplier host) {
        this.host = host;
    }
}
