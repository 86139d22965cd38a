/*
 * Lets the user place a foreground bitmap over a chosen background, adjust it, add text items and
 * export the result as a PNG. onCreate reads the foreground from PhotoAdsHelper.backgroundBitmap
 * and reads the drawable ids and start position from the intent, then routes every toolbar tap
 * through onClick. The brightness, tint and saturation sliders all write into the one shared
 * colorMatrix, so each change keeps the entries the others wrote, except where they overlap. Text
 * items come in through TextCallback and are tracked by id in addedViewIds so hideItemControls can
 * reach them. Done captures canvasFrame, trims its transparent border, writes the file, publishes
 * it through PhotoAdsHelper statics and opens Share_activity.
 */
package jsn.backgraundchanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.ColorPickerDialog;
import unnamed.ControlledItemView;
import unnamed.FontUtils;
import unnamed.FrameAdapter;
import unnamed.ImageLoader;
import unnamed.PhotoAdsHelper;
import unnamed.TextDialog;
import unnamed.TextItemView;
import unnamed.TransformTouchListener;

public class BackgroundChangeActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, InterstitialAdListener {
	/**
	 * Gallery path waiting to be shown. It is static, so it outlives this instance; loadBackground
	 * prefers it over any drawable id and clears it after use.
	 */
	public static String selectedImagePath;
	LinearLayout backgroundPanel;
	private LinearLayout effectButton;
	private LinearLayout glButton;
	private LinearLayout backgroundButton;
	private LinearLayout mirrorButton;
	private LinearLayout opacityButton;
	private LinearLayout textButton;
	private LinearLayout brightnessPanel;
	private SeekBar brightnessSeekBar;
	private SeekBar colorSeekBar;
	private SeekBar saturationSeekBar;
	private boolean hasPendingChange = false;
	private SeekBar opacitySeekBar;
	private ImageView closeBrightnessButton;
	private ImageView backButton;
	private ImageView doneButton;
	private FrameLayout canvasFrame;
	private ImageView backgroundImage;
	private ImageView foregroundImage;
	private static Boolean isFirstLaunch = false;
	private HorizontalListView backgroundList;
	private TextView saturationValue;
	private TextView colorValue;
	private TextView titleView;
	private TextView brightnessValue;
	private FrameAdapter backgroundAdapter;
	private InterstitialAd interstitialAd;

	/**
	 * Id of the most recently added text view, made non-negative in onTextAdded.
	 */
	private int randomId;

	/**
	 * Receives results from TextDialog. A finished text becomes a new view on the canvas, and a
	 * colour request goes through a picker and back into a fresh TextDialog.
	 */
	TextCallback textListener = new TextCallback() {
		@Override
		public void onTextAdded(String text, int color, String font, String alignment) {
			TextItemView textView = new TextItemView(BackgroundChangeActivity.this);
			textView.setText(text);
			canvasFrame.addView(textView);
			textView.setColor(color);
			textView.setFont(font);
			// Random ints can be negative. Subtracting twice a negative value flips its sign, so
			// -7 becomes -7 - 2 * (-7) = 7.
			randomId = new Random().nextInt();

			if (randomId < 0)
				randomId -= 2 * randomId;
			textView.setId(randomId);
			// The id is recorded so that hideItemControls can find the view later; the call that
			// follows hides the handles of every recorded item, including this new one.
			addedViewIds.add(randomId);
			hideItemControls();
		}

		@Override
		public void onPickColor(final String text, final String font) {
			ColorPickerDialog colorPicker = new ColorPickerDialog(BackgroundChangeActivity.this, Color.parseColor("#4488CC"), new ColorPickerDialog.ColorPickerListener() {

				// Cancelling still reopens the text dialog, with the default colour, so the typed
				// text and font are kept.
				@Override
				public void onCancel(ColorPickerDialog dialog) {
					(new TextDialog(BackgroundChangeActivity.this, textListener, Color.parseColor("#4488CC"), text, font)).show();
				}

				// The picked colour goes into a new TextDialog together with the same text and
				// font.
				@Override
				public void onOk(ColorPickerDialog dialog, int color) {
					(new TextDialog(BackgroundChangeActivity.this, textListener, color, text, font)).show();
				}
			});
			colorPicker.show();
		}

	};
	private boolean hasAdShown = false;
	/**
	 * Last exported image, set by cropAndSave and public static so other screens can read it.
	 */
	public static Bitmap processedBitmap;
	/**
	 * A 4x5 row-major colour matrix that starts as the identity. Index 0 scales red, indexes 4, 9
	 * and 14 are the red, green and blue offsets, and 0-2, 5-7 and 10-12 form the RGB block that
	 * saturation replaces.
	 */
	public float[] colorMatrix = { 1, 0, 0, 0, 0,
			0, 1, 0, 0, 0,
			0, 0, 1, 0, 0,
			0, 0, 0, 1, 0 };
	/**
	 * Drawable ids from the intent extra "arr", shown in the background strip and indexed by list
	 * position.
	 */
	int[] backgroundIds;
	Bitmap sourceBitmap;
	int selectedPosition;
	/**
	 * True means the next ll_Bg tap shows the background panel, and false means it hides it.
	 * Opening either panel resets the other panel's flag to true.
	 */
	Boolean backgroundPanelOpen = true;
	Boolean opacityPanelOpen = true;
	/**
	 * True means the foreground is not flipped, so the next mirror tap rotates it to 180.
	 */
	Boolean mirrored = true;
	LinearLayout opacityLayout;

