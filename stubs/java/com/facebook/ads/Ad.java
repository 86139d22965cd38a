// Stand-in for the Facebook Audience Network SDK (not rebuilt here): an ad that the app holds.
package com.facebook.ads;

public interface Ad {
    boolean isAdLoaded();

    void destroy();
}
