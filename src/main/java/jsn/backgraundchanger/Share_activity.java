/*
 * Shows the saved picture and, on a tap of the share button, offers its file to any app that takes
 * images; sharePath is read at each tap, not when the screen is created.
 */
package jsn.backgraundchanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import unnamed.PhotoAdsHelper;

/**
 * Shows a saved picture (PhotoAdsHelper.previewBitmap) and shares its file
 * (PhotoAdsHelper.sharePath).
 */
public class Share_activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.img_share)).setImageBitmap(PhotoAdsHelper.previewBitmap);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // getUriForFile turns the path into a content: Uri under this package's provider
                // authority, and throws IllegalArgumentException if the file lies outside the
                // directories that provider is set up to share.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Share_activity.this,
                        getPackageName() + ".fileprovider", new File(PhotoAdsHelper.sharePath)));
                // Without this grant the chosen app could not open the Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
