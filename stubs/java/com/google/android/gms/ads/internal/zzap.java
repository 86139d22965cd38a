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

    public final int bitmapKey;
    public final boolean tiled;
    public final float opacity;

    public zzap(int bitmapKey, boolean tiled, float opacity) {
        this.bitmapKey = bitmapKey;
        this.tiled = tiled;
        this.opacity = opacity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(bitmapKey);
        parcel.writeInt(tiled ? 1 : 0);
        parcel.writeFloat(opacity);
    }
}
