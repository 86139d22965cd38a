/*
 * Lets the user trim and erase the picked photo, then hands the result to the background picker.
 * onCreate first calls loadBackgroundBitmap, which decodes the file at
 * PhotoAdsHelper.pickedImagePath, optionally masks it to the polygon drawn on the crop screen, and
 * stores a 500x500 copy in PhotoAdsHelper.foregroundBitmap. The rotate dialog then rotates that
 * shared bitmap in place, and its done button is what attaches the ScratchView to the screen. The
 * done and select-background actions snapshot the ScratchView into PhotoAdsHelper.backgroundBitmap
 * and open Selectbackground.
 */
package jsn.backgraundchanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import jsn.backgraundchanger.crop.CropImageActivity;
import unnamed.PhotoAdsHelper;
import unnamed.PolygonCropView;
import unnamed.ScratchView;

/**
 * Lets the user erase parts of the picked image before choosing a background.
 */
public class ImageCutActivity extends Activity {

    /**
     * Created in onCreate but added to scratchContainer only when the rotate dialog's done button
     * is pressed, so it stays off screen until then.
     */
    private ScratchView scratchView;

    ImageView resetImage, redoImage;
    ImageView undoImage, selectBgImage, backButton, doneButton;
    TextView resetText, redoText, undoText, selectBgText;
    RelativeLayout scratchContainer;
    LinearLayout undoLayout, redoLayout, resetLayout, selectBgLayout;
    SeekBar cursorOffsetSeekBar, eraserSizeSeekBar;
    /**
     * Static, so the value outlives this activity instance; the offset seek bar overwrites it on
     * every progress change.
     */
    public static int cursorOffset = 100;
    /**
     * onCreate sets the size bar to 30 before its listener is attached, so this stays 40 until the
     * user first moves the bar.
     */
    public static int eraserSize = 40;