	public interface TextCallback {
		void onTextAdded(String text, int color, String font, String alignment);
		void onPickColor(String text, String font);
	}

	ArrayList<Integer> addedViewIds = new ArrayList<Integer>();
	private String pickedPath;


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_Bg:
				if (backgroundPanelOpen) {
					backgroundPanel.setVisibility(View.VISIBLE);
					opacityLayout.setVisibility(View.GONE);
					backgroundPanelOpen = false;
					opacityPanelOpen = true;
				} else {
					backgroundPanel.setVisibility(View.GONE);
					backgroundPanelOpen = true;
					opacityPanelOpen = true;
				}
				break;
			case R.id.ll_Set_Opacity:
				if (opacityPanelOpen) {
					backgroundPanelOpen = true;
					opacityLayout.setVisibility(View.VISIBLE);
					backgroundPanel.setVisibility(View.GONE);
					opacityPanelOpen = false;
				} else {
					opacityLayout.setVisibility(View.GONE);
					opacityPanelOpen = true;
					backgroundPanelOpen = true;
				}
				break;
			case R.id.ll_Mirror:
				// A new TransformTouchListener replaces the old one on every mirror toggle.
				foregroundImage.setOnTouchListener(new TransformTouchListener());
				if (mirrored) {
					// A 180 degree turn about the Y axis flips the image horizontally; 360 looks
					// the same as 0.
					foregroundImage.setRotationY(180);
					mirrored = false;
				} else {
					foregroundImage.setRotationY(360);
					mirrored = true;
				}
				break;
			case R.id.ll_Effect:
				// Opens the effects panel and hides the other two without changing their flags, so
				// the next ll_Bg or ll_Set_Opacity tap acts on the flag as it stood.
				brightnessPanel.setVisibility(View.VISIBLE);
				backgroundPanel.setVisibility(View.GONE);
				opacityLayout.setVisibility(View.GONE);
				break;
			case R.id.ll_Text:
				hideItemControls();
				(new TextDialog(BackgroundChangeActivity.this, "", textListener)).show();
				break;

			case R.id.ll_Gl:
				openGallery();
				break;
			case R.id.iv_Back:
				finish();
				break;
			case R.id.iv_Done:
				// Handles are hidden before the capture so they do not appear in the saved image.
				hideItemControls();
				cropAndSave();

				// saveBitmap has already started Share_activity by this point, unless the save failed.
				if (PhotoAdsHelper.adMobInterstitial.isAdLoaded()) {
					PhotoAdsHelper.adMobInterstitial.show();
				}

