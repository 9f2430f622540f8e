package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Folder entry. Its .config.config file stores the colour, then the visibility, as two ints.
 */
public class 
DirectoryModel extends BaseFileModel implements Parcelable {
	private int     fileCount;
	private int     color;
	private int     visibility = 0;
	
	public static Parcelable.Creator<DirectoryModel> CREATOR = new DirectoryModelCreator();
	
	DirectoryModel() {
	}
	/**
	 * Only the three ints travel through the parcel, in the same order writeToParcel writes them.
	 * Name, path and lastModified are not carried.
	 */
	public 
	DirectoryModel(Parcel source){
		this.fileCount =  source.readInt();
		this.color = source.readInt();
		this.visibility = source.readInt();
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void 
	writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.fileCount);
		dest.writeInt(this.color);
		dest.writeInt(this.visibility);
	}
	public int getFileCount() {
		return fileCount;
	}
	public void setFileCount(int fileCount) {
		this.fileCount = fileCount;
	}
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
	/**
	 * Renames destFolder inside its parent and stores color, the folder's colour, in its config.
	 * Returns null when destFolder is not a directory, and throws when the rename fails.
	 */
	public static File
	renameFolder(File destFolder, String name, int color) throws IOException {
		File folder = null;
		if (destFolder.isDirectory() == true) {
			folder = new File(destFolder.getParentFile(), name);
			boolean flag = destFolder.renameTo(folder);
			if (flag == false) {
				throw new IOException("can't create folder");
			}
			writeConfig(folder, color, 1);
		}
		return folder;
	}
	/**
	 * The decoded path is split on '|' into slash-separated subfolders and slash-separated
	 * colours. The colours arrive leaf first, as buildRelativePath writes them, so they are
	 * reversed. For example, "a/b|2/1" with root "/r/" returns "/r/a/b/"; with createDir, a gets
	 * colour 1 and b gets colour 2. Missing colours become 0, and a non-numeric colour throws
	 * NumberFormatException.
	 */
	public static String 
	buildDirectoryPaths(String path, String rootPath, boolean createDir,Context context) throws IOException {
		path = URLDecoder.decode(path.trim(), "UTF-8");
		
		StringTokenizer tokens = new StringTokenizer(path, "|");
		StringBuffer finalPath = new StringBuffer(rootPath);
		
		
		String defSubPaths = null;
		String colorPart = null;
		
		if(tokens.hasMoreTokens()){
			defSubPaths = tokens.nextToken();
		}
		
		if(tokens.hasMoreTokens()){
			colorPart = tokens.nextToken();
		}
		if (defSubPaths != null) {
			String[] subdirs = defSubPaths.split("/");  
			String[] colors  = colorPart != null ? colorPart.split("/") : new String[0];
			Collections.reverse(Arrays.asList(colors));
			
			for (int i = 0; i < subdirs.length; i++) {
				String subdir = subdirs[i];
				finalPath.append(subdir + "/");
				int index =  (colors.length <= i) ? 0 : Integer.parseInt(colors[i]); 
				if (createDir) {
					createDirectory(finalPath.toString(), null, index,context);
				}
			}
			rootPath = finalPath.toString();
		}
		return rootPath;
	}
	/**
	 * Returns the first colour of the second '|' part, which is the leaf's colour. For example,
	 * "a/b|2/1" gives 2; with no second part it gives 0. No URL decoding is done here.
	 */
	public static int
	parseLeadingNumber(String path) {
		StringTokenizer tokens = new StringTokenizer(path, "|");
		// the first token is the sub path, the second the colours
		if (tokens.hasMoreTokens()) {
			tokens.nextToken();
		}
		String colorPart = tokens.hasMoreTokens() ? tokens.nextToken() : null;
		int index = 0;
		if (colorPart != null) {
			String[] colors  = colorPart.split("/");
			if (colors.length > 0) {
				index = Integer.parseInt(colors[0]);
			}
		}
		return index;
	}
	/**
	 * Walks up from file to rootPath and collects each folder's stored colour, leaf first. For
	 * example, /r/a/b with root "/r/" gives "a/b|2/1". rootPath must end with '/' to match, or the
	 * walk goes on to the filesystem root.
	 */
	public static String
	buildRelativePath(File file, String rootPath) {
		
		StringBuilder path = new StringBuilder();
		File parentPath = file;
		while (true){
			if(parentPath == null){
				break;
			}
			
			if (rootPath.equals(parentPath.getAbsolutePath() + '/')) {
				break;
			}
			try {
				int color = DirectoryModel.readConfigValue(parentPath);
				path.append(color + "/");
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
			LogUtil.logVerboseTagged("DirectoryModel", "path : " + parentPath.getAbsolutePath());
			LogUtil.logVerboseTagged("DirectoryModel", "DEFAULT_SAVED_DIR : " + rootPath);
			parentPath = parentPath.getParentFile();
		}
		if (path.length() > 0) {
			// Drops the trailing '/'.
			path.delete(path.length() - 1, path.length());
		}
		
		String subPath = file.getAbsolutePath();
		if (subPath.length() > rootPath.length()) {
			subPath = subPath.substring(rootPath.length());
		} else {
			subPath = subPath.substring(rootPath.length() -1);
		}
		LogUtil.logVerboseTagged("DirectoryModel", "path : " + subPath + "|" + path.toString());
		return subPath + '|' + path.toString();
	}
	/**
	 * Returns the first int of the config, or 0 when the file is missing or too short.
	 */
	public static int
	readConfigValue(File file) throws IOException {
		int index = 0;
		
		File configFile = new File(file, ".config.config");
		
		if (configFile.exists()) {
			FileInputStream in = new FileInputStream(configFile);
			DataInputStream stream = new DataInputStream(in);
			
			try {
				index = stream.readInt();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				in.close();
				stream.close();
			}
		}
		return index;
	}
	/**
	 * An existing folder is accepted. The call throws only when mkdir fails. The config is always
	 * rewritten with this colour and visibility 1.
	 */
	public static File
	createDirectory(String rootPath, String name, int color, Context context) throws IOException {
		File folder = null;
		if (name == null) {
			folder = new File(rootPath);
		} else {
			folder = new File(rootPath, name);
		}
		boolean isExist = folder.exists();
		boolean flag = isExist ? !isExist : folder.mkdir();
		if (flag == false && isExist == false) {
			throw new IOException("can't create folder or maybe it exist");
		} 
		
		writeConfig(folder, color, 1);
		return folder;
	}
	// the config file holds the colour followed by the visibility
	public static void
	writeConfig(File folder, int color, int visibility) throws IOException {
		File configFile = new File(folder, ".config.config");
		if (!configFile.exists()) {
			configFile.createNewFile();
		}
		FileOutputStream out = null;
		DataOutputStream stream = null;
		// Opening truncates the file, so it holds exactly these two ints. Write errors are
		// printed, not rethrown.
		try {
			out = new FileOutputStream(configFile);
			stream = new DataOutputStream(out);
			stream.writeInt(color);
			stream.writeInt(visibility);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				stream.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}	
	/**
	 * Returns null for a non-directory. The count covers children whose strict type code is
	 * non-zero.
	 */
	public static DirectoryModel
	loadDirectoryModel(File folder) throws IOException {
		DirectoryModel directoryModel = null;
		if (folder.isDirectory()) {
			File[] files = folder.listFiles();
			int count = 0;
			for (int i = 0; i < files.length; i++) {
				
				
				if(files[i].isDirectory() && FileModel.getTypeCodeStrict(files[i].getName()) == 3){
					count++;
				} else if (FileModel.getTypeCodeStrict(files[i].getName()) != 0) {
					count++;
				}
			}
			String name = folder.getName();
			int color = 0;
			int visibility = 1;
			File configFile = new File(folder, ".config.config");
			if (configFile.exists()) {
				FileInputStream in = new FileInputStream(configFile);
				DataInputStream inputStream = new DataInputStream(in);
				try {
					color = inputStream.readInt();
					// A config holding only the colour leaves visibility at 1.
					if (inputStream.available() > 0) {
						visibility = inputStream.readInt();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					in.close();
					inputStream.close();
				}
			}
			directoryModel = new DirectoryModel();
			directoryModel.setName(name);
			directoryModel.setColor(color);
			directoryModel.setFileCount(count);
			directoryModel.setPath(folder.getAbsolutePath());
			directoryModel.setLastModified(folder.lastModified());
			directoryModel.setVisibility(visibility);
		}
		return directoryModel;
	}
	
	/**
	 * Matches extension prefixes in this order. Here "temp" maps to 6 and "server" to 4;
	 * getTypeCode maps them differently.
	 */
	public static int
	getLegacyTypeCode(String name){
		int typeCode = 0;
		FilePath filePath = new FilePath(name);
		String extension = filePath.getExtension();
		if(filePath != null){
			if(extension.startsWith("hbr") || extension.startsWith("temp")){
				typeCode = 6;
			}else if(extension.startsWith("hbt")){
				typeCode = 4;
			}else if(extension.startsWith("hdr")){
				typeCode = 7;
			}else if(extension.startsWith("server")){
				typeCode = 4;
			}
		}
		return typeCode;
	}
	
	public static int
	getTypeCode(String path){
		int typeCode = 0;
		FilePath filePath = new FilePath(path);
		String extension = filePath.getExtension();
		if(filePath != null){
			if(extension.startsWith("server")){
				typeCode = 3;
			}else if(extension.startsWith("hbt")){
				typeCode = 4;
			}else if(extension.startsWith("temp")){
				typeCode = 7;
			}else if(extension.startsWith("hbr")){
				typeCode = 6;
			}else if(extension.startsWith("hdr")){
				typeCode = 7;
			}
		}
		return typeCode;
	}
	
	/**
	 * Recurses into directories except "server" ones and adds matching entries as memos. Every
	 * visited entry, matching or not, is then deleted, so the whole tree under folder is removed.
	 */
	public static List<FileModel>
	collectFiles(List<FileModel> fileModels,File folder) {
		FilePath filePath = new FilePath(folder.getName());
		
		if(folder.isDirectory()==true && !filePath.getExtension().startsWith("server")){
			File[] folders = folder.listFiles();
			for(int i=0;i<folders.length;i++){
				collectFiles(fileModels,folders[i]);
			}
		}else if( (filePath != null && (
				filePath.getExtension().startsWith("hbr")
				|| filePath.getExtension().startsWith("hbt") 
				|| filePath.getExtension().startsWith("hdr") 
				|| filePath.getExtension().startsWith("temp")
				|| filePath.getExtension().startsWith("html")
				)) || filePath.getExtension().startsWith("server")){
			fileModels.add(MemoListLoader.buildMemo(folder, 0));
		}
		
		
		NoteFileUtils.deleteRecursively(folder);
		
		return fileModels;
	}
	
	/**
	 * Same selection as collectFiles, but nothing is deleted.
	 */
	public static List<BaseFileModel>
	collectEntries(List<BaseFileModel> entries,File file) {
		FilePath filePath = new FilePath(file.getName());
		
		if(file.isDirectory()==true && !filePath.getExtension().startsWith("server")){
			File[] folders = file.listFiles();
			for(int i=0;i<folders.length;i++){
				collectEntries(entries,folders[i]);
			}
		}else if( (filePath != null && (
				filePath.getExtension().startsWith("hbr")
				|| filePath.getExtension().startsWith("hbt") 
				|| filePath.getExtension().startsWith("hdr") 
				|| filePath.getExtension().startsWith("temp")
				|| filePath.getExtension().startsWith("html")
				)) || filePath.getExtension().startsWith("server")){
			entries.add(MemoListLoader.buildMemo(file, 0));
		}
		return entries;
	}
	
	public int getVisibility() {
		return visibility;
	}
	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
}