    /**
     * Renders a view into a new bitmap of the view's own size, laying it out first when it has
     * never been measured.
     */
    public static Bitmap captureView(View view) {
        Bitmap returnedBitmap;
        // if the view not on screen we need to call measure() and layout() once
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ARGB_8888 keeps an alpha channel, so erased areas stay transparent in the captured
            // bitmap.
            returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            // Already measured: the view's current width and height size the bitmap, and it is
            // re-laid out at its existing bounds before drawing.
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(canvas);
        }
        return returnedBitmap;
    }

    /**
     * Load images
     */
    private void loadBackgroundBitmap() {
        // PhotoAdsHelper.pickedImagePath holds the file path chosen in the gallery screen.
        Bitmap original = BitmapFactory.decodeFile(PhotoAdsHelper.pickedImagePath);
        if (original == null) {
            // An unreadable file: this screen closes, as there is nothing to crop or erase.
            CropImageActivity.cropRequested = null;
            Toast.makeText(this, "Image Cann't load.Try Again!!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Boolean.TRUE.equals treats a null flag as no crop, and the flag is reset so a later load
        // of this screen does not crop again.
        if (Boolean.TRUE.equals(CropImageActivity.cropRequested)) {
            // "Crop": the photo as the crop view showed it, clear outside the drawn outline.
            CropImageActivity.cropRequested = null;
            Path outline = new Path();
            // Requires PolygonCropView.points to hold at least one point, since get(0) throws on
            // an empty list; the points are in the crop view's coordinate frame of cropWidth by
            // cropHeight.
            outline.moveTo(PolygonCropView.points.get(0).x, PolygonCropView.points.get(0).y);
            for (Point point : PolygonCropView.points) {
                outline.lineTo(point.x, point.y);
            }
            Bitmap cropped = Bitmap.createBitmap(CropImageActivity.cropWidth, CropImageActivity.cropHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);
            // A default Paint fills the path, implicitly closing it, so the polygon's interior
            // becomes the opaque mask.
            canvas.drawPath(outline, new Paint(Paint.ANTI_ALIAS_FLAG));
            Paint inside = new Paint();
            // SRC_IN draws source pixels only where the destination already has alpha, so the
            // photo appears inside the filled outline and everything outside stays transparent.
            inside.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The photo is scaled to the crop frame so its pixels line up with the outline; with a
            // 300x400 frame the photo is stretched to 300x400 before masking.
            canvas.drawBitmap(Bitmap.createScaledBitmap(original, cropped.getWidth(), cropped.getHeight(), true), 0, 0, inside);
            original = cropped;
        }
        // Scaled to a fixed 500x500 without filtering, whatever the aspect ratio, so a 300x400
        // crop is stretched to a square.
        PhotoAdsHelper.foregroundBitmap = Bitmap.createScaledBitmap(original, 500, 500, false);
    }


    /**
     * Shows the dialog that lets the user rotate the image before erasing
     */
    public void showRotateDialog() {
        final Dialog dialog = new Dialog(ImageCutActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so done is the only way out, and done is the step that attaches
        // scratchView.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_rotate);
        final ImageView rotateImage = (ImageView) dialog.findViewById(R.id.imgRotate);
        rotateImage.setImageBitmap(PhotoAdsHelper.foregroundBitmap);
        final Button done = (Button) dialog.findViewById(R.id.btnDone);
        final Button rotate = (Button) dialog.findViewById(R.id.btnRotate);
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the pressed button in blue and greys the other one.
                rotate.setTextColor(Color.parseColor("#2196f3"));
                done.setTextColor(Color.parseColor("#444444"));
                try {
                    Matrix matrix = new Matrix();
                    // Each press turns the shared bitmap 90 degrees clockwise, so four presses
                    // return it to its start; a 500x500 square keeps its size.
                    matrix.postRotate(90);
                    PhotoAdsHelper.foregroundBitmap = Bitmap.createBitmap(PhotoAdsHelper.foregroundBitmap, 0, 0, PhotoAdsHelper.foregroundBitmap.getWidth(), PhotoAdsHelper.foregroundBitmap.getHeight(), matrix, true);
                    rotateImage.setImageBitmap(PhotoAdsHelper.foregroundBitmap);
                } catch (Exception e) {

                } catch (OutOfMemoryError e) {
                    Toast.makeText(ImageCutActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotate.setTextColor(Color.parseColor("#444444"));
                done.setTextColor(Color.parseColor("#2196f3"));
                dialog.dismiss();
                try {
                    // The rotated bitmap is handed to the scratch view before the view is
                    // attached, so it first appears already rotated.
                    scratchView.setScratchBitmap(PhotoAdsHelper.foregroundBitmap);
                    scratchContainer.addView(scratchView);
                } catch (Exception e) {

                } catch (OutOfMemoryError e) {
                    Toast.makeText(ImageCutActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared path so a stale selection is not decoded on a later visit.
        PhotoAdsHelper.pickedImagePath = null;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cut);

        undoLayout = (LinearLayout) findViewById(R.id.linundo);
        redoLayout = (LinearLayout) findViewById(R.id.linredo);
        resetLayout = (LinearLayout) findViewById(R.id.linreset);
        selectBgLayout = (LinearLayout) findViewById(R.id.linselectbg);

        undoText = (TextView) findViewById(R.id.txtundo);
        redoText = (TextView) findViewById(R.id.txtredo);
        resetText = (TextView) findViewById(R.id.txtreset);
        selectBgText = (TextView) findViewById(R.id.txtselectbg);

        undoImage = (ImageView) findViewById(R.id.imgundo);
        redoImage = (ImageView) findViewById(R.id.imgredo);
        resetImage = (ImageView) findViewById(R.id.imgreset);
        selectBgImage = (ImageView) findViewById(R.id.imgselectbg);
        scratchContainer = (RelativeLayout) findViewById(R.id.scratch_view);
        eraserSizeSeekBar = (SeekBar) findViewById(R.id.seekEraserSize);
        cursorOffsetSeekBar = (SeekBar) findViewById(R.id.seekCursorOffset);
        backButton = (ImageView) findViewById(R.id.iv_Back);

        loadBackgroundBitmap();
        // loadBackgroundBitmap calls finish() when the file cannot be decoded; stopping here
        // avoids building the rest of the screen around a missing bitmap.
        if (isFinishing()) {
            return;
        }
        // Progress is set before listeners are attached and before scratchView exists, so these
        // calls fire no callbacks that would touch a null view.
        eraserSizeSeekBar.setProgress(30);
        cursorOffsetSeekBar.setProgress(100);
        scratchView = new ScratchView(this);
        scratchView.setPadding(50, 50, 50, 80);
        doneButton = (ImageView) findViewById(R.id.iv_Done);
        showRotateDialog();
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cursor is hidden before capture so it does not appear in the saved bitmap;
                // the select-background action repeats these same steps.
                scratchView.hideCursor();
                // Selectbackground reads the erased result from this shared field.
                PhotoAdsHelper.backgroundBitmap = captureView(scratchView);
                Intent intent = new Intent(ImageCutActivity.this, Selectbackground.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        undoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scratchView.undo();
                scratchView.invalidate();
            }
        });
        redoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scratchView.redo();
                scratchView.invalidate();
            }
        });
        resetLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scratchView.clearAll();
            }
        });
        selectBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.hideCursor();
                PhotoAdsHelper.backgroundBitmap = captureView(scratchView);
                Intent intent = new Intent(ImageCutActivity.this, Selectbackground.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        cursorOffsetSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        cursorOffset = progress;
                        // The offset is passed along with this activity as context on every
                        // change.
                        scratchView.setScrollOffset(cursorOffset,
                                ImageCutActivity.this);
                    }
                });

        eraserSizeSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        eraserSize = progress;
                        // The eraser size is passed along with this activity as context on every
                        // change.
                        scratchView.applyRevealSize(eraserSize,
                                ImageCutActivity.this);
                    }
                });

    }
}
