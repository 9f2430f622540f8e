/*
 * Posts the stored username, password, device id and a build description to "/gw/login_app.php"
 * over HTTPS. The model carries no Parcel data and has no file. Its POST body lives in a transient
 * field that only buildLink fills, so getPostData returns null until buildLink has run on this
 * instance.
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

import unnamed.AppSettingStore;
import unnamed.LogOutRequestCreator;
import unnamed.UrlBuilder;

public class LogOutRequest extends RequestModel {

    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<LogOutRequest> CREATOR = new LogOutRequestCreator();
    /**
     * Being transient, this is skipped by Java serialization, and it is never parceled. A copy
     * rebuilt either way has null post data until buildLink runs on it again.
     */
    private transient List<NameValuePair> postData;

    public LogOutRequest() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel.
     */
    public LogOutRequest(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public String getFile() {
        // A null file makes RequestModel.equals fall back to identity, so two logout requests are
        // never equal to each other.
        return null;
    }

    @Override
    public String buildLink(Context ctx) {
        // The account goes in the POST body, not in the link, which servers and proxies log. The
        // service asks for the link first, so the body is built here.
        postData = buildPost(ctx);
        return UrlBuilder.buildHttpsUrl("/gw/login_app.php", ctx);
    }

    private List<NameValuePair> buildPost(Context ctx) {
        AppSettingStore appStore = AppSettingStore.getInstance(ctx);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("userId", appStore.getUsername()));
        list.add(new BasicNameValuePair("passwd", appStore.getPass()));
        list.add(new BasicNameValuePair("device", "android"));
        // The token field is always sent as an empty string.
        list.add(new BasicNameValuePair("token", ""));
        list.add(new BasicNameValuePair("deviceid", appStore.getId()));
        // Joins three build properties with underscores; for example MODEL "A", PRODUCT "B" and
        // BRAND "C" give "A_B_C".
        list.add(new BasicNameValuePair("model", Build.MODEL + "_" + Build.PRODUCT + "_" + Build.BRAND));
        return list;
    }

    @Override
    public List<NameValuePair> getPostData() {
        return postData;
    }

}
