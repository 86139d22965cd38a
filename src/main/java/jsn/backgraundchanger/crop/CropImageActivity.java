/*
 * A screen that shows the picked image inside a frame and lets the user switch it to a polygon
 * crop view. The back, crop and done listeners are inner classes that read and replace this
 * activity's views. The crop and done listeners also store the frame's current pixel size in the
 * static cropWidth and cropHeight fields. Done then launches ImageCutActivity for a result, so
 * those fields and returnToCutter are how the size and mode reach the next screen. Back restarts
 * Splash as a fresh task.
 */
package jsn.backgraundchanger.crop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import jsn.backgraundchanger.ImageCutActivity;
import jsn.backgraundchanger.R;
import jsn.backgraundchanger.Splash;

import unnamed.BaseActivity;
import unnamed.FontUtils;
import unnamed.ImageLoader;
import unnamed.PhotoAdsHelper;
import unnamed.PolygonCropView;

public class CropImageActivity extends BaseActivity {
    /**
     * A static flag shared with other screens; it is set to false just before the cutter is
     * launched.
     */
    public static Boolean returnToCutter;
    ImageView backButton;
    FrameLayout cropFrame;
    LinearLayout cropLayout;
    public PolygonCropView cropView;
    ImageView doneButton;
    private ImageView imageView;
    public static Boolean cropRequested;
    /**
     * These static defaults are replaced by 700x500 in onCreate and later by the frame's real size
     * on a click.
     */
    public static int cropWidth = 500;
    public static int cropHeight = 500;
    TextView titleView;

    class CropClickListener implements View.OnClickListener {
        CropClickListener() {
        }

        @Override
        public void onClick(View view) {
            Toast.makeText(CropImageActivity.this.getApplicationContext(), "Crop image with fingure touch", Toast.LENGTH_SHORT).show();
            // The size is read at click time, after layout, so it is the frame's actual on-screen
            // size rather than the placeholder values from onCreate.
            CropImageActivity.cropHeight = CropImageActivity.this.cropFrame.getHeight();
            CropImageActivity.cropWidth = CropImageActivity.this.cropFrame.getWidth();
            // Every click builds a fresh crop view in place of the earlier one.
            CropImageActivity.this.cropFrame.removeView(CropImageActivity.this.cropView);
            CropImageActivity.this.cropView = new PolygonCropView(CropImageActivity.this);
            CropImageActivity.this.cropView.setVisibility(View.VISIBLE);
            // The image view is taken out so the new crop view takes its place in the frame.
            CropImageActivity.this.cropFrame.removeView(CropImageActivity.this.imageView);
            CropImageActivity.this.cropFrame.addView(CropImageActivity.this.cropView);
        }
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(CropImageActivity.this, Splash.class);
            // NEW_TASK together with CLEAR_TASK drops the current task's activities, so Splash
            // becomes the root, and finish() ends this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            CropImageActivity.this.startActivity(intent);
            CropImageActivity.this.finish();
        }
    }

    class DoneClickListener implements View.OnClickListener {
        DoneClickListener() {
        }

        @Override
        public void onClick(View view) {
            CropImageActivity.cropHeight = CropImageActivity.this.cropFrame.getHeight();
            CropImageActivity.cropWidth = CropImageActivity.this.cropFrame.getWidth();
            CropImageActivity.returnToCutter = false;
            // The frame size is captured before launch so the cutter sees this screen's
            // dimensions. Request code 20 identifies the returned result.
            CropImageActivity.this.startActivityForResult(new Intent(CropImageActivity.this, ImageCutActivity.class), 20);
        }
    }

    /**
     * The loader fills imageView asynchronously from the given path or URI.
     */
    void loadImage(String imageUri) {
        ImageLoader.with(this).load(imageUri).applyTransform().applyOptions().into(this.imageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        this.cropFrame = (FrameLayout) findViewById(R.id.main_Frm_Crop);
        this.imageView = new ImageView(this);
        this.cropFrame.removeView(this.imageView);
        loadImage(PhotoAdsHelper.pickedImagePath);
        // FIT_XY stretches the image to the full frame, so the image fills the same area whose
        // size is later handed on.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // These are placeholders until the frame has been laid out.
        cropHeight = 500;
        cropWidth = 700;
        this.cropFrame.removeView(this.cropView);
        this.cropFrame.addView(this.imageView);
        this.cropLayout = (LinearLayout) findViewById(R.id.ll_Crop);
        this.cropLayout.setOnClickListener(new CropClickListener());
        this.titleView = (TextView) findViewById(R.id.tv_Title);
        this.titleView.setTypeface(FontUtils.getTypeface(this));
        this.titleView.setText("Croping");
        this.backButton = (ImageView) findViewById(R.id.iv_Back);
        this.backButton.setOnClickListener(new BackClickListener());
        this.doneButton = (ImageView) findViewById(R.id.iv_Done);
        this.doneButton.setOnClickListener(new DoneClickListener());
    }
}
