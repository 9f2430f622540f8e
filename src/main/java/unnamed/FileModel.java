/*
 * Describes one file entry by its extension and type, and maps file extensions to numeric type
 * codes. Every code test uses startsWith on the extension, so an extension such as "hbr_x" matches
 * "hbr" as well.
 */
package unnamed;

import android.content.Context;

import com.miraria.android.painting.sync.model.RequestModel;

import java.util.Iterator;

public class 
FileModel extends BaseFileModel {
	
    private int     type;
    private String  extension;
    
    /**
     * Replaces the path's extension. For example, "/d/a.hbr" becomes "/d/a.png".
     */
    public String 
    getPngPath() {
		FilePath filePath = new FilePath(getPath());
		return filePath.replaceExtension("png");
    }
    
	public String 
	getExtension() {
		return extension;
	}
	public void 
	setExtension(String extension) {
		this.extension = extension;
	}

	public boolean isEditable(){
		// Only extensions starting with "hbr" or "hbt" are editable. The extension must be set
		// first, since a null extension throws NullPointerException here.
		if(extension.startsWith("hbr") || extension.startsWith("hbt")){
			LogUtil.logVerbose("FileModel :  editable " + this.toString());
			return true;
		}else{
			LogUtil.logVerbose("FileModel :  uneditable " + this.toString());
			return false;
		}
	}
	
	
	
	/**
	 * Strict codes are 1 for hbr, temp or hbt, 2 for hdr, 3 for server and 0 for anything else.
	 * For example, "a.hdr" gives 2. loadDirectoryModel uses these codes to count a folder's
	 * entries.
	 */
	public static int
	getTypeCodeStrict(String name){
		int typeCode = 0;
		
		FilePath filePath = new FilePath(name);
		String extension = filePath.getExtension();
		if(filePath != null){
			if(extension.startsWith("hbr")||extension.startsWith("temp")||extension.startsWith("hbt")){
				typeCode = 1;
			}else if(extension.startsWith("hdr")){
				typeCode = 2;
			}else if(extension.startsWith("server")){
				typeCode = 3;
			}
		}
		return typeCode;
	}
	
	/**
	 * Unlike the strict codes, this separates hbt (4) from hbr and temp (6). hdr gives 7, server
	 * gives 3, and any other extension gives 0.
	 */
	public static int
	getSpecialTypeCode(String path){
		int typeCode = 0;
		FilePath filePath = new FilePath(path);
		String extension = filePath.getExtension();
		if(filePath != null){
			if(extension.startsWith("hbr") || extension.startsWith("temp")){
				typeCode = 6;
			}else if(extension.startsWith("hbt")){
				typeCode = 4;
			}else if(extension.startsWith("hdr")){
				typeCode = 7;
			}else if(extension.startsWith("server")){
				typeCode = 3;
			}
		}
		return typeCode;
	}
	public int 
	getType() {
		return type;
	}
	
	public void
	setType(int type) {
		this.type = type;
	}
	
	// files without '_' in the extension count as present
	public boolean
	existsInRequests(Context context) {
	    // indexOf > 0 requires an underscore after the first character, so an underscore at
	    // position 0 takes the else branch and the file is reported present. Otherwise the path
	    // must equal the file of some logged request.
	    if(extension.indexOf('_')>0) {
    	    Iterator<RequestModel> requests = AppSettingStore.getInstance(context).getRequestLog().iterator();
    	    while(requests.hasNext()) {
    	        if(requests.next().getFile().equals(getPath())) {
    	            return true;
    	        }
    	    }
    	    return false;
	    } else {
	        return true;
	    }
	}

	@Override
	public String toString() {
		return "FileModel : extension :" + extension + " fileName : " + getName() + " path : " + getPath();
	}
}
