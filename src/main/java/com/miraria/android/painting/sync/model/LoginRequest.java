/*
 * Builds the sign-in call from a user id, password and device id: buildLink gives the script
 * address, getPostData the form fields, and the Parcel constructor and writeToParcel carry the
 * three fields across a Parcel.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.LoginRequestCreator;
import unnamed.UrlBuilder;

/**
 * Signs a user in. It posts to the script that LogOutRequest calls, with the same fields and
 * method=login; the reply is a LoginResponse.
 */
public class LoginRequest extends RequestModel {

    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<LoginRequest> CREATOR = new LoginRequestCreator();

    private String userId;
    private String passwd;
    private String deviceid;

    public LoginRequest(String userId, String passwd, String deviceid) {
        this.userId = userId;
        this.passwd = passwd;
        this.deviceid = deviceid;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    public LoginRequest(Parcel in) {
        userId = in.readString();
        passwd = in.readString();
        deviceid = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, as the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(passwd);
        dest.writeString(deviceid);
    }

    @Override
    public String getFile() {
        // Null: a sign-in has no file to send.
        return null;
    }

    @Override
    public String buildLink(Context ctx) {
        return UrlBuilder.buildHttpsUrl("/gw/login_app.php", ctx);
    }

    @Override
    public List<NameValuePair> getPostData() {
        // A new list on each call; device is always android, and the model field joins
        // Build.MODEL, Build.PRODUCT and Build.BRAND with underscores.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("method", "login"));
        list.add(new BasicNameValuePair("userId", userId));
        list.add(new BasicNameValuePair("passwd", passwd));
        list.add(new BasicNameValuePair("device", "android"));
        list.add(new BasicNameValuePair("token", ""));
        list.add(new BasicNameValuePair("deviceid", deviceid));
        list.add(new BasicNameValuePair("model", Build.MODEL + "_" + Build.PRODUCT + "_" + Build.BRAND));
        return list;
    }

}
