/*
 * Edits one memo note: a title, a content field with bold, underline and italic toggles, and a
 * list of image attachments. The arguments name either a note file to load or a title for a new
 * note. loadNote reads the MemoNote and lists the files in its attachment directory. Image picks
 * go from onActivityResult to PickedFileTask on a worker thread, then to AddAttachmentTask on the
 * UI thread. Separate save methods write the memo JSON, a PNG of the content view and the
 * attachment directory, and build an UploadRequestModel; style spans are tracked in spanList and
 * reapplied after every edit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.R;
import com.miraria.android.painting.sync.model.FileInfor;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextNoteFragment extends SherlockFragment implements TextWatcher,
		View.OnClickListener {

	/**
	 * Argument keys read in onActivityCreated: PATH_KEY names the note file, and VIRTUAL_NAME_KEY
	 * a title for a note that has no file yet.
	 */
	public final static String PATH_KEY = "path";
	public final static String VIRTUAL_NAME_KEY = "virtual_name";
	/**
	 * Request code passed to the picker and matched again in PickedFileTask.
	 */
	public final static int REQUEST_PICK_IMAGE = 1;
	/**
	 * One bit per style toggle, combined in styleFlags by toggleFormat.
	 */
	private static final int FLAG_BOLD = 1;
	private static final int FLAG_UNDERLINE = 2;
	private static final int FLAG_ITALIC = 4;

	private static final String TAG = "TextNoteFragment";

	private EditText contentEdit;
	private EditText titleEdit;
	private RelativeLayout attachmentLayout;
	private ImageButton attachmentButton;
	private ImageButton textButton;
	private ImageButton photoButton;

	private View rootView;

	/**
	 * Tracked style spans: toggleFormat adds and removes them, onTextChanged moves and stretches
	 * them, and afterTextChanged reapplies them to the text.
	 */
	private List<SpanInfo> spanList;

	/**
	 * True while the content field is editable and the attachment panel hidden; the photo button
	 * works only when false.
	 */
	private boolean textMode;

	/**
	 * Shared with AddAttachmentTask and ScrollToEndTask, hence package access. syncAttachmentsTo
	 * casts each element to ImageFileModel, so only that type should be added.
	 */
	ArrayList<BaseFileModel> attachments;
	AttachmentAdapter attachmentAdapter;
	ListView attachmentList;
	private int styleFlags;
	/**
	 * Whichever of the attachment and text buttons was pressed last; onClick deselects it when the
	 * other one is pressed.
	 */
	View selectedView;

	/**
	 * Either argument may be null. A non-null path wins and that note is loaded; otherwise the
	 * virtual name becomes the title.
	 */
	public static TextNoteFragment newInstance(final String path,
			final String virtualName) {
		TextNoteFragment textNoteFragment = new TextNoteFragment();
		Bundle bundle = new Bundle();
		bundle.putString(PATH_KEY, path);
		bundle.putString(VIRTUAL_NAME_KEY, virtualName);
		textNoteFragment.setArguments(bundle);
		return textNoteFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Created on attach, before onCreateView binds the adapter to the list view.
		attachmentAdapter = new AttachmentAdapter(activity);
		attachments = new ArrayList<BaseFileModel>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.note_text_fragment_layout, null);

		contentEdit = (EditText) rootView.findViewById(R.id.etContent);
		// Lets saveDrawingToFile read the content view as a bitmap through getDrawingCache.
		contentEdit.setDrawingCacheEnabled(true);
		titleEdit = (EditText) rootView.findViewById(R.id.etTitle);

		attachmentLayout = (RelativeLayout) rootView
				.findViewById(R.id.reAttachment);
		textButton = (ImageButton) rootView.findViewById(R.id.ivText);
		attachmentButton = (ImageButton) rootView
				.findViewById(R.id.ivAttachment);

		textButton.setOnClickListener(this);
		attachmentButton.setOnClickListener(this);

		photoButton = (ImageButton) rootView.findViewById(R.id.btPhoto);
		photoButton.setOnClickListener(this);

		attachmentList = (ListView) rootView.findViewById(R.id.lstAttachment);
		attachmentList.setAdapter(attachmentAdapter);

		// Called only after every view it touches has been looked up.
		setTextMode(true);

		contentEdit.addTextChangedListener(this);

		// Must exist before any text change, because loadNote's setText in onActivityCreated fires
		// the watcher callbacks that iterate this list.
		spanList = new ArrayList<SpanInfo>();

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getArguments() != null) {
			String path = getArguments().getString(PATH_KEY);
			String vName = getArguments().getString(VIRTUAL_NAME_KEY);
			if (path != null) {
				loadNote(path);
			} else {
				titleEdit.setText(vName);
			}
		}
	}

	/**
	 * Read errors are only printed and leave the fields unchanged. The attachment directory is
	 * listed even if the note file failed to open.
	 */
	public void loadNote(final String path) {
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(path);
			MemoNote memoNote = new MemoNote(fis);
			contentEdit.setText(memoNote.getContent());
			titleEdit.setText(memoNote.getTitle());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}

		FilePath filePath = new FilePath(path);
		String attDirPath = filePath.getAttachmentPath();

		File attDirFile = new File(attDirPath);
		if (attDirFile.exists()) {
			File[] attFiles = attDirFile.listFiles();
			for (int i = 0; i < attFiles.length; i++) {
				ImageFileModel imageFileModel = ImageFileModel
						.fromFile(attFiles[i]);
				// Unlike in AddAttachmentTask, files added here are not checked for a thumbnail or
				// a duplicate path, and existing entries are kept.
				attachments.add(imageFileModel);
			}
			attachmentAdapter.setItems(attachments);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Snapshot of the two fields; timeCreated stays 0, which writeTo stores as is.
	 */
	public MemoNote createMemo() {
		MemoNote m = new MemoNote();
		m.setContent(contentEdit.getText().toString());
		m.setTitle(titleEdit.getText().toString());

		return m;
	}

	/**
	 * Returns null for a null or empty path, or if any step throws. The memo is written before the
	 * model is built, so the size recorded there is the saved file's length.
	 */
	public UploadRequestModel saveNoteForUpload(final String filePath) {
		if ((filePath == null) || filePath.equals("")) {
			return null;
		}

		MemoNote m = createMemo();
		UploadRequestModel ret = null;
		OutputStream outputStream = null;

		try {

			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}

			outputStream = new FileOutputStream(filePath);

			m.writeTo(outputStream);
			outputStream.flush();
			ret = buildUploadModel(filePath);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	/**
	 * Describes one note upload: the memo file, its PNG image and every file in its attachment
	 * directory, plus the content view's size, the title and the user settings.
	 */
	private UploadRequestModel buildUploadModel(String path) {
		AppSettingStore appSetting = AppSettingStore.getInstance(getActivity());
		UploadRequestModel model = new UploadRequestModel();
		model.setBack_color_val("0");
		model.setW_memo(contentEdit.getWidth());
		model.setH_memo(contentEdit.getHeight());
		model.setMemo(titleEdit.getText().toString());
		
		String rootPath = NoteFileUtils.getNoteDirPath(appSetting.getUNo(), appSetting.getUCn());
		
		model.setPath(path.replaceFirst(rootPath, ""));
		model.setCn(AppSettingStore.getInstance(getActivity()).getUCn());
		
		File file = new File(path);
		
		model.setPath(DirectoryModel.buildRelativePath(file.getParentFile(), rootPath));
		
		FileInfor fInfo = new FileInfor();
		fInfo.setFile_size(""+file.length());
		fInfo.setFiles_name(file.getName());
		model.setFiles_info(fInfo);

		model.setU_no(appSetting.getUNo());

		model.setFile1(path);
		FilePath filePath = new FilePath(path);
		// file2 is the same path with its extension replaced by "png".
		model.setFile2(filePath.replaceExtension("png"));
		
		// Counts file1 and file2, then adds one per attachment file: three files in the attachment
		// directory give 5.
		int attachmentCount = 2;
		
		String attDirPath = filePath.getAttachmentPath();		
		File attDirFile = new File(attDirPath);
		if (attDirFile.exists()) {
			File[] attFiles = attDirFile.listFiles();
			attachmentCount += attFiles.length;
			for (int i = 0; i < attFiles.length; i++) {
				model.addAttachment(attFiles[i].getAbsolutePath());
			}
		}
		
		model.setAttach_cnt(attachmentCount);

		return model;
	}

	/**
	 * Does nothing for a null or empty path, and only logs when the drawing cache is null. Quality
	 * 100 has no effect on lossless PNG.
	 */
	public void saveDrawingToFile(final String path) {
		if ((path == null) || path.equals("")) {
			return;
		}

		Bitmap bitmap = contentEdit.getDrawingCache();
		File file = new File(path);
		try {
			if (bitmap != null) {
				if (!file.exists()) {
					file.createNewFile();
				}
				OutputStream stream = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				stream.flush();
				stream.close();
			} else {
				LogUtil.logVerbose("Error Saving Bitmap");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sync attachments with given directory.
	 * 
	 * @param path
	 *            directory for attachment files
	 */
	public void syncAttachmentsTo(final String path) {
		if ((path == null) || path.equals("")) {
			return;
		}

		// With no attachments left, the whole directory is removed, not just its files.
		if (attachments.size() == 0) {
			File file = new File(path);
			if (file.exists()) {
				NoteFileUtils.deleteRecursively(file);
			}
		} else {			
			File dir = new File(path);

			if (!dir.exists()) {
				dir.mkdirs();
			}

			File[] files = dir.listFiles();

			// The first pass deletes every file whose absolute path matches no attachment's path
			// string exactly.
			for (int i = 0; i < files.length; ++i) {
				File f = files[i];

				boolean delFlag = true;
				for (int j = 0; j < attachments.size(); ++j) {
					ImageFileModel model = (ImageFileModel) attachments.get(j);
					if (f.getAbsolutePath().equals(model.getPath())) {
						delFlag = false;
						break;
					}
				}

				if (delFlag) {
					f.delete();
				}
			}

			// Copies each attachment in as name.extension. A file that already has that name is
			// left as it is and not copied over.
			for (int i = 0; i < attachments.size(); ++i) {
				ImageFileModel model = (ImageFileModel) attachments.get(i);
				String targetPath = path + "/" + model.getName() + '.'
						+ model.getExtension();
				File targetFile = new File(targetPath);
				try {
					if (!targetFile.exists()) {
						targetFile.createNewFile();
						FileOutputStream targetStream = new FileOutputStream(
								targetFile);
						File file = new File(model.getPath());
						NoteFileUtils.copyStream(new FileInputStream(file),
								targetStream);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reapplies each tracked span over its current range, as adjusted by onTextChanged.
		// EXCLUSIVE_EXCLUSIVE keeps the span from growing at its edges on its own; it grows only
		// because onTextChanged sets its end to the end of the text.
		LogUtil.logVerboseTagged(TAG, "html : " + Html.toHtml(s));

		Iterator<SpanInfo> iterator = spanList.iterator();
		LogUtil.logVerboseTagged(TAG, "spanList.size() : " + spanList.size());
		while (iterator.hasNext()) {

			SpanInfo spanInfo = iterator.next();

			s.removeSpan(spanInfo.getSpan());

			CharacterStyle span = spanInfo.getSpan();
			int start = spanInfo.getStart();
			int end = spanInfo.getStart() + spanInfo.getLength();

			s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

		LogUtil.logVerboseTagged(TAG, "beforeTextChanged : " + s + "  after : "
				+ after + " start : " + start + " count " + count);

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LogUtil.logVerboseTagged(TAG, "onTextChanged : " + s + "  befor : "
				+ before + " start : " + start + " count " + count);
		// before : 파라메타로 넘어온 text 교체 전에 포함된 text 의 크기
		// count : 파라메타 text 에 있는 입력글자수
		// before = 5, count = 0 : del 키를 누른 경우
		// before = 0, count = 1 : 글자 한개를 추가하거나 붙여넣기 한 경우

		int currentLength = s.length(); // length of current text

		// A change before a span's start shifts the start by count - before, but not before the
		// change's own start: start 5, 2 chars deleted at 1, gives 3; 6 deleted at 1 gives 1. The
		// span stretches to the end of the text, covering everything typed since its toggle.
		for (SpanInfo spanInfo : spanList) {
			if (start < spanInfo.getStart()) {
				spanInfo.setStart(Math.max(start, spanInfo.getStart() + (count - before)));
			}
			spanInfo.setLength(currentLength - spanInfo.getStart());

		}
	}

	/**
	 * Flips the button first, so its new state decides the branch. Selecting adds a span that
	 * starts at the current end of the text, so it covers only what is typed afterwards.
	 * Deselecting removes the tracked entry with the same id through SpanInfo.equals; this stops
	 * it being reapplied, but the span stays on the text at its last range.
	 */
	public void toggleFormat(View v) {
		v.setSelected(!v.isSelected());
		SpanInfo info = null;
		SpanInfo removeInfo = null;
		switch (v.getId()) {
		case R.id.btBold:
			if (v.isSelected()) {
				StyleSpan span = new StyleSpan(Typeface.BOLD);
				info = new SpanInfo();
				info.setStart(contentEdit.getText().length());
				info.setSpan(span);
				info.setId(R.id.btBold);
				styleFlags |= FLAG_BOLD;
			} else {
				removeInfo = new SpanInfo();
				removeInfo.setId(R.id.btBold);
				styleFlags &= ~FLAG_BOLD;
			}
			break;
		case R.id.btUnder:
			if (v.isSelected()) {
				UnderlineSpan span = new UnderlineSpan();
				info = new SpanInfo();
				info.setStart(contentEdit.getText().length());
				info.setSpan(span);
				info.setId(R.id.btUnder);
				styleFlags |= FLAG_UNDERLINE;
			} else {
				removeInfo = new SpanInfo();
				removeInfo.setId(R.id.btUnder);
				styleFlags &= ~FLAG_UNDERLINE;
			}
			break;
		case R.id.btItalic:
			if (v.isSelected()) {
				StyleSpan span = new StyleSpan(Typeface.ITALIC);
				info = new SpanInfo();
				info.setStart(contentEdit.getText().length());
				info.setSpan(span);
				info.setId(R.id.btItalic);
				styleFlags |= FLAG_ITALIC;
			} else {
				removeInfo = new SpanInfo();
				removeInfo.setId(R.id.btItalic);
				styleFlags &= ~FLAG_ITALIC;
			}
			break;
		}
		if (info != null) {
			spanList.add(info);
		}
		if (removeInfo != null) {
			spanList.remove(removeInfo);
		}
	}

	/**
	 * Only the content field counts; a title alone gives false.
	 */
	public boolean hasContent() {
		return contentEdit.getText().length() != 0;
	}

	/**
	 * Also hides the soft keyboard, using the content field's window token.
	 */
	public void switchToTextMode() {
		setTextMode(true);
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
	}

	/**
	 * The attachment and text buttons switch mode and keep one of the two selected through
	 * selectedView. The photo button opens the picker only in attachment mode.
	 */
	@Override
	public void onClick(View v) {
		if (v == attachmentButton) {
			v.setSelected(true);
			if (selectedView != null && selectedView != v) {
				selectedView.setSelected(false);
			}
			selectedView = v;
			setTextMode(false);
		} else if (v == textButton) {
			v.setSelected(true);
			if (selectedView != null && selectedView != v) {
				selectedView.setSelected(false);
			}
			selectedView = v;
			setTextMode(true);
		} else if (v == photoButton) {
			if (!textMode) {
				openImagePicker();
			}
		}
	}

	/**
	 * Sets only the text button's selection; in attachment mode, onClick has already selected the
	 * attachment button.
	 */
	private void setTextMode(boolean textMode) {
		this.textMode = textMode;
		contentEdit.setEnabled(textMode);
		textButton.setSelected(textMode);
		attachmentLayout.setVisibility(textMode ? View.GONE : View.VISIBLE);
	}

	public void openImagePicker() {
		Intent intent = new Intent();

		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// The pick comes back through onActivityResult under REQUEST_PICK_IMAGE.
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Cancelled or failed picks are dropped. Path resolution runs on a new thread, away
			// from the UI thread.
			new Thread(new PickedFileTask(this, requestCode, data)).start();
		}
	}

	/**
	 * Runs on PickedFileTask's worker thread. The model is built there, and the list and adapter
	 * update is handed to the UI thread.
	 */
	public void addAttachment(String selectedPath) {
		final ImageFileModel imageFileModel = ImageFileModel
				.fromPath(selectedPath);
		getActivity().runOnUiThread(new AddAttachmentTask(this, imageFileModel));
	}
}
