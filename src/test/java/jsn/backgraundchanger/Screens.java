/*
 * Test helpers for the Robolectric tests. waitFor polls a condition and drains the main looper
 * between polls. started reads which activity a screen launched. photo writes a two-coloured
 * picture file. mediaStore stands in for the device's media store: it fills Gallery's static path
 * list and registers Gallery under the MediaStore authority. That list is state shared between the
 * test that fills it and every later query, so it must be set before the screen under test queries
 * media.
 */
package jsn.backgraundchanger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting for the main thread, the started screen, photos on the device. */
final class Screens {
    private Screens() {
    }

    /** Runs the main thread until the condition holds (a background load has landed). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, so a bit over five seconds. Sleeping lets background
        // threads progress, and idling the main looper runs whatever results they posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition met during the last idle passes instead
        // of timing out.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Returns the class name of the next activity this activity started, or null when it started
     * none. The shadow hands each started intent out once, so a second call sees the following
     * one.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A photo (a JPEG when its name ends in .jpeg, else a PNG), its left half `left` and its right half `right`. */
    static File photo(File dir, String name, int width, int height, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        // Starts at width / 2, so for an odd width the right colour also takes the middle column.
        // For example, width 5 paints columns 0 to 1 with left and columns 2 to 4 with right.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, right);
            }
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format is picked from the name alone. A name ending in ".jpg", as the creation
            // tests use, therefore gets PNG bytes. The quality value 100 only affects JPEG.
            bitmap.compress(name.endsWith(".jpeg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A 100 by 100 picture, red on both halves.
     */
    static File photo(File dir, String name) throws IOException {
        return photo(dir, name, 100, 100, Color.RED, Color.RED);
    }

    /** Plays the device's media store: the photos' rows, newest first, under content://media. */
    static void mediaStore(File... photos) {
        // Cleared first because the list is static and outlives each test, so paths from an
        // earlier call would otherwise stay listed.
        Gallery.photos.clear();
        for (File photo : photos) {
            Gallery.photos.add(photo.getPath());
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /**
     * Fake media provider. Each query answers with a one-column DATA cursor of file paths in list
     * order. Insert, delete and update change nothing.
     */
    public static class Gallery extends ContentProvider {
        static final List<String> photos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the DATA column is offered, whatever projection the caller asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            String id = uri.getLastPathSegment();
            for (int i = 0; i < photos.size(); i++) {
                // A numeric last segment selects the row at that list index. For example,
                // ".../media/1" returns only the second path, and an index past the list end
                // returns an empty cursor. Any non-numeric last segment returns every row.
                if (!id.matches("\\d+") || Integer.parseInt(id) == i) {
                    cursor.addRow(new Object[]{photos.get(i)});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Reports PNG for every URI, including JPEG files.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
