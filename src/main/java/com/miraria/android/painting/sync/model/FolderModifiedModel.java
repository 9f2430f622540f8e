/*
 * Describes a folder change: the old and new directory names, an owner, a cn value and a color.
 * These are posted to the memo action endpoint with the method "Folder_Upload" and the fixed
 * device code "A". The model moves between components as a Parcel. Its file field is not sent to
 * the server and serves only as its identity through getFile.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.FolderModifiedModelCreator;
import unnamed.UrlBuilder;

public class FolderModifiedModel extends RequestModel {
	/**
	 * Sent as the "method" POST field, which selects the server action.
	 */
	private static final String METHOD = "Folder_Upload";

	private static final long serialVersionUID = 1L;
	private String oldDir;
	private String newDir;
	private String u_no;
	private String cn;
	private String file;
	/**
	 * Sent as its decimal text, so 0xFF0000 goes out as "16711680".
	 */
	private int color;
	public static final Parcelable.Creator<FolderModifiedModel> CREATOR = new FolderModifiedModelCreator();

	public FolderModifiedModel() {

	}

	/**
	 * Fields are read in the order writeToParcel writes them: oldDir, newDir, file, cn, u_no,
	 * color.
	 */
	public FolderModifiedModel(Parcel in) {
		oldDir = in.readString();
		newDir = in.readString();
		file = in.readString();
		cn = in.readString();
		u_no = in.readString();
		color = in.readInt();
	}

	@Override
	public boolean equals(Object o) {
		// Defers to RequestModel.equals, so two folder models with the same non-null file are
		// equal even if their directories differ.
		return super.equals(o);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(oldDir);
		dest.writeString(newDir);
		dest.writeString(file);
		dest.writeString(cn);
		dest.writeString(u_no);
		dest.writeInt(color);
	}

	@Override
	public String getFile() {
		// The file is never put in the POST data; it only feeds equality and logging.
		return file;
	}

	@Override
	public String buildLink(Context context) {
		return UrlBuilder.buildHttpsUrl("/post_it/view/action/Memo_Action.php", context);
	}

	@Override
	public List<NameValuePair> getPostData() {
		// u_no and cn are strings in this model and go out unchanged, whereas the other models
		// here hold them as ints.
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("oldDir", oldDir));
		values.add(new BasicNameValuePair("newDir", newDir));
		values.add(new BasicNameValuePair("method", METHOD));
		values.add(new BasicNameValuePair("u_no", u_no));
		values.add(new BasicNameValuePair("color", color + ""));
		values.add(new BasicNameValuePair("device", "A"));
		values.add(new BasicNameValuePair("cn", cn));
		return values;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getOldDir() {
		return oldDir;
	}

	public void setOldDir(String oldDir) {
		this.oldDir = oldDir;
	}

	public String getNewDir() {
		return newDir;
	}

	public void setNewDir(String newDir) {
		this.newDir = newDir;
	}

	public String getCn() {
		return cn;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}

	public String getU_no() {
		return u_no;
	}

	public void setU_no(String u_no) {
		this.u_no = u_no;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

}
