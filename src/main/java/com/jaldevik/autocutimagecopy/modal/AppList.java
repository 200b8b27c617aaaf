/*
 * Immutable value object that the Parcelable methods pass across components as three strings in a
 * fixed order.
 */
package com.jaldevik.autocutimagecopy.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One promoted app: its name, URL and image.
 */
public class AppList implements Parcelable {
    private final String appName, appUrl, appImage;

    public AppList(String appName, String appUrl, String appImage) {
        this.appName = appName;
        this.appUrl = appUrl;
        this.appImage = appImage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppImage() {
        return appImage;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel: name, URL, image.
        dest.writeString(appName);
        dest.writeString(appUrl);
        dest.writeString(appImage);
    }

    public static final Creator<AppList> CREATOR = new Creator<AppList>() {
        @Override
        public AppList createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads come back in the order
            // they were written.
            return new AppList(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AppList[] newArray(int size) {
            return new AppList[size];
        }
    };
}
