/*
 * Holds one saved memo (text shapes, full drawing, preview, thumbnail, background id and memo
 * text) and converts it to and from a binary stream. Blocks are an int byte count followed by that
 * many bytes, in order: the JSON text list, drawing PNG and preview PNG, then a trailer of marker,
 * thumbnail PNG, background id and memo text. save writes this layout, the stream constructor
 * reads it back, and loadThumbnail reads only as far as the thumbnail, with readBlock doing the
 * length-checked reads.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONException;

public class MemoFile {
	/**
	 * Trailer markers. Any marker of MARK_SKIP or lower is followed by a thumbnail block;
	 * MARK_TEXT_ALT has the same value as MARK_TEXT, so the reader's checks against it match what
	 * save writes.
	 */
	public static final int MARK_TEXT = -3;
	public static final int MARK_TEXT_ALT = -3;
	public static final int MARK_INDEX = -2;
	public static final int MARK_SKIP = -1;
	
	public static final String TEXTS_KEY = "texts";
	private static final String TAG = "FileSaveValue";
	private List<TextMemo> shapes;
	private Bitmap drawing;
	private Bitmap preview;
	private Bitmap thumbnail;
    /**
     * After load this also stays -1 when the trailer marker is neither -2 nor -3.
     */
    private int backgroundResId = -1;
    /**
     * After load this is null without a trailer, and empty when the marker is not -3.
     */
    private String memo;
	
	public MemoFile() {
		
	}
	
	/**
	 * Reads the layout written by save. An IOException partway through, as from a truncated file,
	 * is printed and thrown. The stream is closed either way.
	 */
	public MemoFile(InputStream str) throws IOException, JSONException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(str));
		try {
    		int textSize = in.readInt();
    		byte[] textArr = readBlock(in, textSize);
    		Log.v(TAG, "saved : textsSize : " + textSize);
    		// new String here and getBytes in save both use the platform default charset; an empty
    		// block makes parseList return null shapes.
    		shapes = TextMemo.parseList(new String(textArr));
    		
    		int drawingSize = in.readInt();
    		byte[] drawingArr = readBlock(in, drawingSize);
    		// decodeByteArray returns null for bytes it cannot decode, so drawing or preview may
    		// be null after load, and save would then return false.
    		drawing = BitmapFactory.decodeByteArray(drawingArr, 0, drawingArr.length);
    		
    		int previewSize = in.readInt();
    		byte[] previewArr = readBlock(in, previewSize);
    		preview = BitmapFactory.decodeByteArray(previewArr, 0, previewArr.length);
    		
    		// Optional trailer: marker, thumbnail (skipped here), background id and memo text
    		if (in.available() > 0){
    			int mark = in.readInt();
    			int n;
    			// Any negative marker, -2 and -3 included, precedes a thumbnail block, which must
    			// be consumed to reach the fields after it.
    			if (mark <= MARK_SKIP){
    				n = in.readInt();
    				readBlock(in, n);
    			}
    			
    			// Mark -2 adds the background id; mark -3 adds it and then a size-prefixed memo.
    			// With no trailer, backgroundResId stays -1 and memo stays null.
    			if (mark == MARK_INDEX || mark == MARK_TEXT_ALT){
    				backgroundResId = in.readInt();
    			}
    			if (mark == MARK_TEXT_ALT){
    				n = in.readInt();
    				byte[] mbytes = readBlock(in, n);
    				memo = new String(mbytes);
    			} else
    				memo = "";
    		}
    		
    		Log.v(TAG, "saved : textsSize : " + textSize + " drawingSize : " + drawingSize 
        			+ " imageSize : " + previewSize + "\n json:" + new String(textArr));
    	} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
    		in.close();
    	}
	}
	
	/**
	 * Reads exactly size bytes in chunks of at most 8192, so the buffer grows only as data arrives
	 * rather than trusting a large size up front. Example: size 20000 takes reads of 8192, 8192
	 * and 3616 when each fills its request; a stream ending sooner throws EOFException.
	 */
	private static byte[] readBlock(DataInputStream in, int size) throws IOException {
		if (size < 0)
			throw new IOException("Invalid block size: " + size);
		ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(size, 8192));
		byte[] chunk = new byte[8192];
		int remaining = size;
		while (remaining > 0) {
			int r = in.read(chunk, 0, Math.min(chunk.length, remaining));
			if (r < 0)
				throw new EOFException();
			buf.write(chunk, 0, r);
			remaining -= r;
		}
		return buf.toByteArray();
	}

		public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Pixel memory of the decoded drawing, not its PNG size on disk; 0 when there is no drawing.
	 */
	public int getDrawingSize() {
		return drawing != null ? getBitmapSize(drawing) : 0;
	}
	
    /**
     * Skips the text, drawing and preview blocks, then decodes the thumbnail when a marker of -1
     * or lower follows. Returns null with no trailer, a non-negative marker, or any IOException,
     * including a missing file.
     */
    public static Bitmap loadThumbnail(String path) throws IOException {
		DataInputStream in = null;
		InputStream str = null;
    	try {
    		str = new FileInputStream(path);
    		in = new DataInputStream(new BufferedInputStream(str));
    		int skip = in.readInt();
    		readBlock(in, skip);
    		skip = in.readInt();
    		readBlock(in, skip);
    		skip = in.readInt();
    		readBlock(in, skip);

    		if(in.available() > 0 && in.readInt() <= -1) {
    			int n = in.readInt();
        		byte[] opts = readBlock(in, n);
        		return BitmapFactory.decodeByteArray(opts, 0, opts.length);
    		}
    	}catch (IOException e) {
			return null;
		}
    	finally {
    		if(str != null)
    			str.close();
    		if(in != null)
    			in.close();
    	}
    	return null;
	}
	
	/**
	 * Returns false without writing when drawing or preview is null. The trailer is always written
	 * with MARK_TEXT, so thumbnail must be non-null or this throws NullPointerException; a null
	 * memo is written empty.
	 */
	public boolean save(OutputStream str) throws IOException {
		if (drawing == null || preview == null){
			return false;
		}
		String jsonStr = null;
		try {
			jsonStr = TextMemo.toJsonArray(shapes);
		} catch (JSONException e) {
			// A failed conversion saves an empty list instead of aborting the save.
			jsonStr = "[]";
			e.printStackTrace();
		}
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(str));
		// One buffer serves every PNG; each reset keeps the next written size to that image's
		// bytes alone.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] data = jsonStr.getBytes();
			int textsSize = data.length;
			out.writeInt(textsSize);
    		out.write(data);

    		drawing.compress(Bitmap.CompressFormat.PNG, 100, baos);
			int drawingSize = baos.size();
			out.writeInt(drawingSize);
    		out.write(baos.toByteArray());

			baos.reset();
    		preview.compress(Bitmap.CompressFormat.PNG, 100, baos);
			int previewSize = baos.size();
			out.writeInt(previewSize);
    		out.write(baos.toByteArray());
    		baos.reset();
    		// Trailer order must match the reader: marker, thumbnail block, background id, memo
    		// block.
    		out.writeInt(MARK_TEXT);
    		
    		thumbnail.compress(Bitmap.CompressFormat.PNG, 100, baos);
    		out.writeInt(baos.size());
    		out.write(baos.toByteArray());
    		baos.reset();
    		out.writeInt(backgroundResId);
    		
    		data = (memo != null ? memo : "").getBytes();
    		int n = data.length;
    		out.writeInt(n);
    		out.write(data);

    		out.flush();
    		Log.v(TAG, "saved : textsSize : " + textsSize + " drawingSize : " + drawingSize
					+ " imageSize : " + previewSize);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			out.close();
		}
		return true;
	}
	
	public int getDrawingSizeInBytes(){
		return drawing != null ? getBitmapSize(drawing) : 0;
	}
	
	/**
	 * getByteCount needs API 12; older releases use row bytes times height for the same count,
	 * e.g. 400 bytes per row by 100 rows gives 40000.
	 */
	@TargetApi(12)
	protected int getBitmapSize(Bitmap bitmap){
		if (Build.VERSION.SDK_INT < 12){
			return bitmap.getRowBytes() * bitmap.getHeight();
		} else {
			return bitmap.getByteCount();
		}
	}

	public Bitmap getDrawing() {
		return drawing;
	}

	public void setDrawing(Bitmap drawing) {
		this.drawing = drawing;
	}

	public Bitmap getPreview() {
		return preview;
	}

	public void setPreview(Bitmap preview) {
		this.preview = preview;
	}

	public List<TextMemo> getShapes() {
		return shapes;
	}

	public void setShapes(List<TextMemo> shapes) {
		this.shapes = shapes;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}
}
