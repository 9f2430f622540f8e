/*
 * Carries one saved note to the upload script. Setters fill the note's fields and files, and
 * buildLink turns those fields into a query string on the script's address. getFile names the
 * first file. The Parcel constructor and writeToParcel move the model through a Parcel, so the
 * editor can return it in a result Intent.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.Attachment;
import unnamed.UploadRequestModelCreator;
import unnamed.UrlBuilder;

/**
 * Uploads a saved note: its fields go in the link, its files (file1 the note, file2 its preview,
 * then the attachments) in the multipart body. An empty pi_idx asks for a new note.
 */
public class UploadRequestModel extends RequestModel {
    /**
     * Sent as method in the query and parcelled, unlike device, which has no setter and always
     * keeps its initial value "A".
     */
    private String method = "Upload";
    private String device = "A";
    private String pi_idx;
    private String memo;
    private String back_color_val;
    private int w_memo;
    private int h_memo;
    private String path;
    private int cn;
    private int u_no;
    /**
     * Set apart from the attachment list; buildGET sends this value, not getAttachmentCount.
     */
    private int attach_cnt;
    private String file1;
    private String file2;
    /**
     * Transient, so Java serialization skips it; writeToParcel does not write it either.
     */
    private transient FileInfor files_info;
    /**
     * Created here so that readTypedList in the Parcel constructor has a list to fill.
     */
    private List<Attachment> attachments = new ArrayList<Attachment>();

    public UploadRequestModel() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; device is not in the parcel
     * and keeps "A" from its initializer.
     */
    public UploadRequestModel(Parcel in) {
        this.method = in.readString();
        this.pi_idx = in.readString();
        this.memo = in.readString();
        this.back_color_val = in.readString();
        this.w_memo = in.readInt();
        this.h_memo = in.readInt();
        this.path = in.readString();
        this.cn = in.readInt();
        this.u_no = in.readInt();
        this.attach_cnt = in.readInt();
        this.file1 = in.readString();
        this.file2 = in.readString();
        in.readTypedList(attachments, Attachment.CREATOR);
    }

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<UploadRequestModel> CREATOR = new UploadRequestModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(pi_idx);
        dest.writeString(memo);
        dest.writeString(back_color_val);
        dest.writeInt(w_memo);
        dest.writeInt(h_memo);
        dest.writeString(path);
        dest.writeInt(cn);
        dest.writeInt(u_no);
        dest.writeInt(attach_cnt);
        dest.writeString(file1);
        dest.writeString(file2);
        dest.writeTypedList(attachments);
    }

    @Override
    public String getFile() {
        // file1 must be set, since new File(null) throws NullPointerException; a relative path is
        // resolved against the working directory.
        File file = new File(file1);
        return file.getAbsolutePath();
    }

    @Override
    public String buildLink(Context cxt) {
        String url = UrlBuilder.buildHttpsUrl("/post_it/view/action/Memo_Action.php", cxt);
        StringBuilder builder = new StringBuilder(String.valueOf(url));
        // For example, a memo "Hi there" with pi_idx 12 gives
        // ?method=Upload&pi_idx=12&memo=Hi%20there&... right after the script address.
        builder.append(buildGET());
        return builder.toString();
    }

    @Override
    public List<NameValuePair> getPostData() {
        return null;
    }

    private String buildGET() {

        StringBuffer get = new StringBuffer();
        // Starts with ? since buildLink appends it straight after the script address.
        get.append("?method=" + method);
        get.append("&pi_idx=" + pi_idx);
        // Only memo and path are percent-encoded, so spaces, & or = in them can't split the query;
        // the other values are appended as they are.
        get.append("&memo=" + Uri.encode(memo));
        get.append("&back_color_val=" + back_color_val);
        get.append("&w_memo=" + w_memo);
        get.append("&h_memo=" + h_memo);
        get.append("&cn=" + cn);
        get.append("&u_no=" + u_no);
        get.append("&device=" + device);
        get.append("&path=" + Uri.encode(path));
        get.append("&attach_cnt=" + attach_cnt);
        return get.toString();
    }

    public String getPi_idx() {
        return pi_idx;
    }

    public void setPi_idx(String pi_idx) {
        this.pi_idx = pi_idx;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setBack_color_val(String back_color_val) {
        this.back_color_val = back_color_val;
    }

    public void setW_memo(int w_memo) {
        this.w_memo = w_memo;
    }

    public void setH_memo(int h_memo) {
        this.h_memo = h_memo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setU_no(int u_no) {
        this.u_no = u_no;
    }

    public void setAttach_cnt(int attach_cnt) {
        this.attach_cnt = attach_cnt;
    }

    public String getFile1() {
        return file1;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public String getFile2() {
        return file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public void setFiles_info(FileInfor files_info) {
        this.files_info = files_info;
    }

    /**
     * Grows the list only; attach_cnt changes just through setAttach_cnt.
     */
    public void addAttachment(String path) {
        attachments.add(new Attachment(path));
    }

    public int getAttachmentCount() {
        return attachments.size();
    }

    /**
     * Returns the live list, so changes made through it show in the parcel and in
     * getAttachmentCount.
     */
    public List<Attachment> getListAttachment() {
        return attachments;
    }
}
