/*
 * Tests the ad-overlay classes. The first test builds an AdOverlayInfoParcel by hand in
 * field-tagged form and checks that AdOverlayInfoCreator reads each field, skips an unknown one
 * and fails on a truncated object. The second checks that WebViewOverlay records the web view's
 * place in its parent and removes it. The third checks that BackgroundTask puts a cached bitmap on
 * the window only when AdImageCache holds its key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.zzap;
import com.google.android.gms.internal.zzaje;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayTest {
    /** Writes a long-form header; the length is patched in by end. */
    private static int begin(Parcel p, int id) {
        // 0xFFFF in the high half marks a long-form header whose length follows in the next int.
        // The 0 written next is that length slot, filled in later by end.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void end(Parcel p, int start, int cut) {
        // Goes back to the length slot just before start and writes the payload size minus cut,
        // then returns to the end. For example, start 8 and end 20 write 12 at position 4.
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start - cut);
        p.setDataPosition(end);
    }

    /** Writes a short-form int field: its length sits in the header's high bits. */
    private static void writeInt(Parcel p, int id, int value) {
        // Short form carries the length 4 in the header's high 16 bits. For id 8 this gives
        // 0x00040008.
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    /** The overlay's fields out of order, with unknown id 15; cut shortens the object's length. */
    private static Parcel overlayParcel(Binder binder, int cut) {
        Parcel p = Parcel.obtain();
        // The outer object is itself a long-form field. Its length, written last, covers every
        // field inside it.
        int object = begin(p, 20293);
        int f = begin(p, 17);
        new zzap(7, true, 0.5f).writeToParcel(p, 0);
        end(p, f, 0);
        // Id 15 is not one the creator reads, so it has to skip the field using its recorded
        // length.
        f = begin(p, 15);
        p.writeString("unknown");
        end(p, f, 0);
        f = begin(p, 7);
        p.writeString("seven");
        end(p, f, 0);
        // Field 4 is never written, so the reader should leave binder4 null.
        writeInt(p, 8, 1);
        f = begin(p, 3);
        p.writeStrongBinder(binder);
        end(p, f, 0);
        f = begin(p, 2);
        new zzc("https://ad.test").writeToParcel(p, 0);
        end(p, f, 0);
        f = begin(p, 14);
        new zzaje("v1").writeToParcel(p, 0);
        end(p, f, 0);
        f = begin(p, 16);
        p.writeString("sixteen");
        end(p, f, 0);
        writeInt(p, 11, 11);
        writeInt(p, 12, 12);
        end(p, object, cut);
        // Rewinds so createFromParcel reads from the first header.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void readsFieldTaggedParcelAndFailsWhenShort() {
        Binder binder = new Binder();
        AdOverlayInfoParcel info = new AdOverlayInfoCreator().createFromParcel(overlayParcel(binder, 0));
        assertEquals("https://ad.test", info.intentInfo.url);
        assertSame(binder, info.binder3);
        assertNull(info.binder4);
        assertEquals("seven", info.string7);
        assertTrue(info.flag8);
        assertEquals(11, info.int11);
        assertEquals(12, info.int12);
        assertEquals("v1", info.internalInfo.version);
        assertEquals("sixteen", info.string16);
        assertEquals(7, info.config.bitmapKey);
        assertTrue(info.config.tiled);
        assertEquals(0.5f, info.config.opacity, 0f);

        // The object ends inside the last field, so reading runs past it.
        Parcel shortParcel = overlayParcel(binder, 4);
        assertThrows(IllegalStateException.class, () -> new AdOverlayInfoCreator().createFromParcel(shortParcel));
    }

    @Test
    public void webViewOverlayLiftsViewOutOfItsParent() throws Exception {
        AdWebView orphan = new AdWebView(RuntimeEnvironment.getApplication());
        // A web view with no parent cannot be lifted out, and the failed attempt must not leave it
        // marked as in an overlay.
        assertThrows(OverlayException.class, () -> new WebViewOverlay(orphan));
        assertFalse(orphan.isInOverlay());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 20);
        // Views on both sides give the web view index 1, which checks that the overlay records its
        // true slot. The overlay also keeps the exact LayoutParams instance it had.
        parent.addView(new View(RuntimeEnvironment.getApplication()));
        parent.addView(webView, params);
        parent.addView(new View(RuntimeEnvironment.getApplication()));
        WebViewOverlay overlay = new WebViewOverlay(webView);
        assertSame(parent, overlay.parent);
        assertEquals(1, overlay.index);
        assertSame(params, overlay.layoutParams);
        assertSame(RuntimeEnvironment.getApplication(), overlay.context);
        assertNull(webView.getParent());
        assertEquals(2, parent.getChildCount());
        assertTrue(webView.isInOverlay());
    }

    private static AdOverlayOwner owner(Activity activity, int bitmapKey) {
        zzap config = new zzap(bitmapKey, true, 0.5f);
        // Only the config is set: key, tiled, and opacity 0.5. Every other constructor argument is
        // null, false or 0.
        return new AdOverlayOwner(activity, new AdOverlayInfoParcel(null, null, null, null, null, null, false, null, null, 0, 0, null, null, null, config));
    }

    @Test
    public void backgroundTaskPutsCachedBitmapOnWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        Drawable before = decor.getBackground();
        // Key 41 is not in the cache, so the window background stays as it was.
        new BackgroundTask(owner(activity, 41)).loadBackground();
        // The task posts its result to the main thread, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, decor.getBackground());

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The cache store is static, so key 42 stays stored for the rest of the run.
        AdImageCache.getBitmapStore().put(42, bitmap);
        new BackgroundTask(owner(activity, 42)).loadBackground();
        shadowOf(Looper.getMainLooper()).idle();
        BitmapDrawable background = (BitmapDrawable) decor.getBackground();
        assertSame(bitmap, background.getBitmap());
        assertEquals(Shader.TileMode.REPEAT, background.getTileModeX());
        // Tiling shows up as REPEAT, and opacity 0.5 as alpha 128.
        assertEquals(128, background.getAlpha());
    }
}
