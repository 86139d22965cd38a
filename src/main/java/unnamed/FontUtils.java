package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;

public class FontUtils {
    private static Typeface titleTypeface;

    /** The face of the screens' titles. */
    public static Typeface getTypeface(Context context) {
        if (titleTypeface == null) {
            titleTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        return titleTypeface;
    }

    /**
     * The file path behind a picked gallery Uri: the media store's data column for a content:
     * Uri, the path itself for a file: Uri, and null when neither answers.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }
}
