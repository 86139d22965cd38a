/*
 * An abstract factory that builds an OverlayWrapper for an ad web view from a context, a type, a
 * flag, request parameters and a listener.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public abstract class AdOverlayFactory {
    public abstract OverlayWrapper createOverlay(Context context, AdWebView adWebView, int type, boolean enabled, AdRequestParams requestParams, AdEventListener listener);
}
