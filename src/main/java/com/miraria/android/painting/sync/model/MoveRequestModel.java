/*
 * Describes a move request whose parameters all go in the URL query string, so getPostData returns
 * null. UploadService logs only its file path instead of a request body. The model moves between
 * components as a Parcel, and getFile exposes file1 as an absolute path for RequestModel.equals.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.MoveRequestModelCreator;
import unnamed.UrlBuilder;

public class MoveRequestModel extends RequestModel {
    /**
     * Defaults: method is "MOVE" and attach_cnt is 1 unless a setter or the Parcel replaces them.
     */
    private String method = "MOVE";
    /**
     * This field is neither parceled nor settable, so every instance sends device "A".
     */
    private String device = "A";
    private String pi_idx;
    private int u_no;
    private int u_cn;
    private int attach_cnt = 1;
    private String path;
    private String file1;


    public MoveRequestModel() {

    }

    /**
     * The read order must match writeToParcel: method, pi_idx, u_cn, u_no, path, attach_cnt,
     * file1.
     */
    public MoveRequestModel(Parcel in) {
        this.method = in.readString();
        this.pi_idx = in.readString();
        this.u_cn = in.readInt();
        this.u_no = in.readInt();
        this.path = in.readString();
        this.attach_cnt = in.readInt();
        this.file1 = in.readString();
    }

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<MoveRequestModel> CREATOR = new MoveRequestModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(pi_idx);
        dest.writeInt(u_cn);
        dest.writeInt(u_no);
        dest.writeString(path);
        dest.writeInt(attach_cnt);
        dest.writeString(file1);
    }

    @Override
    public String getFile() {
        // Resolves file1 to an absolute path; a file1 that was never set makes the File
        // constructor throw NullPointerException.
        File file = new File(file1);
        return file.getAbsolutePath();
    }

    @Override
    public String buildLink(Context cxt) {
        String url = UrlBuilder.buildHttpsUrl("/post_it/view/action/Memo_Action.php", cxt);
        // String.valueOf turns a null URL into the text "null" instead of throwing.
        StringBuilder builder = new StringBuilder(String.valueOf(url));
        builder.append(buildGET());
        return builder.toString();
    }

    @Override
    public List<NameValuePair> getPostData() {
        return null;
    }

    private String buildGET() {

        StringBuffer get = new StringBuffer();
        // Only path goes through Uri.encode; every other value is appended raw. For example pi_idx
        // "12", u_cn 3, u_no 7 and path "a b" give
        // "?method=MOVE&pi_idx=12&cn=3&u_no=7&device=A&path=a%20b&attach_cnt=1".
        get.append("?method=" + method);
        get.append("&pi_idx=" + pi_idx);
        // The u_cn field is sent under the query key "cn".
        get.append("&cn=" + u_cn);
        get.append("&u_no=" + u_no);
        get.append("&device=" + device);
        get.append("&path=" + Uri.encode(path));
        get.append("&attach_cnt=" + attach_cnt);
        return get.toString();
    }

    public void setPi_idx(String pi_idx) {
        this.pi_idx = pi_idx;
    }

    public void setU_no(int u_no) {
        this.u_no = u_no;
    }

    public void setU_cn(int u_cn) {
        this.u_cn = u_cn;
    }

    public void setAttach_cnt(int attach_cnt) {
        this.attach_cnt = attach_cnt;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
