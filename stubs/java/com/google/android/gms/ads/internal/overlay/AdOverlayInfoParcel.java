// Stand-in for the Google Mobile Ads SDK: holds what it is given.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import com.google.android.gms.ads.internal.zzap;
import com.google.android.gms.internal.zzaje;

/** An overlay's description; the arguments follow its parcel's field ids 2 to 17, without 15. */
public final class AdOverlayInfoParcel {
    public final zzc intentInfo;
    public final IBinder binder3;
    public final IBinder binder4;
    public final IBinder binder5;
    public final IBinder binder6;
    public final String string7;
    public final boolean flag8;
    public final String string9;
    public final IBinder binder10;
    public final int int11;
    public final int int12;
    public final String string13;
    public final zzaje internalInfo;
    public final String string16;
    /** The overlay's config. */
    public final zzap config;

    public AdOverlayInfoParcel(zzc intentInfo, IBinder binder3, IBinder binder4, IBinder binder5, IBinder binder6, String string7, boolean flag8, String string9, IBinder binder10, int int11, int int12, String string13, zzaje internalInfo, String string16, zzap config) {
        this.intentInfo = intentInfo;
        this.binder3 = binder3;
        this.binder4 = binder4;
        this.binder5 = binder5;
        this.binder6 = binder6;
        this.string7 = string7;
        this.flag8 = flag8;
        this.string9 = string9;
        this.binder10 = binder10;
        this.int11 = int11;
        this.int12 = int12;
        this.string13 = string13;
        this.internalInfo = internalInfo;
        this.string16 = string16;
        this.config = config;
    }
}
