/*
 * Describes a request to delete a memo, identified by pi_idx and u_no. It sends pi_idx, u_no, the
 * fixed device code "A" and the method "Memo_Delete" as POST fields to the memo action endpoint
 * over HTTPS. Through getFile it exposes its path, which RequestModel.equals uses to match
 * requests.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.DeleteRequestModelCreator;
import unnamed.UrlBuilder;

public class DeleteRequestModel extends RequestModel {

    private static final long serialVersionUID = 1L;
    private String pi_idx;
    private int u_no;
    private String path;
    /**
     * Android reads this static field to rebuild instances from a Parcel; the creator is expected
     * to call the Parcel constructor below.
     */
    public static final Parcelable.Creator<DeleteRequestModel> CREATOR = new DeleteRequestModelCreator();

    public DeleteRequestModel() {

    }

    /**
     * Reads pi_idx, path and u_no in the same order writeToParcel writes them; changing one order
     * without the other silently mixes up the fields.
     */
    public DeleteRequestModel(Parcel in) {
        pi_idx = in.readString();
        path = in.readString();
        u_no = in.readInt();
    }

    /**
     * Returns the path field, so two delete requests with the same non-null path count as equal in
     * RequestModel.equals whatever their pi_idx.
     */
    @Override
    public String getFile() {
        return this.path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPi_idx() {
        return pi_idx;
    }

    public void setPi_idx(String pi_idx) {
        this.pi_idx = pi_idx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pi_idx);
        dest.writeString(path);
        dest.writeInt(u_no);
    }

    @Override
    public List<NameValuePair> getPostData() {
        List<NameValuePair> values = new ArrayList<NameValuePair>();
        values.add(new BasicNameValuePair("pi_idx", pi_idx));
        // The int is turned into text by concatenation, so a u_no that was never set is sent as
        // "0".
        values.add(new BasicNameValuePair("u_no", u_no + ""));
        values.add(new BasicNameValuePair("device", "A"));
        values.add(new BasicNameValuePair("method", "Memo_Delete"));
        return values;
    }

    @Override
    public String buildLink(Context context) {
        return UrlBuilder.buildHttpsUrl("/post_it/view/action/Memo_Action.php",
                context);
    }

    public int getU_no() {
        return u_no;
    }

    public void setU_no(int u_no) {
        this.u_no = u_no;
    }

}
