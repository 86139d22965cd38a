/*
 * Robolectric tests that drive BackgroundChangeActivity through its buttons, touch, seek bars and
 * dialogs. Each test first sets a blue 50x50 bitmap in PhotoAdsHelper.backgroundBitmap and passes
 * the two beach drawables as "arr", then builds the activity. The tests check the shown pixels,
 * view transforms, the public colorMatrix, the saved PNG and the next started activity. State
 * flows through static PhotoAdsHelper fields, so each value is written before the activity that
 * reads it is built.
 */
package jsn.backgraundchanger;

import static jsn.backgraundchanger.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.PhotoAdsHelper;
import unnamed.TextItemView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackgroundChangeActivity editor;
    private ImageView background;
    private ImageView subject;

    @Before
    public void openTheEditor() {
        // Set before buildActivity so that the static field is filled by the time the activity is
        // created.
        PhotoAdsHelper.backgroundBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        PhotoAdsHelper.backgroundBitmap.eraseColor(Color.BLUE);
        Intent intent = new Intent().putExtra("arr", new int[]{R.drawable.bg_beach_1, R.drawable.bg_beach_2});
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist when the tests look them up.
        editor = Robolectric.buildActivity(BackgroundChangeActivity.class, intent).setup().get();
        background = (ImageView) editor.findViewById(R.id.iv_Background);
        subject = (ImageView) editor.findViewById(R.id.iv_Foreground_Image);
    }

    private int backgroundColor() {
        // Reads the top-left pixel of the background's bitmap. The cast fails if the ImageView
        // holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void anotherBackgroundComesFromTheStripOrTheGallery() throws Exception {
        // The colour the editor opens with, compared later with the saved picture's first pixel.
        assertEquals(0xFFF4D03F, backgroundColor());
        // The strip is the first child of grid_Background, and its child 1 is the second
        // background.
        ViewGroup strip = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.grid_Background)).getChildAt(0);
        strip.getChildAt(1).performClick();
        assertEquals(0xFF26C6DA, backgroundColor());

        Screens.mediaStore(Screens.photo(folder.getRoot(), "picked.png"));
        editor.findViewById(R.id.ll_Gl).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Plays the gallery's answer to the pick intent with a content URI. The editor must then
        // show that picked photo, which is red.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/0")));
        assertEquals(Color.RED, backgroundColor());
    }

    @Test
    public void theSubjectMovesMirrorsFadesAndTakesEffects() {
        long now = SystemClock.uptimeMillis();
        // A drag from (100,100) to (130,120) must move the subject by the same 30 and 20 pixels.
        subject.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        subject.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 130, 120, 0));
        assertEquals(30, subject.getTranslationX(), 0.01);
        assertEquals(20, subject.getTranslationY(), 0.01);

        editor.findViewById(R.id.ll_Mirror).performClick();
        // Each mirror tap adds 180 to rotationY rather than toggling it: 0, then 180, then 360.
        assertEquals(180, subject.getRotationY(), 0);
        editor.findViewById(R.id.ll_Mirror).performClick();
        assertEquals(360, subject.getRotationY(), 0);

        editor.findViewById(R.id.ll_Set_Opacity).performClick();
        // Opening the opacity bar swaps it in for the background chooser.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_Opacity).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_Select_Background).getVisibility());
        ((SeekBar) editor.findViewById(R.id.sb_Opacity)).setProgress(40);
        // Progress 40 is expected to give an image alpha of 100.
        assertEquals(100, subject.getImageAlpha());

        editor.findViewById(R.id.ll_Effect).performClick();
        View panel = editor.findViewById(R.id.brightness);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) editor.findViewById(R.id.seek_brightness)).setProgress(380);
        // Brightness progress 380 is expected to give a matrix offset of 225 and the label "50".
        assertEquals(225, editor.colorMatrix[4], 0);
        assertEquals("50", ((TextView) editor.findViewById(R.id.tv_brightness)).getText());
        ((SeekBar) editor.findViewById(R.id.seek_color)).setProgress(510);
        // Colour progress 510 doubles the red scale in colorMatrix[0].
        assertEquals(2, editor.colorMatrix[0], 0);
        ((SeekBar) editor.findViewById(R.id.seek_saturation)).setProgress(10);
        assertEquals("-5", ((TextView) editor.findViewById(R.id.tv_saturation)).getText());
        editor.findViewById(R.id.iv_close_brightness).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void textInAPickedColourIsAddedAndDoneSavesAndShares() {
        editor.findViewById(R.id.ll_Text).performClick();
        // The text button's dialog is the latest one shown.
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.dialog_text_input)).setText("Hello");
        // The colour button dismisses the text dialog and passes its text and font to the
        // callback, which opens the colour picker.
        text.findViewById(R.id.dialog_text_color).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) colours.findViewById(R.id.dialog_color_swatches);
        swatches.getChildAt(3).performClick();
        colours.findViewById(R.id.dialog_color_ok).performClick();
        // After OK in the colour picker, a new text dialog opens. It must still hold "Hello",
        // since the callback carried the text across.
        text = ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((EditText) text.findViewById(R.id.dialog_text_input)).getText().toString());
        text.findViewById(R.id.dialog_text_ok).performClick();

        FrameLayout canvas = (FrameLayout) editor.findViewById(R.id.main_frm);
        // The new text item is expected as the canvas's third child.
        TextItemView item = (TextItemView) canvas.getChildAt(2);
        // Child 0 of a TextItemView is its TextView; any later children are its controls.
        TextView words = (TextView) item.getChildAt(0);
        assertEquals("Hello", words.getText().toString());
        // Expected as the colour of swatch 3.
        assertEquals(0xFFE53935, words.getCurrentTextColor());
        item.performClick();
        // Runs the work the tap posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // Before saving, Done must hide each control child of the selected item, so that none of
        // them is drawn into the picture.
        editor.findViewById(R.id.iv_Done).performClick();
        for (int i = 1; i < item.getChildCount(); i++) {
            assertEquals(View.GONE, item.getChildAt(i).getVisibility());
        }
        assertEquals(Share_activity.class.getName(), started(editor));
        File saved = new File(PhotoAdsHelper.sharePath);
        assertTrue(saved.getName().endsWith(".png"));
        // The file lands in the appTitle folder under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), PhotoAdsHelper.appTitle), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture starts with the same pixel the editor opened with.
        assertEquals(0xFFF4D03F, picture.getPixel(0, 0));
        // The share screen's preview is the very bitmap that was saved.
        assertSame(PhotoAdsHelper.resultBitmap, PhotoAdsHelper.previewBitmap);
    }

    @Test
    public void aFailedSaveSaysSoAndOpensNoShareScreen() throws Exception {
        // A file where the pictures' folder goes, so no picture can be written there.
        File folderInTheWay = new File(Environment.getExternalStorageDirectory(), PhotoAdsHelper.appTitle);
        // The parent is made first so that createNewFile can succeed. That call returns true only
        // when it creates the file.
        folderInTheWay.getParentFile().mkdirs();
        assertTrue(folderInTheWay.createNewFile());
        editor.findViewById(R.id.iv_Done).performClick();
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        // After a failed save, no activity may be started.
        assertNull(started(editor));
    }
}
