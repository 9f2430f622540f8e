/*
 * Request for the "sync" call: it holds a device id, a last-update time, u_no and cn, and turns
 * them into form post data for the same memo action HTTPS URL that SyncDoneRequestModel uses. Only
 * the "method" value differs between the two. Fields cross a Parcel in the fixed order string,
 * long, int, int, shared by writeToParcel and the Parcel constructor. getFile returns null, so no
 * local file is tied to the request.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.SyncRequestModelCreator;
import unnamed.UrlBuilder;

public class SyncRequestModel extends RequestModel {
	private static final long serialVersionUID = 1L;
	private String device_id;
	private long last_update;
	/**
	 * Stays 57 unless setU_no or the Parcel constructor overwrites it.
	 */
	private int u_no=57;
	private int cn;
	
	public static final Parcelable.Creator<SyncRequestModel> CREATOR = new SyncRequestModelCreator();
	
	public SyncRequestModel() {
		
	}
	
	/**
	 * Must read in the same order writeToParcel writes, or the values land in the wrong fields.
	 */
	public SyncRequestModel(Parcel in){
		device_id = in.readString();
		last_update = in.readLong();
		u_no = in.readInt();
		cn = in.readInt();
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}
	
	
	public long getLast_update() {
		return last_update;
	}

	public void setLast_update(long last_update) {
		this.last_update = last_update;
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(device_id);
		dest.writeLong(last_update);
		dest.writeInt(u_no);
		dest.writeInt(cn);
	}

	@Override
	public String getFile() {
		return null;
	}

	@Override
	public List<NameValuePair> getPostData() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		
		list.add(new BasicNameValuePair("method", "sync"));
		// Sent as is, so the value is null when setDevice_id was never called.
		list.add(new BasicNameValuePair("device_id", this.device_id));
		// Concatenation gives decimal text; for example, u_no 57 is sent as "57".
		list.add(new BasicNameValuePair("last_update", ""+this.last_update));
		list.add(new BasicNameValuePair("u_no", ""+this.u_no));
		// Fixed to "A" for every request.
		list.add(new BasicNameValuePair("reg_device", "A"));
		list.add(new BasicNameValuePair("cn", ""+this.cn));
		
		return list;
	}

	@Override
	public String buildLink(Context context) {
		return UrlBuilder.buildHttpsUrl("/post_it/view/action/Memo_Action.php", context);
	}
	
	
}
