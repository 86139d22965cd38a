package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * The activity showing an overlay, with the parcel that describes it.
 */
public class AdOverlayOwner {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;

    public AdOverlayOwner(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.activity = activity;
        this.overlayInfo = overlayInfo;
    }
}
