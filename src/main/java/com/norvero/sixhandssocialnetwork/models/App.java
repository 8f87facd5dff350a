/*
 * Immutable description of an app listing (title, package name, icon URL and store URL) that can
 * be passed between Android components as a Parcelable. writeToParcel writes the four strings in
 * field order, and the nested ParcelCreator, exposed as CREATOR, reads them back in that same
 * order. On reading, any null string makes it throw NullPointerException, so every field of a
 * rebuilt App is non-null.
 */
package com.norvero.sixhandssocialnetwork.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class App implements Parcelable {

    public final String title;
    public final String packageName;
    public final String iconUrl;
    public final String storeUrl;

    public App(String title, String packageName, String iconUrl, String storeUrl) {
        this.title = title;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.storeUrl = storeUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(packageName);
        parcel.writeString(iconUrl);
        parcel.writeString(storeUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    @SuppressWarnings("WeakerAccess")
    public static final class ParcelCreator implements Parcelable.Creator<App> {
        @Override
        public App createFromParcel(Parcel parcel) {
            // Reads must match the write order exactly, and a null stops the read before the later
            // strings are consumed.
            String title = parcel.readString();
            if (title != null) {
                String packageName = parcel.readString();
                if (packageName != null) {
                    String iconUrl = parcel.readString();
                    if (iconUrl != null) {
                        String storeUrl = parcel.readString();
                        if (storeUrl != null) {
                            return new App(title, packageName, iconUrl, storeUrl);
                        }
                        throw new NullPointerException();
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
        }
    }
}
