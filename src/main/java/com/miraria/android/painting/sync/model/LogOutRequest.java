package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.AppSettingStore;
import unnamed.LogOutRequestCreator;
import unnamed.UrlBuilder;

public class LogOutRequest extends RequestModel {

    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<LogOutRequest> CREATOR = new LogOutRequestCreator();

    public LogOutRequest() {
    }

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
        return null;
    }

    @Override
    public String buildLink(Context ctx) {
        String link = UrlBuilder.buildHttpsUrl("/gw/login_app.php", ctx);
        StringBuilder builder = new StringBuilder();
        builder.append(link).append("?").append(buildGet(ctx));
        return builder.toString();
    }

    private String buildGet(Context ctx) {
        AppSettingStore appStore = AppSettingStore.getInstance(ctx);
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(URLEncoder.encode("userId", "UTF-8") + "=" + URLEncoder.encode(appStore.getUsername(), "UTF-8"));
            builder.append("&" + URLEncoder.encode("passwd", "UTF-8") + "=" + URLEncoder.encode(appStore.getPass(), "UTF-8"));
            builder.append("&" + URLEncoder.encode("device", "UTF-8") + "=" + URLEncoder.encode("android", "UTF-8"));
            builder.append("&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode("", "UTF-8"));
            builder.append("&" + URLEncoder.encode("deviceid", "UTF-8") + "=" + URLEncoder.encode(appStore.getId(), "UTF-8"));
            builder.append("&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL + "_" + Build.PRODUCT + "_" + Build.BRAND, "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder.toString();

    }

    @Override
    public List<NameValuePair> getPostData() {
        return null;
    }

}
