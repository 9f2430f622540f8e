/*
 * Turns one entry of a sync response into a list of RequestModel jobs. convertToRequests picks the
 * branch from action. "A" yields a DownloadRequestItemModel per file with its local target path,
 * "D" yields SyncDeleteItem entries, and "F" yields one SyncFolderItem. The A and D branches share
 * steps: find the note's main file (hdr, hbr, hbt or html), reorder files so it comes first with
 * its png and trc next, then build each path under the note directory from result.getPath() and
 * the user numbers in AppSettingStore. Main files get the pi_idx suffix. Every built path goes
 * through checkedPath, which throws IOException when it resolves outside its base directory.
 */
package com.miraria.android.painting.sync.model;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import unnamed.AppSettingStore;
import unnamed.DirectoryModel;
import unnamed.NoteFileUtils;
import unnamed.FilePath;
import unnamed.ItemDirFilter;
import unnamed.NameSuffixHelper;

/**
 * Lint check suppressed because toLowerCase() is called without a Locale in the type checks below.
 */
@SuppressLint("DefaultLocale")
public class SyncResponseItemModel {
	
	/**
	 * noteType returns one of these three values, or 0 when no file type matches.
	 */
	public static final int NOTE_TYPE_ANDROID = 2;
	public static final int NOTE_TYPE_IOS = 1;
	public static final int NOTE_TYPE_WEB = 3;
	
	private List<FileInfor> files_info;
	private String title;
	private String regdate;
	private long update;
	private String reg_device;
	private String memo;
	private String action;
	private int pi_idx;
	/**
	 * u_no and cn feed only the F action; the A and D branches read the current user's numbers
	 * from AppSettingStore instead.
	 */
	private int u_no;
	private int cn;
	private String img_cnt;
	/**
	 * Supplies the server folder path and memo dimensions; it must be non-null for the A and D
	 * actions.
	 */
	private MemoAtribute result;
	
	private String newDir;
	private String oldDir;
	/**
	 * Decimal text parsed in makeRequestsFromFMode; it is used only for F actions, like newDir and
	 * oldDir.
	 */
	private String color;
	
	/**
	 * Built with this instance and used by removeOldFolderHtml to pick which directory entries to
	 * consider.
	 */
	FileFilter filter = new ItemDirFilter(this);
	
	/**
	 * The action match is case-sensitive; a null or unknown action returns null, so callers must
	 * handle that. IOException from checkedPath propagates.
	 */
	public List<RequestModel> convertToRequests(Context context) throws IOException{
		if ("A".equals(action)) {
			return makeRequestsFromAMode(context);
		}else if ("D".equals(action)) {
			return makeRequestsFromDMode(context);
		}else if ("F".equals(action)) {
			return makeRequestsFromFMode(u_no, cn);
		}
		
		return null;
	}
	
	/**
	 * Builds a single folder item; a colour that is not a number makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private List<RequestModel> makeRequestsFromFMode(int u_no, int cn) {
		List<RequestModel> list = new ArrayList<RequestModel>(1);
		SyncFolderItem model = new SyncFolderItem();
		model.setNewDir(newDir);
		model.setOldDir(oldDir);
		if (color != null && !"".equals(color)) {
			model.setNewColor(Integer.parseInt(color));
		}
		
		model.setU_no(u_no);
		model.setCn(cn);
		list.add(model);
		return list;
	}
	
	/**
	 * The first file in files_info order that matches decides the type: "hdr" exactly gives iOS, a
	 * type starting with "hbr" or "hbt" gives Android, and "html" in any case gives web. For
	 * example, types [png, hbr] give 2. files_info and each type must be non-null.
	 */
	private int noteType(){
		int type = 0;
		for (FileInfor f:files_info) {
			if ("hdr".equals(f.getFiles_type())) {
				type= NOTE_TYPE_IOS;
				break;
			}else if (f.getFiles_type().startsWith("hbr") || f.getFiles_type().startsWith("hbt")) {
				type= NOTE_TYPE_ANDROID;
				break;
			}else if("html".equals(f.getFiles_type().toLowerCase())) {
				type = NOTE_TYPE_WEB;
				break;
			}
		}
		
		return type;
	}
	
