/*
 * A Parcel round trip carries oldDir, newDir, newColor, u_no and cn in that fixed order, through
 * writeToParcel and the Parcel constructor. SyncResponseItemModel fills every field through the
 * setters. getFile joins the note directory for u_no and cn with newDir, so those three must be
 * set before it is called.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.NoteFileUtils;
import unnamed.SyncFolderItemCreator;

/**
 * Folder change built from an "F" sync item: directory names, colour and owner. It builds no HTTP
 * request of its own, since link and post data are null; its file is the folder.
 */
public class SyncFolderItem extends RequestModel {
	private static final long serialVersionUID = 1L;
	private String oldDir;
	private String newDir;
	/**
	 * Stays 0 when the response colour is null or empty, because makeRequestsFromFMode then skips
	 * setNewColor.
	 */
	private int newColor;
	private int u_no;
	private int cn;

	public static final Parcelable.Creator<SyncFolderItem> CREATOR = new SyncFolderItemCreator();
	
	public SyncFolderItem() {
		
	}
	
	/**
	 * Read order must match writeToParcel: two strings, then three ints.
	 */
	public SyncFolderItem(Parcel in) {
		oldDir = in.readString();
		newDir = in.readString();
		newColor = in.readInt();
		u_no = in.readInt();
		cn = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(oldDir);
		dest.writeString(newDir);
		dest.writeInt(newColor);
		dest.writeInt(u_no);
		dest.writeInt(cn);
	}

	@Override
	public String getFile() {
		// newDir is appended directly; if it is null, string concatenation ends the path with the
		// text "null".
		return NoteFileUtils.getNoteDirPath(u_no, cn) + newDir;
	}

	@Override
	public String buildLink(Context context) {
		return null;
	}

	@Override
	public List<NameValuePair> getPostData() {
		return null;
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

	public int getNewColor() {
		return newColor;
	}

	public void setNewColor(int newColor) {
		this.newColor = newColor;
	}

	public int getU_no() {
		return u_no;
	}

	public void setU_no(int u_no) {
		this.u_no = u_no;
	}

	public int getCn() {
		return cn;
	}

	public void setCn(int cn) {
		this.cn = cn;
	}
}
