package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * The ad's web view. It remembers the context it was built with and whether it is shown in an
 * overlay.
 */
public class AdWebView extends WebView {
    private final Context hostContext;
    private boolean inOverlay;

    public AdWebView(Context context) {
        super(context);
        this.hostContext = context;
    }

    public View getView() {
        return this;
    }

    public Context getHostContext() {
        return hostContext;
    }

    public void setInOverlay(boolean inOverlay) {
        this.inOverlay = inOverlay;
    }

    public boolean isInOverlay() {
        return inOverlay;
    }
}
