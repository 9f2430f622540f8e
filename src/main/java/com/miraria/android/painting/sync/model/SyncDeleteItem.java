/*
 * Carries only a file path, through Parcels and Java serialization. It supplies no link and no
 * POST data, since buildLink and getPostData both return null. getFile resolves the path to an
 * absolute form, so RequestModel.equals matches it against any other model with the same absolute
 * file.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.SyncDeleteItemCreator;

public class SyncDeleteItem extends RequestModel {

    private static final long serialVersionUID = 1L;
    private String file;
    public static final Parcelable.Creator<SyncDeleteItem> CREATOR = new SyncDeleteItemCreator();

    public SyncDeleteItem() {

    }

    public SyncDeleteItem(Parcel in) {
        file = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
    }

    @Override
    public String getFile() {
        // A file that was never set makes the File constructor throw NullPointerException; a
        // relative path is resolved against the working directory.
        File fileModel = new File(file);
        return fileModel.getAbsolutePath();
    }

    @Override
    public String buildLink(Context cxt) {
        return null;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public List<NameValuePair> getPostData() {
        return null;
    }
}
