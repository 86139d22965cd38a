// Stand-in for the Facebook Audience Network SDK's banner. There is no ad service behind it:
// the view stays empty and gone, and isAdLoaded() is false.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(View.GONE);
    }

    /** Nothing arrives to fill the view, so it stays gone. */
    public void loadAd() {
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
