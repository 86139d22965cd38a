/*
 * Robolectric tests for the steps before the editor. The gallery (Main2Activity) lists media-store
 * photos and stores the tapped path in PhotoAdsHelper.pickedImagePath. CropImageActivity shows
 * that photo upright and can cut an outline from it. ImageCutActivity then rotates, erases,
 * undoes, redoes and resets, and its Done hands a picture on through
 * PhotoAdsHelper.backgroundBitmap. The screens share static state (pickedImagePath,
 * foregroundBitmap, CropImageActivity.cropRequested, PolygonCropView.points), so each test sets
 * what it needs before building the next activity.
 */
package jsn.backgraundchanger;

import static jsn.backgraundchanger.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.support.v7.app.ActionBar;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;

import jsn.backgraundchanger.crop.CropImageActivity;
import unnamed.PhotoAdsHelper;
import unnamed.PolygonCropView;
import unnamed.ScratchView;

@RunWith(RobolectricTestRunner.class)
public class PickCropEraseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Down time and event time are both the current uptime, with no meta state.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void theGalleryListsThePhotosAndATapOpensTheCropScreen() throws Exception {
        File first = Screens.photo(folder.getRoot(), "a.png");
        File second = Screens.photo(folder.getRoot(), "b.png");
        Screens.mediaStore(first, second);
        Main2Activity gallery = Robolectric.buildActivity(Main2Activity.class).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.PhoneImageGrid);
        // Both files handed to Screens.mediaStore must appear as cells.
        assertEquals(2, grid.getAdapter().getCount());
        // The gallery's action bar shows the home button as up.
        assertTrue((gallery.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        View cell = grid.getAdapter().getView(1, null, grid);
        // The view with id 1 inside the cell takes the tap.
        cell.findViewById(1).performClick();
        assertEquals(CropImageActivity.class.getName(), started(gallery));
        // Cell 1 is the second file, so its path must become the picked path.
        assertEquals(second.getPath(), PhotoAdsHelper.pickedImagePath);
        gallery.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The home button finishes the gallery.
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void photosAreShownUprightAndThumbnailsDecodedAtTheirCellsSize() throws Exception {
        File turned = Screens.photo(folder.getRoot(), "turned.jpeg", 200, 100, Color.RED, Color.BLUE);
        ExifInterface exif = new ExifInterface(turned.getPath());
        // Orientation 90 on a 200x100 photo means it must be shown 100 wide and 200 high.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        PhotoAdsHelper.pickedImagePath = turned.getPath();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        ImageView shown = (ImageView) ((ViewGroup) crop.findViewById(R.id.main_Frm_Crop)).getChildAt(0);
        Bitmap upright = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(100, upright.getWidth());
        assertEquals(200, upright.getHeight());

        Screens.mediaStore(Screens.photo(folder.getRoot(), "big.png", 2000, 1000, Color.RED, Color.BLUE));
        Main2Activity gallery = Robolectric.buildActivity(Main2Activity.class).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.PhoneImageGrid);
        // The thumbnail's ImageView has id 0 inside its cell.
        ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(0);
        // Halved while both sides stay at least a third of the 320 px screen: 2000x1000 / 8.
        assertEquals(250, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void withNoMediaStoreTheGalleryIsEmpty() {
        // No photo is registered here, so the list must come back empty.
        assertTrue(PhotoAdsHelper.queryGalleryImagePaths(RuntimeEnvironment.getApplication()).isEmpty());
    }

    /** Draws a square outline from (20,20) to (80,80) and answers the dialog with `button`. */
    private Bitmap cropAndOpenTheEraser(int button) {
        // The crop screen opens on whatever pickedImagePath the caller set.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        // Tapping crop installs cropView, the outline view that the touches below go to.
        crop.findViewById(R.id.ll_Crop).performClick();
        PolygonCropView outline = crop.cropView;
        int[][] corners = {{20, 20}, {80, 20}, {80, 80}, {20, 80}};
        outline.onTouch(outline, touch(MotionEvent.ACTION_DOWN, 20, 20));
        // Four moves per side along the corners, 16 in all. The last move returns to (20,20) and
        // closes the outline. For example, side 0, step 1 gives x = 20 + 60 * 1 / 4 = 35 and y =
        // 20.
        for (int side = 0; side < 4; side++) {
            int[] from = corners[side], to = corners[(side + 1) % 4];
            for (int step = 1; step <= 4; step++) {
                float x = from[0] + (to[0] - from[0]) * step / 4f, y = from[1] + (to[1] - from[1]) * step / 4f;
                outline.onTouch(outline, touch(MotionEvent.ACTION_MOVE, x, y));
            }
        }
        // Closing the outline is expected to bring up the crop-or-not dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs the main-looper work that the dialog button posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImageCutActivity.class.getName(), started(crop));
        assertTrue(crop.isFinishing());
        // Building the eraser is what turns the choice into PhotoAdsHelper.foregroundBitmap.
        Robolectric.buildActivity(ImageCutActivity.class).setup();
        return PhotoAdsHelper.foregroundBitmap;
    }

    @Test
    public void cropKeepsTheOutlinedPartAndNonCropTheWholePhoto() throws Exception {
        PhotoAdsHelper.pickedImagePath = Screens.photo(folder.getRoot(), "p.png").getPath();

        Bitmap cropped = cropAndOpenTheEraser(AlertDialog.BUTTON_POSITIVE);
        // The eraser's 500x500 picture is the crop frame's; the outline lies in its top left.
        int inside = 50 * 500 / CropImageActivity.cropWidth;
        // Point (50,50), the centre of the outline, scaled by 500 over the crop frame's size, must
        // keep the photo's red.
        assertEquals(Color.RED, cropped.getPixel(inside, 50 * 500 / CropImageActivity.cropHeight));
        // Both corners lie outside the square and must be cleared.
        assertEquals(Color.TRANSPARENT, cropped.getPixel(499, 499));
        assertEquals(Color.TRANSPARENT, cropped.getPixel(2, 2));
        // cropRequested must be back to null after the eraser has used it.
        assertNull(CropImageActivity.cropRequested);

        Bitmap whole = cropAndOpenTheEraser(AlertDialog.BUTTON_NEGATIVE);
        // The negative button keeps the whole photo, so even the corners stay red.
        assertEquals(Color.RED, whole.getPixel(499, 499));
        assertEquals(Color.RED, whole.getPixel(2, 2));
    }

    @Test
    public void aSecondCropTapOrAClosedDialogStartsTheOutlineAfresh() throws Exception {
        PhotoAdsHelper.pickedImagePath = Screens.photo(folder.getRoot(), "p.png").getPath();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        ViewGroup frame = (ViewGroup) crop.findViewById(R.id.main_Frm_Crop);
        crop.findViewById(R.id.ll_Crop).performClick();
        crop.findViewById(R.id.ll_Crop).performClick();
        // A second crop tap must not add another outline view; the frame keeps only the current
        // cropView.
        assertEquals(1, frame.getChildCount());
        assertSame(crop.cropView, frame.getChildAt(0));

        PolygonCropView outline = crop.cropView;
        outline.onTouch(outline, touch(MotionEvent.ACTION_DOWN, 20, 20));
        // Fifteen moves of 4 px, from x 24 to 80, trace a straight line along the top edge.
        for (int step = 1; step <= 15; step++) {
            outline.onTouch(outline, touch(MotionEvent.ACTION_MOVE, 20 + 4 * step, 20));
        }
        outline.onTouch(outline, touch(MotionEvent.ACTION_UP, 80, 20));
        // Cancelling the dialog, then idling, must drop the old outline.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        outline.onTouch(outline, touch(MotionEvent.ACTION_DOWN, 30, 30));
        // points is static, so it is read on the class. After the new down it must hold that one
        // point only.
        assertEquals(1, PolygonCropView.points.size());
    }

    @Test
    public void anUnreadablePhotoCrashesNeitherTheCropNorTheEraser() {
        PhotoAdsHelper.pickedImagePath = new File(folder.getRoot(), "gone.png").getPath();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        crop.findViewById(R.id.ll_Crop).performClick();
        // Drawing the outline with no readable photo behind it must not throw.
        crop.cropView.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        // Makes the eraser believe a crop is pending, as if one had been requested.
        CropImageActivity.cropRequested = true;
        ImageCutActivity cutter = Robolectric.buildActivity(ImageCutActivity.class).setup().get();
        assertTrue(cutter.isFinishing());
        assertEquals("Image Cann't load.Try Again!!", ShadowToast.getTextOfLatestToast());
        // The failed load must still clear cropRequested.
        assertNull(CropImageActivity.cropRequested);
    }

    /**
     * Set by the eraser test before capture() and stroke() are called.
     */
    private static ImageCutActivity eraser;

    /**
     * Each call taps Done again and returns the picture that Done put in backgroundBitmap, so it
     * reflects the eraser's current state.
     */
    private static Bitmap capture() {
        eraser.findViewById(R.id.iv_Done).performClick();
        assertEquals(Selectbackground.class.getName(), started(eraser));
        return PhotoAdsHelper.backgroundBitmap;
    }

    /**
     * A horizontal drag at height y from x 100 through 200 to 300, ended by an up event, so it
     * forms one stroke for undo and redo.
     */
    private static void stroke(ScratchView view, float y) {
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, y));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, y));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, y));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 300, y));
    }

    @Test
    public void theEraserRotatesErasesUndoesRedoesAndResets() throws Exception {
        PhotoAdsHelper.pickedImagePath = Screens.photo(folder.getRoot(), "p.png", 100, 100, Color.RED, Color.BLUE).getPath();
        // No crop is pending, so the eraser opens on the whole photo.
        CropImageActivity.cropRequested = null;
        eraser = Robolectric.buildActivity(ImageCutActivity.class).setup().get();

        // The eraser opens with its rotate dialog.
        Dialog rotate = ShadowDialog.getLatestDialog();
        rotate.findViewById(R.id.btnRotate).performClick();
        // A quarter turn clockwise brings the red left half to the top.
        assertEquals(Color.RED, PhotoAdsHelper.foregroundBitmap.getPixel(250, 10));
        // The foreground is read at a height of 490, so it is at least 491 px tall.
        assertEquals(Color.BLUE, PhotoAdsHelper.foregroundBitmap.getPixel(250, 490));
        rotate.findViewById(R.id.btnDone).performClick();
        // Runs the work posted when the rotate dialog closed.
        shadowOf(Looper.getMainLooper()).idle();

        RelativeLayout container = (RelativeLayout) eraser.findViewById(R.id.scratch_view);
        // The ScratchView is the container's first child.
        ScratchView scratch = (ScratchView) container.getChildAt(0);
        // Plays the window, which creates the surface on a device: the holder tells its size.
        final SurfaceHolder holder = scratch.getHolder();
        // Sized to the view, so the surface matches what the view lays out.
        final Rect frame = new Rect(0, 0, scratch.getWidth(), scratch.getHeight());
        // A proxy holder answers getSurfaceFrame with that frame and passes every other call to
        // the view's real holder.
        scratch.surfaceCreated((SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) ->
                        method.getName().equals("getSurfaceFrame") ? frame : method.invoke(holder, args)));
        try {
            stroke(scratch, 200);
            // The cursor offset of 100 erases 100 px above the finger, 30 px each side of the line.
            assertEquals(Color.TRANSPARENT, capture().getPixel(200, 100));
            // The finger's own line at y 200 must stay opaque.
            assertTrue(Color.alpha(capture().getPixel(200, 200)) > 0);

            eraser.findViewById(R.id.linundo).performClick();
            // Undo must bring back the erased pixels.
            assertTrue(Color.alpha(capture().getPixel(200, 100)) > 0);
            eraser.findViewById(R.id.linredo).performClick();
            // Redo must erase them again.
            assertEquals(Color.TRANSPARENT, capture().getPixel(200, 100));
            eraser.findViewById(R.id.linreset).performClick();
            // Reset must restore them once more.
            assertTrue(Color.alpha(capture().getPixel(200, 100)) > 0);

            // A smaller eraser 50 px above the finger.
            ((SeekBar) eraser.findViewById(R.id.seekEraserSize)).setProgress(10);
            ((SeekBar) eraser.findViewById(R.id.seekCursorOffset)).setProgress(50);
            // With the offset now 50, a stroke at y 250 erases along y 200.
            stroke(scratch, 250);
            Bitmap erased = capture();
            assertEquals(Color.TRANSPARENT, erased.getPixel(200, 200));
            // (200,185) is 15 px above the erased line and must stay opaque with the smaller
            // eraser.
            assertTrue(Color.alpha(erased.getPixel(200, 185)) > 0);

            eraser.findViewById(R.id.linselectbg).performClick();
            // The select-background button also opens Selectbackground.
            assertEquals(Selectbackground.class.getName(), started(eraser));
        } finally {
            // Matches the surfaceCreated call above, so the view loses its surface even when an
            // assertion fails.
            scratch.surfaceDestroyed(scratch.getHolder());
        }
    }
}
