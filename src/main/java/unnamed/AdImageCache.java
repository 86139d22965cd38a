package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps kept for ads by key, and the factory that turns one into a drawable.
 */
final class AdImageCache {
    private static final BitmapStore bitmapStore = new BitmapStore();
    private static final DrawableFactory drawableFactory = new DrawableFactory();

    static BitmapStore getBitmapStore() {
        return bitmapStore;
    }

    static DrawableFactory getDrawableFactory() {
        return drawableFactory;
    }

    static final class BitmapStore {
        private final Map<Integer, Bitmap> bitmaps = new HashMap<>();

        void put(Integer key, Bitmap bitmap) {
            bitmaps.put(key, bitmap);
        }

        /** Returns null when nothing is kept under the key. */
        Bitmap getBitmap(Integer key) {
            return bitmaps.get(key);
        }
    }

    static final class DrawableFactory {
        /** Tiles the bitmap when asked, and draws it with the given opacity (0 to 1). */
        BitmapDrawable createDrawable(Context context, Bitmap bitmap, boolean tiled, float opacity) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            if (tiled) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            drawable.setAlpha(Math.round(opacity * 255));
            return drawable;
        }
    }
}
