/*
 * Keeps a list of note paths. It saves them to tracePath as a JSON object whose "trace_note" array
 * holds the entries in order, and it loads them back by appending that array to the current list.
 * moveTraceFiles walks the list from last to first. For each note not already in the selected
 * folder, it deletes the note file under rootDir and the png, trc and attachment files tied to
 * that note. Save and load errors are printed and swallowed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class 
TraceNote {
	private String          tracePath;
	private Vector<String>  notes;
	public Vector<String>
	getNotes() {
	    return notes;
	}
	public 
	TraceNote(String tracePath) {
		this.tracePath = tracePath;
		this.notes     = new Vector<String>();
	}
	public 
	TraceNote(String tracePath, Vector<String> folders) {
		this.tracePath = tracePath;
		// The caller's vector is kept, so later changes made by either side are shared.
		this.notes     = folders;
	}
	public void 
	saveTrace() {
		JSONObject traceObj = new JSONObject();
		try {
			JSONArray trace = new JSONArray();
			for (int i = 0; i < notes.size(); i++) {
				trace.put(notes.get(i));
			}
			traceObj.put("trace_note", trace);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String traceString = traceObj.toString();
		LogUtil.logVerbose("save trace:" + traceString);
		
		try {
			File traceFile = new File(tracePath);
			if (!traceFile.exists()) {
				traceFile.createNewFile();
			}
			// FileOutputStream overwrites the file, so it then holds only the new JSON.
			FileOutputStream traceStream = new FileOutputStream(tracePath);
			try {
				// getBytes uses the platform default charset, as does the String that loadTrace
				// builds.
				traceStream.write(traceString.getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				traceStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void 
	loadTrace() {
		try {
			FileInputStream stream = new FileInputStream(tracePath);
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] data = new byte[1024];
			while (true) {
				int count = stream.read(data);
				// read returns -1 at end of file, which ends the loop.
				if (count > 0) {
					buffer.write(data, 0, count);
				} else {
					break;
				}
			}
			stream.close();
			String traceString = new String(buffer.toByteArray());
			buffer.close();
			try {
				JSONObject traceObj = new JSONObject(traceString);
				// Entries are appended without clearing, so calling loadTrace twice duplicates
				// them.
				JSONArray trace = (JSONArray) traceObj.get("trace_note");
				for (int i = 0; i < trace.length(); i++) {
					notes.add(trace.getString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void 
	moveTraceFiles(String ext, String selectedFolder, String rootDir) {
        String newFolder = selectedFolder;
        for (int index = notes.size() - 1; index >= 0 ; index--) {
        	// With rootDir "/r/", note "a" and ext ".hbr", fileName is "/r/a.hbr" and oldFolder is
        	// "/r/a".
        	String fileName = new StringBuilder(String.valueOf(rootDir)).append(notes.get(index)).append(ext).toString();
        	String oldFolder = new StringBuilder(String.valueOf(rootDir)).append(notes.get(index)).toString();
    	    // Trailing slashes are stripped from both folders, so "/s/" and "/s" compare equal and
    	    // a note already in the selected folder is skipped.
    	    if(newFolder.substring(newFolder.length()-1).equals("/")) {
    	    	newFolder = newFolder.substring(0,newFolder.length() - 1);
    	    }
    	    if(oldFolder.substring(oldFolder.length() - 1).equals("/")) {
    	        oldFolder = oldFolder.substring(0,oldFolder.length() - 1);
    	    }
    	    if(newFolder.equals(oldFolder)) {
    	        continue;
    	    }
    	    File noteFile = new File(fileName);
    	    if (noteFile.exists()) {
    	    	FilePath filePath = new FilePath(fileName);
    	    	String strPngFileName = filePath.getBaseName();
					
    	    	NoteFileUtils.deleteRecursively(noteFile);

    	    	String pngFileSave = (new StringBuilder()).append(newFolder).append("/").append(strPngFileName)
    	    			.append(".").append("png").toString();
    	    	NoteFileUtils.deleteRecursively(new File(pngFileSave));
		    	    
    	    	String trcFileSave = null;
    	    	// For server notes (code 3), the trc name is the part after the underscore in the
    	    	// note path. Other types use the base name, so base "n" and folder "/s" give
    	    	// "/s/n.trc".
    	    	if(FileModel.getSpecialTypeCode(noteFile.getPath())==3) {
    	    	    trcFileSave = new NameSuffixHelper().getSuffixAfterUnderscore(noteFile.getPath());
    	    	    trcFileSave = (new StringBuilder()).append(newFolder).append("/").append(trcFileSave)
                            .append(".").append("trc").toString();
    	    	} else {
    	    	    trcFileSave = (new StringBuilder()).append(newFolder).append("/").append(strPngFileName)
    	                    .append(".").append("trc").toString();
    	    	}
    	    	NoteFileUtils.deleteRecursively(new File(trcFileSave));
		    	    
    	    	// The attachment path is derived from the note's own path under rootDir, not from
    	    	// the selected folder.
    	    	String strAttachPath = filePath.getAttachmentPath();
    	    	NoteFileUtils.deleteRecursively(new File(strAttachPath));
            }
        }  
	}
}
