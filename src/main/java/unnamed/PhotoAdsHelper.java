package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

/**
 * Hands pictures and paths from one screen to the next through static fields, and loads the
 * ads that the screens show.
 */
public class PhotoAdsHelper {
    /** The folder under external storage that saved pictures go to. */
    public static String appTitle = "Background Changer";
    /** The path of the photo picked in the gallery. */
    public static String pickedImagePath;
    public static Bitmap foregroundBitmap;
    public static Bitmap backgroundBitmap;
    public static Bitmap resultBitmap;
    /** The picture and file path that Share_activity shows and shares. */
    public static Bitmap previewBitmap;
    public static String sharePath;
    public static String shareUrl;
    public static Uri photoUri;
    public static boolean adsLoaded = false;
    public static boolean isBackgroundSet = false;
    public static AdView bannerAd;
    public static InterstitialAd adMobInterstitial;
    public static String admobNativeUnitId = "native_editor";

    private static final String BANNER_PLACEMENT_ID = "banner_facebook";
    private static final String ADMOB_BANNER_UNIT_ID = "banner_admob";
    private static final String NATIVE_PLACEMENT_ID = "native_creations";

    public static void loadFacebookBanner(Activity activity, ViewGroup container) {
        loadBanner(activity, container, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
    }

    public static void loadAdMobBanner(Activity activity, ViewGroup container) {
        loadBanner(activity, container, ADMOB_BANNER_UNIT_ID, AdSize.BANNER_HEIGHT_50);
    }

    public static void loadNativeAd(Activity activity, ViewGroup container) {
        loadBanner(activity, container, NATIVE_PLACEMENT_ID, AdSize.RECTANGLE_HEIGHT_250);
    }

    private static void loadBanner(Activity activity, ViewGroup container, String placementId, AdSize size) {
        bannerAd = new AdView(activity, placementId, size);
        container.addView(bannerAd);
        bannerAd.loadAd();
    }

    /**
     * Starts loading a full-screen ad. The activity hears of it when it is an
     * InterstitialAdListener; adMobInterstitial stays set either way.
     */
    public static void showAdMobInterstitial(Activity activity, String unitId) {
        adMobInterstitial = new InterstitialAd(activity, unitId);
        if (activity instanceof InterstitialAdListener) {
            adMobInterstitial.setAdListener((InterstitialAdListener) activity);
        }
        adMobInterstitial.loadAd();
    }

    /**
     * The file paths of the phone's photos, newest first. An empty list when the media store
     * gives no answer.
     */
    public static ArrayList<String> queryGalleryImagePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return paths;
        }
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
        return paths;
    }
}
