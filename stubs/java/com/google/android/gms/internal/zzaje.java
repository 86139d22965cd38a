// Stand-in for the Google Mobile Ads SDK: holds what it is given.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** The ad SDK's version info. */
public final class zzaje implements Parcelable {
    public static final Parcelable.Creator<zzaje> CREATOR = new Parcelable.Creator<zzaje>() {
        @Override
        public zzaje createFromParcel(Parcel parcel) {
            return new zzaje(parcel.readString());
        }

        @Override
        public zzaje[] newArray(int size) {
            return new zzaje[size];
        }
    };

    public final String version;

    public zzaje(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(version);
    }
}
