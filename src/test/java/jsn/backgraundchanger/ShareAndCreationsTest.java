/*
 * Tests the share screen and the saved-pictures screen. Both read and write PhotoAdsHelper's
 * static sharePath and previewBitmap, and both use one creations folder on emulated external
 * storage. That folder persists across the tests in a run, so each test clears or overwrites what
 * it relies on.
 */
package jsn.backgraundchanger;

import static jsn.backgraundchanger.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;

import unnamed.PhotoAdsHelper;

@RunWith(RobolectricTestRunner.class)
public class ShareAndCreationsTest {
    /**
     * Creates the creations folder, named after PhotoAdsHelper.appTitle, if missing, so writing
     * into it works on fresh emulated storage.
     */
    private static File creations() {
        File dir = new File(Environment.getExternalStorageDirectory(), PhotoAdsHelper.appTitle);
        dir.mkdirs();
        return dir;
    }

    @Test
    public void theShareScreenShowsThePictureAndSharesItsFile() throws Exception {
        File saved = Screens.photo(creations(), "BG 1.jpg");
        // The share screen reads these statics when it starts, so they are set before the activity
        // is built.
        PhotoAdsHelper.previewBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        PhotoAdsHelper.sharePath = saved.getPath();
        Share_activity share = Robolectric.buildActivity(Share_activity.class).setup().get();
        ImageView picture = (ImageView) share.findViewById(R.id.img_share);
        assertSame(PhotoAdsHelper.previewBitmap, ((BitmapDrawable) picture.getDrawable()).getBitmap());

        share.findViewById(R.id.btn_share).performClick();
        // The share button starts a chooser that wraps the real ACTION_SEND intent under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reads the shared URI through the content resolver. Comparing its byte count with the
        // file's length shows the URI leads to the saved picture.
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertEquals(saved.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void myCreationsShowsItsEmptyStateWhenThereIsNoPicture() {
        // Empties the folder first, because an earlier test in the same run may have left pictures
        // there.
        for (File file : creations().listFiles()) {
            file.delete();
        }
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // img_mycreation is the empty-state view: visible with no pictures, GONE once pictures are
        // listed.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.img_mycreation).getVisibility());
    }

    @Test
    public void myCreationsListsTheSavedPicturesAndATapSharesOne() throws Exception {
        File first = Screens.photo(creations(), "BG 1.jpg");
        Screens.photo(creations(), "BG 2.jpg");
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        Gallery gallery = (Gallery) creations.findViewById(R.id.grv_mycreation);
        assertEquals(2, gallery.getAdapter().getCount());
        assertEquals(View.GONE, creations.findViewById(R.id.img_mycreation).getVisibility());

        // The tapped position is looked up in imagePaths rather than assumed, so the test does not
        // depend on how the screen orders the files.
        int position = creations.imagePaths.indexOf(first.getPath());
        gallery.performItemClick(null, position, position);
        assertEquals(Share_activity.class.getName(), started(creations));
        assertEquals(first.getPath(), PhotoAdsHelper.sharePath);
        // 100 is the width Screens.photo gives, so the preview was decoded from the tapped file.
        assertEquals(100, PhotoAdsHelper.previewBitmap.getWidth());
    }
}
