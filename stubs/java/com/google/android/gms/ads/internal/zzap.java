// Stand-in for the Google Mobile Ads SDK: holds what it is given.
package com.google.android.gms.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** An overlay's config: the key of its cached background bitmap, whether to tile it, its opacity. */
public final class zzap implements Parcelable {
    public static final Parcelable.Creator<zzap> CREATOR = new Parcelable.Creator<zzap>() {
        @Override
        public zzap createFromParcel(Parcel parcel) {
            return new zzap(parcel.readInt(), parcel.readInt() != 0, parcel.readFloat());
        }

        @Override
        public zzap[] newArray(int size) {
            return new zzap[size];
        }
    };

    public final int a_6;
    public final boolean c;
    public final float a_5;

    public zzap(int a_6, boolean c, float a_5) {
        this.a_6 = a_6;
        this.c = c;
        this.a_5 = a_5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a_6);
        parcel.writeInt(c ? 1 : 0);
        parcel.writeFloat(a_5);
    }
}
