/*
 * Describes one file to download. Its POST fields to the memo action endpoint are pa_idx, cn,
 * u_no, files_type and the method "Download". The fields pi_idx, file, nameNote, lastModified and
 * isTemp travel with the model through Parcels but are not sent to the server. getFile turns the
 * stored file into an absolute path, which RequestModel.equals compares.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.DownloadRequestItemModelCreator;
import unnamed.UrlBuilder;

public class DownloadRequestItemModel extends RequestModel {

    private static final long serialVersionUID = 1L;
    private int pi_idx;
    private int pa_idx;
    private int cn;
    private int u_no;
    private String files_type;
    private String file;
    private long lastModified;
    private String nameNote;
    /**
     * This flag goes into the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isTemp;
    public static final Parcelable.Creator<DownloadRequestItemModel> CREATOR = new DownloadRequestItemModelCreator();

    public DownloadRequestItemModel() {

    }

    /**
     * The read order must match writeToParcel exactly: pa_idx, pi_idx, cn, u_no, the isTemp byte,
     * files_type, file, nameNote, then lastModified.
     */
    public DownloadRequestItemModel(Parcel in) {
        pa_idx = in.readInt();
        pi_idx = in.readInt();
        cn = in.readInt();
        u_no = in.readInt();
        // Any byte other than 1 reads back as false.
        isTemp = in.readByte() == 1;
        files_type = in.readString();
        file = in.readString();
        nameNote = in.readString();
        lastModified = in.readLong();
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean isTemp) {
        this.isTemp = isTemp;
    }

    @Override
    public List<NameValuePair> getPostData() {
        // Only four of the model's values go to the server; pi_idx, file, nameNote, lastModified
        // and isTemp stay on the client.
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("pa_idx", pa_idx + ""));
        parameters.add(new BasicNameValuePair("cn", cn + ""));
        parameters.add(new BasicNameValuePair("u_no", u_no + ""));
        // files_type is passed through as is, so an unset value becomes a pair with a null value.
        parameters.add(new BasicNameValuePair("files_type", files_type));
        parameters.add(new BasicNameValuePair("method", "Download"));
        return parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pa_idx);
        dest.writeInt(pi_idx);
        dest.writeInt(cn);
        dest.writeInt(u_no);
        dest.writeByte((byte) (isTemp ? 1 : 0));
        dest.writeString(files_type);
        dest.writeString(file);
        dest.writeString(nameNote);
        dest.writeLong(lastModified);
    }

    @Override
    public String getFile() {
        // A relative path such as "notes/a.png" is resolved against the process working directory.
        // A file that was never set makes the File constructor throw NullPointerException, so set
        // it before the model is compared or logged.
        File fileModel = new File(file);
        return fileModel.getAbsolutePath();
    }

    @Override
    public String buildLink(Context context) {
        return UrlBuilder.buildHttpsUrl("/post_it/view/action/Memo_Action.php",
                context);
    }

    public int getPa_idx() {
        return pa_idx;
    }

    public void setPa_idx(int pa_idx) {
        this.pa_idx = pa_idx;
    }

    public int getCn() {
        return cn;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public String getFiles_type() {
        return files_type;
    }

    public void setFiles_type(String files_type) {
        this.files_type = files_type;
    }

    public int getU_no() {
        return u_no;
    }

    public void setU_no(int u_no) {
        this.u_no = u_no;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getPi_idx() {
        return pi_idx;
    }

    public void setPi_idx(int pi_idx) {
        this.pi_idx = pi_idx;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getNameNote() {
        return nameNote;
    }

    public void setNameNote(String nameNote) {
        this.nameNote = nameNote;
    }

}