				break;
			default:
				break;
		}
	}



	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// If a gallery path is still pending, loadBackground shows that path instead of the tapped
		// drawable.
		loadBackground(backgroundIds[position]);
		selectedImagePath = null;
	}

	/**
	 * The capture runs first, so processedBitmap holds exactly the bitmap that saveBitmap writes.
	 */
	private void cropAndSave() {
		processedBitmap = captureCroppedBitmap();
		saveBitmap(processedBitmap);
	}

	/**
	 * Copies the frame's drawing cache and trims the fully transparent border. left and top hold
	 * the smallest x and y of any non-transparent pixel. right and bottom hold w - 1 - x and
	 * h - 1 - y for the farthest one, so with w = 100 and the last opaque column at x = 89, right
	 * is 10. A fully transparent capture leaves left = right = w, which gives a negative width that
	 * Bitmap.createBitmap rejects with an exception.
	 */
	private Bitmap captureCroppedBitmap() {
		// The drawing cache has to be on to get a snapshot of the frame. It is switched off again
		// once Bitmap.createBitmap has produced the working bitmap.
		canvasFrame.setDrawingCacheEnabled(true);
		Bitmap croppedBitmap = Bitmap.createBitmap(canvasFrame.getDrawingCache());
		// Bitmap.setConfig exists only from KitKat on; older devices keep the cache's own
		// configuration.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			croppedBitmap.setConfig(Bitmap.Config.ARGB_8888);
		canvasFrame.setDrawingCacheEnabled(false);
		// The entire image
		int h = croppedBitmap.getHeight();
		int w = croppedBitmap.getWidth();
		int left = w, right = w, top = h, bottom = h;
		// Find the bounds of the non-transparent pixels
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				int pixel = croppedBitmap.getPixel(x, y);
				if (pixel != Color.TRANSPARENT) {
					if (x < left)
						left = x;
					if (w - 1 - x < right)
						right = w - 1 - x;
					if (y < top)
						top = y;
					if (h - 1 - y < bottom)
						bottom = h - 1 - y;
				}
			}
		}
		return Bitmap.createBitmap(croppedBitmap, left, top, w - left - right, h - top - bottom);

	}

	/**
	 * Writes bitmap as a PNG into a folder named after PhotoAdsHelper.appTitle in external
	 * storage. The PhotoAdsHelper bitmap and path fields are set before the write, so they hold
	 * these values even when saving fails.
	 */
	private void saveBitmap(Bitmap bitmap) {
		PhotoAdsHelper.resultBitmap = bitmap;
		PhotoAdsHelper.previewBitmap = bitmap;
		String fullPath = Environment.getExternalStorageDirectory()
				.toString();
		File myDir = new File(fullPath + "/" + PhotoAdsHelper.appTitle);
		myDir.mkdirs();
		// The name carries the current time in milliseconds, so the exists-and-delete check only
		// matters when two saves fall in the same millisecond.
		File file = new File(myDir, "BG " + System.currentTimeMillis() + ".png");
		PhotoAdsHelper.shareUrl = file.getPath();
		PhotoAdsHelper.sharePath = PhotoAdsHelper.shareUrl;
		// This first holds the URI parsed from the plain path; after a successful save it is
		// replaced by a file URI.
		PhotoAdsHelper.photoUri = Uri.parse(PhotoAdsHelper.shareUrl);

		if (file.exists())
			file.delete();

		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// Create a new FileOutputStream
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless and ignores the quality argument. false means the data was not written.
			boolean written = PhotoAdsHelper.resultBitmap.compress(Bitmap.CompressFormat.PNG, 80, out);

			out.close();
			if (!written)
				throw new IOException("Could not write " + file);
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing half written is left, and the share screen does not open.
			file.delete();
			Toast.makeText(getApplicationContext(), "Saving failed", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();

		// The media scanner broadcast lets gallery apps pick up the new file.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		PhotoAdsHelper.photoUri = Uri.fromFile(new File(PhotoAdsHelper.shareUrl));
		mediaScanIntent.setData(PhotoAdsHelper.photoUri);
		BackgroundChangeActivity.this.sendBroadcast(mediaScanIntent);

		Intent openNextActivity = new Intent(this, Share_activity.class);
		// CLEAR_TOP reuses an existing Share_activity in the task and removes the activities above
		// it.
		openNextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(openNextActivity);
	}

	/**
	 * Request code 5 is matched in onActivityResult.
	 */
	private void openGallery() {
		Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(pickPhoto, 5);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the background as it was.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 5:
					Uri pickedUri = data.getData();
					pickedPath = FontUtils.getPath(this, pickedUri);
					// Removes each "file:/" substring, so "file:/storage/a.jpg" becomes
					// "storage/a.jpg".
					selectedImagePath = pickedPath.replace("file:/", "");


					// The id is not read here, because selectedImagePath was just set and
					// loadBackground takes the path branch.
					loadBackground(0);
					break;
			}
		}
	}

	/**
	 * A pending gallery path wins over the drawable id and is cleared once used, so the next call
	 * falls back to the id. A null id with no path changes nothing.
	 */
	private void loadBackground(Integer drawableId) {
		backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
		if (selectedImagePath != null) {
			ImageLoader.with(this)
					.load(selectedImagePath)
					.centerCrop()
					.into(backgroundImage);
			selectedImagePath = null;
		} else if (drawableId != null) {
			backgroundImage.setImageDrawable(getResources().getDrawable(drawableId));
		}
	}

	/**
	 * Looks up each recorded id inside canvasFrame. A view that is no longer there gives null,
	 * which neither instanceof test matches, so it is skipped.
	 */
	private void hideItemControls() {
		for (int i = 0; i < addedViewIds.size(); i++) {
			View view = canvasFrame.findViewById(addedViewIds.get(i));
			if (view instanceof ControlledItemView) {
				((ControlledItemView) view).setControlItemsHidden(true);
			}
			if (view instanceof TextItemView) {
				((TextItemView) view).setControlItemsHidden(true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_background_change);

		// load the ads
		PhotoAdsHelper.loadFacebookBanner(this, (RelativeLayout)findViewById(R.id.adViewContainer_Banner));
		PhotoAdsHelper.showAdMobInterstitial(this, PhotoAdsHelper.admobNativeUnitId);

		sourceBitmap = PhotoAdsHelper.backgroundBitmap;
		// Both extras must be present, because backgroundIds[selectedPosition] is read below
		// without a check.
		backgroundIds = getIntent().getIntArrayExtra("arr");
		selectedPosition = getIntent().getIntExtra("pos", 0);
		canvasFrame = (FrameLayout) findViewById(R.id.main_frm);
		// Tapping empty canvas, the foreground or the background hides the item handles.
		canvasFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideItemControls();
			}
		});
		foregroundImage = (ImageView) findViewById(R.id.iv_Foreground_Image);
		foregroundImage.setImageBitmap(sourceBitmap);
		// initialize touch listener
		foregroundImage.setOnTouchListener(new TransformTouchListener());
		backgroundImage = (ImageView) findViewById(R.id.iv_Background);
		backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
		foregroundImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideItemControls();
			}
		});
		backgroundImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideItemControls();
			}
		});

		// selectedImagePath is static, so a path left over from elsewhere is shown here instead of
		// this drawable.
		loadBackground(backgroundIds[selectedPosition]);
		titleView = (TextView) findViewById(R.id.tv_Title);
		titleView.setText("Editing");
		backButton = (ImageView) findViewById(R.id.iv_Back);
		backButton.setOnClickListener(this);
		doneButton = (ImageView) findViewById(R.id.iv_Done);
		doneButton.setOnClickListener(this);

		backgroundPanel = (LinearLayout) findViewById(R.id.ll_Select_Background);
		backgroundPanel.setVisibility(View.VISIBLE);
		backgroundButton = (LinearLayout) findViewById(R.id.ll_Bg);
		backgroundButton.setOnClickListener(this);
		mirrorButton = (LinearLayout) findViewById(R.id.ll_Mirror);
		mirrorButton.setOnClickListener(this);
		effectButton = (LinearLayout) findViewById(R.id.ll_Effect);
		effectButton.setOnClickListener(this);
		opacityButton = (LinearLayout) findViewById(R.id.ll_Set_Opacity);
		opacityButton.setOnClickListener(this);
		textButton = (LinearLayout) findViewById(R.id.ll_Text);
		textButton.setOnClickListener(this);
		glButton = (LinearLayout) findViewById(R.id.ll_Gl);
		glButton.setOnClickListener(this);

		backgroundList = (HorizontalListView) findViewById(R.id.grid_Background);
		backgroundAdapter = new FrameAdapter(this, backgroundIds);
		backgroundList.setAdapter(backgroundAdapter);
		backgroundList.setOnItemClickListener(this);

		opacityLayout = (LinearLayout) findViewById(R.id.ll_Opacity);
		opacityLayout.setVisibility(View.GONE);
		opacitySeekBar = (SeekBar) findViewById(R.id.sb_Opacity);
		opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// progress * 2.5 maps slider 100 to alpha 250 out of the 0-255 range that
				// setAlpha(int) takes.
				foregroundImage.setAlpha((int) (progress * 2.5));
			}
		});
		// Starts the slider at 100, which the listener maps to alpha 250.
		opacitySeekBar.setProgress(100);

		brightnessPanel = (LinearLayout) findViewById(R.id.brightness);
		brightnessSeekBar = (SeekBar) findViewById(R.id.seek_brightness);
		colorSeekBar = (SeekBar) findViewById(R.id.seek_color);
		saturationSeekBar = (SeekBar) findViewById(R.id.seek_saturation);
		brightnessValue = (TextView) findViewById(R.id.tv_brightness);
		saturationValue = (TextView) findViewById(R.id.tv_saturation);
		colorValue = (TextView) findViewById(R.id.tv_color);
		closeBrightnessButton = (ImageView) findViewById(R.id.iv_close_brightness);

		brightnessPanel.setVisibility(View.GONE);
		// Tapping the panel itself keeps it open and hides the item handles.
		brightnessPanel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideItemControls();
				brightnessPanel.setVisibility(View.VISIBLE);
			}
		});
		brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Slider 190 becomes 290, and applyBrightness turns that into an offset of +35 on
				// each channel. Slider 0 gives an offset of -155.
				applyBrightness(foregroundImage, progress + 100);
				// The label maps the slider to -50..50: 190 / 380 * 100 - 50 = 0, and 380 shows
				// 50.
				if (progress == 190)
					brightnessValue.setText("0");
				else if (progress > 190)
					brightnessValue.setText(((int) ((float) progress / 380 * 100) - 50) + "");
				else
					brightnessValue.setText(((int) ((float) progress / 380 * 100) - 50) + "");
			}
		});

		colorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Slider 255 sets the red factor to 1.0, and 510 sets it to 2.0.
				applyColorTint(foregroundImage, progress);
				// The label is progress / 510 * 100 - 50, so 255 shows 0 and 510 shows 50.
				if (progress == 255)
					colorValue.setText("0");
				else if (progress > 255)
					colorValue.setText(((int) ((float) progress / 510 * 100) - 50) + "");
				else
					colorValue.setText(((int) ((float) progress / 510 * 100) - 50) + "");
			}
		});

		saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Slider 11 reaches applySaturation as 1, the saturation that leaves colours
				// unchanged.
				applySaturation(foregroundImage, progress);
				// The label is progress / 22 * 100 - 50, so 11 shows 0 and 22 shows 50.
				if (progress == 11)
					saturationValue.setText("0");
				else if (progress > 11)
					saturationValue.setText(((int) ((float) progress / 22 * 100) - 50) + "");
				else
					saturationValue.setText(((int) ((float) progress / 22 * 100) - 50) + "");
			}
		});

		closeBrightnessButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				brightnessPanel.setVisibility(View.GONE);
			}
		});

		hideItemControls();
	}

	/**
	 * Scales only the red channel by tintColor / 255, so 0 removes red. Saturation also writes
	 * index 0, so whichever slider moved last decides red.
	 */
	private void applyColorTint(ImageView imageView, int tintColor) {
		colorMatrix[0] = tintColor / (float) 255;
		imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
	}

	/**
	 * Puts the same offset into the R, G and B offset entries. An input of 255 means no change,
	 * and 290 adds 35 to each channel.
	 */
	private void applyBrightness(ImageView imageView, int brightnessValue) {
		float value = brightnessValue - 255;
		colorMatrix[4] = value;
		colorMatrix[9] = value;
		colorMatrix[14] = value;
		imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
	}

	/**
	 * ColorMatrix.setSaturation(1) is the identity and 0 is grayscale, so slider 10 gives
	 * grayscale and 11 leaves colours as they are. Only the 3x3 RGB block is copied, which keeps
	 * the brightness offsets and the alpha row.
	 */
	private void applySaturation(ImageView imageView, int saturationValue) {
		float value = saturationValue - 10;
		Log.d("colorvalue:", value + " >> " + saturationValue);
		ColorMatrix colorMatrix2 = new ColorMatrix();
		colorMatrix2.setSaturation(value);
		Log.d("saturaion >>", Arrays.toString(colorMatrix2.getArray()));
		float[] array = colorMatrix2.getArray();
		colorMatrix[0] = array[0];
		colorMatrix[1] = array[1];
		colorMatrix[2] = array[2];
		colorMatrix[5] = array[5];
		colorMatrix[6] = array[6];
		colorMatrix[7] = array[7];
		colorMatrix[10] = array[10];
		colorMatrix[11] = array[11];
		colorMatrix[12] = array[12];
		imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {


	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}


	/**
	 * PhotoAdsHelper.bannerAd is static, so this destroys whichever banner is stored there at this
	 * moment, before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {

		if (PhotoAdsHelper.bannerAd != null)
			PhotoAdsHelper.bannerAd.destroy();

		super.onDestroy();
	}

}
