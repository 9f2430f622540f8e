/*
 * Holds a note's title, content and creation time, and stores them as one JSON object under
 * "memo_note" together with a version number. writeTo returns false without writing when title or
 * content is null; otherwise it writes the JSON text and closes the stream. The stream constructor
 * reads the whole stream, parses it and closes it. Parse errors are only printed, so any fields
 * not yet read keep their defaults.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MemoNote {

	private final static int VERSION = 1;

	private long timeCreated;
	private String title;
	private String content;

	public MemoNote() {
	}

	public boolean writeTo(OutputStream os) throws IOException {
		if ((title == null) || (content == null)) {
			return false;
		}

		JSONObject jobj = new JSONObject();
		try {
			JSONObject memo = new JSONObject();
			memo.put("version", VERSION);
			memo.put("title", title);
			memo.put("content", content);
			memo.put("time_created", timeCreated);
			jobj.put("memo_note", memo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String str = jobj.toString();
		LogUtil.logVerbose("save:" + str);

		// Closing dos in finally also closes os, so the caller's stream is closed once this
		// returns.
		DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(os));
		try {
			dos.write(str.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			dos.close();
		}

		return true;
	}

	private void readFrom(FileInputStream fis) throws IOException {
		final int MAX_STRING_SIZE = 1024;
		ByteArrayOutputStream bai = new ByteArrayOutputStream();
		byte[] tempBytes = new byte[MAX_STRING_SIZE];

		int bytesRead;
		// Collects 1024-byte chunks until end of stream. Bytes are decoded only after all have
		// been read, so a multibyte character split across chunks stays intact.
		while ((bytesRead = fis.read(tempBytes)) > 0) {
			bai.write(tempBytes, 0, bytesRead);
		}

		String str = new String(bai.toByteArray());
		bai.close();
		try {
			JSONObject jobj = new JSONObject(str);
			jobj = (JSONObject) jobj.get("memo_note");
			title = jobj.getString("title");
			content = jobj.getString("content");
			// time_created is written as a number; getString yields its string form, which
			// parseLong turns back into the long.
			timeCreated = Long.parseLong(jobj.getString("time_created"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public MemoNote(FileInputStream fis) throws IOException {
		try {
			readFrom(fis);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTimeCreated() {
		return timeCreated;
	}

	public void setTimeCreated(long timeCreated) {
		this.timeCreated = timeCreated;
	}

}
