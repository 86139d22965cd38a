/*
 * Loads a cached bitmap named by the overlay config's key and wraps it in a drawable using the
 * config's tiled and opacity settings. It then posts a BackgroundRunnable to the main-thread
 * handler to set the drawable as the window background. When the cache holds no bitmap, nothing is
 * posted, and release does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;

@Keep
final class BackgroundTask extends AbstractTask {
    final AdOverlayOwner overlay;

    BackgroundTask(AdOverlayOwner adOverlayOwner) {
        this.overlay = adOverlayOwner;
    }

    @Override
    public final void loadBackground() {
        Bitmap bitmap = AdImageCache.getBitmapStore().getBitmap(Integer.valueOf(this.overlay.overlayInfo.config.bitmapKey));
        if (bitmap != null) {
            Drawable drawable = AdImageCache.getDrawableFactory().createDrawable(this.overlay.activity, bitmap, this.overlay.overlayInfo.config.tiled, this.overlay.overlayInfo.config.opacity);
            // The window is changed only through the main-thread handler.
            MainThread.handler.post(new BackgroundRunnable(this, drawable));
        }
    }

    @Override
    public final void release() {
    }
}
