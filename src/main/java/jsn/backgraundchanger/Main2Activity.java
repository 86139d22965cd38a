/*
 * Shows the device's images as a three-column grid of square thumbnails and starts the crop flow
 * for the one tapped. onCreate loads a banner, fetches image paths through PhotoAdsHelper, and
 * binds them to GalleryImageAdapter. A tap stores the chosen path in
 * PhotoAdsHelper.pickedImagePath and opens CropImageActivity, which reads it from there. The class
 * also listens for interstitial ad events and shows an interstitial as soon as one reports loaded.
 */
package jsn.backgraundchanger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

import jsn.backgraundchanger.crop.CropImageActivity;
import unnamed.PhotoAdsHelper;
import unnamed.ThumbnailLoader;

/**
 * Activity that show Gallery Images
 */

public class Main2Activity extends AppCompatActivity implements InterstitialAdListener {

    ArrayList<String> imagePaths;
    private InterstitialAd interstitialAd;
    private GalleryImageAdapter imageAdapter;
    /**
     * Per-row view holder kept in the row's tag, so reused rows skip findViewById.
     */
    class ThumbHolder {
        ImageView thumbView;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Adapts the list of image file paths to grid cells; getItem and getItemId both return the
     * position rather than the path.
     */
    public class GalleryImageAdapter extends BaseAdapter {

        Context context;
        ArrayList<String> imagePaths;
        /**
         * Initialised from the enclosing activity's getSystemService when the adapter is
         * constructed.
         */
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public GalleryImageAdapter(Context applicationContext, ArrayList<String> imagePaths) {
            this.context = applicationContext;
            this.imagePaths = imagePaths;

        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View v = convertView;
            Main2Activity.ThumbHolder holder;

            // A null convertView means a fresh row must be inflated; otherwise the recycled row's
            // holder is reused.
            if (convertView == null) {

                holder = new Main2Activity.ThumbHolder();
                v = inflater.inflate(R.layout.galleryitem, null);
                holder.thumbView = (ImageView) v.findViewById(R.id.thumbImage);
                v.setTag(holder);
            } else {

                holder = (Main2Activity.ThumbHolder) v.getTag();
            }

            // The thumbnail's view id is overwritten with its position on every bind.
            holder.thumbView.setId(position);

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();

            display.getSize(size);
            // The screen width in pixels sizes each thumbnail.
            final int width = size.x;

            // The click listener is replaced on every bind so a recycled row opens the image at
            // its current position, not the one it first showed.
            holder.thumbView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The crop screen and ImageCutActivity decode the image from this path.
                    PhotoAdsHelper.pickedImagePath = imagePaths.get(position);
                    Intent intent = new Intent(Main2Activity.this, CropImageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            // Each cell is a square a third of the screen wide, for example 360x360 on a
            // 1080-pixel-wide screen.
            holder.thumbView.getLayoutParams().width = width / 3;
            holder.thumbView.getLayoutParams().height = width / 3;

            // Thumbnail decoding is handed to ThumbnailLoader rather than done on this thread.
            ThumbnailLoader.get(context).load(imagePaths.get(position))
                    .into(holder.thumbView);


            return v;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, Splash is started with CLEAR_TOP.
        Intent intent = new Intent(Main2Activity.this, Splash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        PhotoAdsHelper.loadAdMobBanner(Main2Activity.this, (RelativeLayout) findViewById(R.id.adViewContainer_Banner));
        imagePaths = PhotoAdsHelper.queryGalleryImagePaths(getApplicationContext());
        GridView imagegrid = (GridView) findViewById(R.id.PhoneImageGrid);
        imageAdapter = new GalleryImageAdapter(getApplicationContext(), imagePaths);
        imagegrid.setAdapter(imageAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
