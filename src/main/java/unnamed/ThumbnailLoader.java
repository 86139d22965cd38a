package unnamed;

import android.content.Context;

/**
 * The gallery grid's loader: an ImageLoader that decodes each photo at its cell's size.
 */
public class ThumbnailLoader {
    public static ImageLoader get(Context context) {
        return ImageLoader.with(context).applyOptions();
    }
}
