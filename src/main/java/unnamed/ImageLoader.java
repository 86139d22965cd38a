/*
 * Builds a one-use loader: with() makes it, load() and the option setters record what to show and
 * how, and into() does the work. File paths and file: or content: URIs are read and decoded on the
 * calling thread, while http(s) addresses are read on a new thread and the bitmap is posted back
 * through mainHandler. When the options are set, decode() shrinks by a power of two towards the
 * view's size and turns the picture upright by its EXIF orientation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture into an ImageView: a file path, a file: or content: URI, an http(s) address
 * (fetched off the main thread) or a drawable resource.
 */
public class ImageLoader {
    /**
     * Tied to the main looper, so posted results run on the UI thread, the only one allowed to
     * touch the ImageView.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private String source;
    private int resourceId;
    private boolean centerCrop;
    private boolean transform;
    private boolean options;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String source) {
        this.source = source;
        return this;
    }

    public ImageLoader load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /** The picture fills the view, cut evenly at the sides that overflow. */
    public ImageLoader centerCrop() {
        centerCrop = true;
        return this;
    }

    /** Turns a photo upright as its EXIF orientation says. */
    public ImageLoader applyTransform() {
        transform = true;
        return this;
    }

    /** Decodes at no more than the view's size (the screen's while the view has none). */
    public ImageLoader applyOptions() {
        options = true;
        return this;
    }

    public void into(final ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A string source wins over load(int); resourceId is used only when no string was given,
        // or null was.
        if (source == null) {
            view.setImageResource(resourceId);
            return;
        }
        final int[] size = targetSize(view);
        // Everything that is not http(s) is read and decoded here, on the caller's thread, before
        // into() returns.
        if (!source.startsWith("http:") && !source.startsWith("https:")) {
            view.setImageBitmap(decode(read(source), size));
            return;
        }
        // A recycled list row may be given another address before this one arrives.
        view.setTag(source);
        // Fixes the address for the thread, even if this loader is given another source
        // afterwards.
        final String address = source;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(read(address), size);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the address last set on this view is shown, so an older download
                        // that finishes later is dropped; a failed read still sets a null bitmap.
                        if (address.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Only explicit pixel sizes count; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 fall back to the
     * screen's size in pixels.
     */
    private int[] targetSize(ImageView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width > 0 && params.height > 0) {
            return new int[]{params.width, params.height};
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** The whole file or download, or null when it can't be read. */
    private byte[] read(String address) {
        try {
            InputStream in;
            if (address.startsWith("http:") || address.startsWith("https:")) {
                in = new URL(address).openStream();
            } else if (address.startsWith("content:")) {
                in = context.getContentResolver().openInputStream(Uri.parse(address));
            } else {
                in = new FileInputStream(address.startsWith("file:") ? Uri.parse(address).getPath() : address);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            // Any IOException from opening or reading gives null, which decode() passes on as a
            // null bitmap.
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(byte[] data, int[] size) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (options) {
            // Halves the picture while both sides stay at least the target's size.
            decodeOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are decoded.
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int sampleSize = 1;
            // For a 4000x3000 photo and a 500x500 target, 2000x1500 and 1000x750 both fit but
            // 500x375 does not, so sampleSize stops at 4 and a 1000x750 bitmap is decoded; for a
            // 1080x1920 target the first halving already gives 1500 < 1920, so sampleSize stays 1.
            while (decodeOptions.outWidth / (sampleSize * 2) >= size[0]
                    && decodeOptions.outHeight / (sampleSize * 2) >= size[1]) {
                sampleSize *= 2;
            }
            // A fresh Options object, so the real decode is not bounds-only.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        if (!transform || bitmap == null) {
            return bitmap;
        }
        try {
            // The orientation is read from the original bytes, because the decoded bitmap holds no
            // EXIF data.
            int orientation = new ExifInterface(new ByteArrayInputStream(data))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            } else {
                return bitmap;
            }
            // A new bitmap is drawn through the rotation; at 90 and 270 its width and height swap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // An unreadable EXIF block keeps the unrotated bitmap instead of failing the load.
            return bitmap;
        }
    }
}
