/*
 * Lists the images saved in the app's folder on external storage in a Gallery widget and opens one
 * for sharing when tapped. onCreate builds the adapter over an empty list, then fills it with
 * every plain file in the folder named PhotoAdsHelper.appTitle, skipping subdirectories. A
 * placeholder image shows when the list ends up empty. Tapping an item decodes that file and
 * publishes both bitmap and path through PhotoAdsHelper fields before starting Share_activity.
 */
package jsn.backgraundchanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

import unnamed.CreationGridAdapter;
import unnamed.PhotoAdsHelper;

/**
 * Activity shows the images the user has saved
 */
public class MyCreationActivity extends Activity {

    ImageView backButton, emptyImage;
    ArrayList<String> imagePaths;
    Gallery gallery;
    private Bitmap selectedBitmap;
    CreationGridAdapter galleryAdapter;
    ImageView offlineBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        offlineBanner = (ImageView) findViewById(R.id.offline_banner);
        PhotoAdsHelper.loadNativeAd(this, (LinearLayout) findViewById(R.id.native_ad_container));
        backButton = (ImageView) findViewById(R.id.imgback_creation);
        emptyImage = (ImageView) findViewById(R.id.img_mycreation);
        imagePaths = new ArrayList<String>();
        gallery = (Gallery) findViewById(R.id.grv_mycreation);
        galleryAdapter = new CreationGridAdapter(MyCreationActivity.this, R.layout.grid_mycreation_gridadpater, imagePaths);
        galleryAdapter.notifyDataSetChanged();
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getApplicationContext(), Share_activity.class);
                // The whole file is decoded at full size when the item is tapped.
                selectedBitmap = BitmapFactory.decodeFile(imagePaths.get(position));
                // Share_activity reads the bitmap from previewBitmap and the file path from
                // sharePath.
                PhotoAdsHelper.previewBitmap = selectedBitmap;
                PhotoAdsHelper.sharePath = imagePaths.get(position);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/" + PhotoAdsHelper.appTitle);
            // mkdirs creates the folder on first run so listing it has something to read.
            myDir.mkdirs();
            File[] files = myDir.listFiles();
            // If listFiles returns null, the resulting exception is caught and the list stays
            // empty, which shows the placeholder below.
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory()) {
                    galleryAdapter.add(files[i].getAbsolutePath());

                }
            }
        } catch (Exception e) {
        }

        // Checked after loading so the placeholder matches the final list.
        if (imagePaths.isEmpty())
            emptyImage.setVisibility(View.VISIBLE);
        else
            emptyImage.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends a broadcast with the "ACTION_CLOSE" action before closing this screen.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
            }
        });
    }
}
