/*
 * Detaches an ad web view from its parent and records the host context, layout params, parent and
 * child index it had there, then marks the view as in an overlay.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.ViewGroup;
import android.view.ViewParent;

@Keep
public final class WebViewOverlay {
    public final Context context;
    public final ViewGroup.LayoutParams layoutParams;
    public final ViewGroup parent;
    public final int index;

    public WebViewOverlay(AdWebView adWebView) throws OverlayException {
        this.layoutParams = adWebView.getLayoutParams();
        ViewParent viewParent = adWebView.getParent();
        this.context = adWebView.getHostContext();
        // A null or non-ViewGroup parent throws before the view is removed or flagged.
        if (viewParent == null || !(viewParent instanceof ViewGroup)) {
            throw new OverlayException("Could not get the parent of the WebView for an overlay.");
        }
        this.parent = ((ViewGroup) viewParent);
        // The index must be read before removeView, because afterwards the view is no longer a
        // child and indexOfChild returns -1.
        this.index = this.parent.indexOfChild(adWebView.getView());
        this.parent.removeView(adWebView.getView());
        adWebView.setInOverlay(true);
    }
}
