package unnamed;

import android.content.Context;

@KeepAnnotation
public abstract class AdOverlayFactory {
    public abstract OverlayWrapper createOverlay(Context context, AdWebView adWebView, int type, boolean enabled, AdRequestParams requestParams, AdEventListener listener);
}