	/**
	 * A missing directory makes listFiles return null, and nothing is deleted. Otherwise every
	 * entry accepted by the filter whose name ends with the decimal pi_idx is deleted recursively.
	 */
	private void removeOldFolderHtml(String path, int pi_idx){
		File f = new File(path);
		File[] files = f.listFiles(filter);
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file.getName().endsWith(String.valueOf(pi_idx))) {
					NoteFileUtils.deleteRecursively(file);
				}
			}
		}
	}
	
	/**
	 * The locals u_no and cn hide the fields of the same name. Returns null when files_info is
	 * null.
	 */
	private List<RequestModel> makeRequestsFromAMode(Context context) throws IOException{
		AppSettingStore settingStore = AppSettingStore.getInstance(context);
		int w_screen = settingStore.getWidth();
		int h_screen = settingStore.getHeight();
		int u_no = settingStore.getUNo();
		int cn = settingStore.getUCn();
		
		if (files_info != null) {
			// Rewrites the field itself, so later web folder and html names use "No title".
			if (title == null || title.equals("")) {
				title = "No title";
			}
			
			List<RequestModel> list = new ArrayList<RequestModel>();
			Iterator<FileInfor> iterator = files_info.iterator();
			Vector<FileInfor> files = new Vector<FileInfor>();
			String noteName = "";
			// noteName ends as the base name of the last main file, judged by file-name extension;
			// it stays "" if there is none.
			while (iterator.hasNext()) {
				FileInfor fileInfor = iterator.next();
				FilePath f = new FilePath(fileInfor.getFiles_name());
				if ("hdr".equals(f.getExtension()) || "hbr".equals(f.getExtension()) ||
						"hbt".equals(f.getExtension()) || "html".equals(f.getExtension())) {
					noteName = f.getBaseName();
				}
			}
			
			//sort files
			for (FileInfor fileInfor:files_info) {
				// Main files go to the front, pngs sharing noteName go after the last main file,
				// trcs go after the first such png (or after the last main file), and others are
				// appended. Example: [a.trc, x.jpg, a.hbr, a.png] becomes [a.hbr, a.png, a.trc,
				// x.jpg]. Placement of png and trc tests getFiles_type, not the name's extension.
				FilePath f = new FilePath(fileInfor.getFiles_name());
				if ("hdr".equals(f.getExtension()) || "hbr".equals(f.getExtension()) ||
						"hbt".equals(f.getExtension()) || "html".equals(f.getExtension())) {
					files.insertElementAt(fileInfor, 0);
				}else if(f.getBaseName().equals(noteName)&&f.getExtension().equals("png")){
				
					int index = -1;
					for (int i = 0; i < files.size(); i++) {
						FileInfor placed = files.get(i);
						if("hdr".equals(placed.getFiles_type())||"hbr".equals(placed.getFiles_type())||
								"hbt".equals(placed.getFiles_type())|| "html".equals(placed.getFiles_type())){
							index = i;
						}	
					}
					
					files.insertElementAt(fileInfor, index+1);
				}else if(f.getBaseName().equals(noteName)&&f.getExtension().equals("trc")){
					int index = -1;
					for (int i = 0; i < files.size(); i++) {
						FileInfor placed = files.get(i);
						FilePath file = new FilePath(placed.getFiles_name());
						if(file.getBaseName().equals(noteName)&&file.getExtension().equals("png")){
							index = i;
							break;
						}
						if("hdr".equals(placed.getFiles_type())||"hbr".equals(placed.getFiles_type())||
								"hbt".equals(placed.getFiles_type())||"html".equals(placed.getFiles_type())){
							index = i;
						}	
							
					}
					
					files.insertElementAt(fileInfor, index+1);
				}else{
					files.add(fileInfor);
				}
			}
			
			NameSuffixHelper suffixHelper = new NameSuffixHelper();
			// baseDirPath keeps this first value as the containment root, because noteDirPath is
			// lengthened for web notes further down.
			String noteDirPath = DirectoryModel.buildDirectoryPaths(result.getPath(), NoteFileUtils.getNoteDirPath(u_no, cn), true,context);
			String baseDirPath = noteDirPath;
			
			String nameNote = "";	//note's name
			String nameAttactmentDir = "";
			String attachmentPath = "";
			
			// Null until the first file of a web note, so old server folders are cleared and the
			// new one created once per call.
			String extFolderHtml = null;
			for (int j = 0; j < files.size(); j++) {
				boolean fileInRootDir = false,fileInFolder = false;
				FileInfor fileInfo = files.get(j);
				String filename = fileInfo.getFiles_name();
				// The fallback name applies only to filename; the extension checks below still
				// read getFiles_name().
				if (filename == null || filename.equals("")) {
					filename = "No memo"+"."+fileInfo.getFiles_type();
				}
				
				DownloadRequestItemModel item = new DownloadRequestItemModel();
				item.setU_no(u_no);
				
				FilePath f = new FilePath(fileInfo.getFiles_name());
				//nếu sync từ ios thì convert file
				if (noteType() == NOTE_TYPE_IOS && "hdr".equals(f.getExtension())) {
					// For example, pi_idx 7 passes "7" to appendSuffixPath; nameNote becomes the
					// base name plus ".temp" with the same suffix.
					filename = suffixHelper.appendSuffixPath(filename, String.valueOf(pi_idx));
					item.setTemp(true);
					nameNote = suffixHelper.appendSuffixPath(f.getBaseName()+"."+"temp", String.valueOf(pi_idx));
				}
				
				if(noteType() == NOTE_TYPE_ANDROID){
					if ("hbr".equals(f.getExtension())) {
						// Temp only when both memo dimensions exceed the screen; h_momo 2000 over
						// 1920 and w_momo 1500 over 1080 marks it, while an equal or smaller side
						// does not.
						if (result.getH_momo() > h_screen && result.getW_momo() > w_screen) {
							item.setTemp(true);
						}
						filename = suffixHelper.appendSuffixPath(filename, String.valueOf(pi_idx));
						if (item.isTemp()) {
							nameNote = suffixHelper.appendSuffixPath(f.getBaseName()+"."+"temp", String.valueOf(pi_idx));
						}else {
							nameNote = filename;
						}
						
					}else if ("hbt".equals(f.getExtension())) {
						// The old attachment directory is deleted so the download rebuilds it from
						// scratch.
						filename = suffixHelper.appendSuffixPath(filename, String.valueOf(pi_idx));
						File file;
						 nameAttactmentDir = f.getBaseName();			//file folder's name
						 attachmentPath = checkedPath(baseDirPath, new FilePath(noteDirPath+filename).getAttachmentPath());
						file = new File(attachmentPath);
						if (file.exists()) {
							//if exist, remove folder
							NoteFileUtils.deleteRecursively(file);
						}
						fileInFolder = false;
					
						nameNote = filename;
					
					}else if(!filename.contains(nameAttactmentDir)){
						fileInFolder = true;
					}
					
				}
				
				
				// For a web note, later files go inside the title.server folder, html files are
				// renamed to the title, and trc files go to the root note directory.
				if (noteType()==NOTE_TYPE_WEB) {
					if (extFolderHtml == null) {
						//create foder web
						removeOldFolderHtml(noteDirPath, pi_idx);
						extFolderHtml = suffixHelper.appendSuffixPath(title+"."+"server", String.valueOf(pi_idx));
						File file = new File(checkedPath(baseDirPath, noteDirPath+extFolderHtml));
						
						if (!file.exists()) {		//if not exist
							file.mkdirs();			//create folder server
						}
						nameNote = extFolderHtml;
						noteDirPath += extFolderHtml + "/";
					}
					
					if (fileInfo.getFiles_type().toLowerCase().startsWith("html")) {
						filename = title+'.'+"html";
					}else if (fileInfo.getFiles_type().toLowerCase().startsWith("trc")) {
						fileInRootDir = true;
					}
				}
				
				if (fileInRootDir) {
					// Recomputes the same path as the first noteDirPath, before any web-folder
					// extension.
					String rootDirPath = DirectoryModel.buildDirectoryPaths(result.getPath(), NoteFileUtils.getNoteDirPath(u_no, cn), true,context);
					item.setFile(checkedPath(rootDirPath, rootDirPath+filename));
				}else if (fileInFolder) {
					String attachmentFile = checkedPath(baseDirPath, attachmentPath+"/"+filename);
					// The attachment directory is created before the download writes into it.
					File f2 = new File(attachmentPath);
					if (!f2.exists()) {
						f2.mkdirs();
					}
					item.setFile(attachmentFile);
				}else {
					item.setFile(checkedPath(baseDirPath, noteDirPath+filename));
				}
				item.setPi_idx(pi_idx);
				
				item.setCn(cn);
				item.setFiles_type(fileInfo.getFiles_type());
				item.setPa_idx(fileInfo.getPa_idx());
				item.setU_no(u_no);
				item.setCn(cn);
				
				// nameNote carries over between iterations, so files after the main file share its
				// value, and files before it get "".
				item.setNameNote(nameNote);
				
				list.add(item);
			}
			return list;
		}
		
		return null;
	}
	
	/**
	 * Unlike the A branch, files_info is not checked for null here. The directory is resolved with
	 * false instead of true.
	 */
	private List<RequestModel> makeRequestsFromDMode(Context context) throws IOException{
		AppSettingStore settingStore = AppSettingStore.getInstance(context);
		int w_screen = settingStore.getWidth();
		int h_screen = settingStore.getHeight();
		int u_no = settingStore.getUNo();
		int cn = settingStore.getUCn();
		
		if (title == null || title.equals("")) {
			title = "No title";
		}
		
		List<RequestModel> list = new ArrayList<RequestModel>();
		Iterator<FileInfor> iterator = this.files_info.iterator();
		
		Vector<FileInfor> files = new Vector<FileInfor>();
		String noteName = "";
		while (iterator.hasNext()) {
			FileInfor fileInfor = iterator.next();
			FilePath f = new FilePath(fileInfor.getFiles_name());
			if ("hdr".equals(f.getExtension()) || "hbr".equals(f.getExtension()) ||
					"hbt".equals(f.getExtension()) || "html".equals(f.getExtension())) {
				noteName = f.getBaseName();
			}
		}
		
		//sort files
		for (FileInfor fileInfor:files_info) {
			// Same ordering rules as makeRequestsFromAMode, so the main file is handled first.
			FilePath f = new FilePath(fileInfor.getFiles_name());
			if ("hdr".equals(f.getExtension()) || "hbr".equals(f.getExtension()) ||
					"hbt".equals(f.getExtension()) || "html".equals(f.getExtension())) {
				files.insertElementAt(fileInfor, 0);
			}else if(f.getBaseName().equals(noteName)&&f.getExtension().equals("png")){
				int index = -1;
				for (int i = 0; i < files.size(); i++) {
					FileInfor placed = files.get(i);
					if("hdr".equals(placed.getFiles_type())||"hbr".equals(placed.getFiles_type())||
							"hbt".equals(placed.getFiles_type())|| "html".equals(placed.getFiles_type())){
						index = i;
					}
					
				}
				files.insertElementAt(fileInfor, index+1);
			}else if(f.getBaseName().equals(noteName)&&f.getExtension().equals("trc")){
				int index = -1;
				for (int i = 0; i < files.size(); i++) {
					FileInfor placed = files.get(i);
					FilePath file = new FilePath(placed.getFiles_name());
					if(file.getBaseName().equals(noteName)&&file.getExtension().equals("png")){
						index = i;
						break;
					}
					if("hdr".equals(placed.getFiles_type())||"hbr".equals(placed.getFiles_type())||
					"hbt".equals(placed.getFiles_type())|| "html".equals(placed.getFiles_type())){
						index = i;
					}
					
				}
				files.insertElementAt(fileInfor, index+1);
			}else{
				files.add(fileInfor);
			}
		}
		
		NameSuffixHelper suffixHelper = new NameSuffixHelper();
		// Unlike the A branch, this path is never lengthened for web notes; html entries target
		// the server folder directly.
		String noteDirPath = DirectoryModel.buildDirectoryPaths(result.getPath(), NoteFileUtils.getNoteDirPath(u_no, cn), false,context);
		String extFolderHtml = null;
		for (int j = 0; j < files.size(); j++) {
			FileInfor fileInfo = files.get(j);
			String filename = fileInfo.getFiles_name();
			if (filename == null || filename.equals("")) {
				filename = "No memo"+"."+fileInfo.getFiles_type();
			}
			SyncDeleteItem item = new SyncDeleteItem();
			
			
			FilePath f = new FilePath(filename);
			
			// Unsuffixed path, replaced in the iOS and Android branches once the suffix is
			// applied.
			String noteFile = checkedPath(noteDirPath, noteDirPath+filename);
			
			// The suffix is added as on download so the path matches the saved file. The temp
			// companion is deleted as well.
			if (noteType() == NOTE_TYPE_IOS) {
				if ("hdr".equals(f.getExtension())) {
					filename = suffixHelper.appendSuffixPath(filename, String.valueOf(pi_idx));
				}
				noteFile = checkedPath(noteDirPath, noteDirPath+filename);
				
				if ("hdr".equals(f.getExtension())) {
					list.add(createDeleteTempFile(noteFile));	//file delete_temp
				}
			}
			
			// hbr and hbt names get the pi_idx suffix. An extra temp delete is added only under
			// the same both-dimensions-larger rule that marks temp files on download.
			if (noteType()==NOTE_TYPE_ANDROID) {
				if ("hbr".equals(f.getExtension()) || "hbt".equals(f.getExtension())) {
					filename = suffixHelper.appendSuffixPath(filename, String.valueOf(pi_idx));
				}
				noteFile = checkedPath(noteDirPath, noteDirPath+filename);
				
				if (fileInfo.getFiles_type().startsWith("hbr")) {
					if (result.getH_momo() > h_screen && result.getW_momo() > w_screen) {
						list.add(createDeleteTempFile(noteFile));
					}
				}
			}
			
			// The first html entry clears old server folders on disk right away, queues a delete
			// for the server folder, and break skips all later files.
			if (fileInfo.getFiles_type().toLowerCase().startsWith("html")) {
				removeOldFolderHtml(noteDirPath, pi_idx);
				
				extFolderHtml = suffixHelper.appendSuffixPath(title+"."+"server", String.valueOf(pi_idx));
				
				item.setFile(checkedPath(noteDirPath, noteDirPath+extFolderHtml));
				list.add(item);
				break;
				
			}else {
				item.setFile(noteFile);
				list.add(item);
			}
			
			
		}
		return list;
	}
	
	/**
	 * Changes the extension to "temp", then re-applies the suffix found after the underscore in
	 * the original name, aiming at that note's .temp companion.
	 */
	private SyncDeleteItem createDeleteTempFile(String noteFilename){
		SyncDeleteItem item = new SyncDeleteItem();
		FilePath f = new FilePath(noteFilename);
		String newPath = f.replaceExtension("temp");
		NameSuffixHelper suffixHelper = new NameSuffixHelper();
		String suffix = suffixHelper.getSuffixAfterUnderscore(noteFilename);
		newPath = suffixHelper.renameWithSuffix(newPath, suffix);
		
		item.setFile(newPath);
		return item;
	}
	
	/**
	 * Compares canonical forms, accepting the base itself or anything under it; the separator test
	 * rejects "/a/notes2" for base "/a/notes". For example, "/a/notes/../x" resolves to "/a/x" and
	 * throws. On success it returns the original, non-canonical path.
	 */
	private static String checkedPath(String baseDir, String path) throws IOException {
		String base = new File(baseDir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		if (!target.equals(base) && !target.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
			throw new IOException("Path outside note directory: " + path);
		}
		return path;
	}
	
	public String getImg_cnt() {
		return img_cnt;
	}

	public void setImg_cnt(String img_cnt) {
		this.img_cnt = img_cnt;
	}

	public List<FileInfor> getFiles_info() {
		return files_info;
	}
	public void setFiles_info(List<FileInfor> files_info) {
		this.files_info = files_info;
	}
	public int getPi_idx() {
		return pi_idx;
	}
	public void setPi_idx(int pi_idx) {
		this.pi_idx = pi_idx;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRegdate() {
		return regdate;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
	public long getUpdate() {
		return update;
	}
	public void setUpdate(long update) {
		this.update = update;
	}
	public String getReg_device() {
		return reg_device;
	}
	public void setReg_device(String reg_device) {
		this.reg_device = reg_device;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public int getCn() {
		return cn;
	}

	public void setCn(int cn) {
		this.cn = cn;
	}

	public int getU_no() {
		return u_no;
	}

	public void setU_no(int u_no) {
		this.u_no = u_no;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
	
	
}
