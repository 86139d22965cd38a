package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import jsn.backgraundchanger.ImageCutActivity;
import jsn.backgraundchanger.R;

/**
 * Scratch View
 */
@SuppressLint("Recycle")
public class ScratchView extends SurfaceView implements SurfaceHolder.Callback{

	/**
	 * strokes and strokeWidths are parallel lists: strokeWidths.get(i) is the erase width for
	 * strokes.get(i). Every add or remove must touch both, or onDraw pairs paths with the wrong
	 * widths.
	 */
	private ArrayList<Path> strokes;
	private ArrayList<Integer> strokeWidths;


	private float lastX;
	private float lastY;

	private Path currentPath;

	private Canvas scratchCanvas;
	private Paint erasePaint;

	private Bitmap scratchBitmap;
	private Drawable scratchDrawable;
	private Matrix scratchMatrix;
	private Paint scratchPaint;
	private Paint cursorPaint;
	private Paint dotPaint;
	private int overlayColor;
	private boolean scratchable = true;
	private int revealSize = 30;
	private ScratchCallback scratchCallback;
	
	float touchX = 0f;
	float touchY = 0f;
	float cursorX = 200f;
	float cursorY = 200f;
	float dotX = 200f;
	float dotY = 220f;
	boolean isRevealing = false;
	boolean isFinished = false;
	int scrollOffset = 100;
	private ScratchThread scratchThread;
	private Bitmap maskBitmap;
	private Canvas maskCanvas;
	/**
	 * Stacks for undo and redo, last in first out. They must stay the same length as each other,
	 * like strokes and strokeWidths.
	 */
	private ArrayList<Path> undoneStrokes = new ArrayList<Path>();
	private ArrayList<Integer> undoneStrokeWidths = new ArrayList<Integer>();
	private final int defaultColor = Color.DKGRAY;

	public ScratchView(Context context) {
		super(context);
		// Initialize strokes
		strokes = new ArrayList<Path>();
		strokeWidths = new ArrayList<Integer>();

		initAttributes(context, null);
	}
	/**
	 * initiate a stroke
	 */
	private void startStroke(float x, float y) {
		
		undoneStrokes.clear();
		currentPath.reset();
		currentPath.moveTo(x, y);
		lastX = x;
		lastY = y;
	}

	/**
	 * extend the stroke to a points
	 */
	private void extendStroke(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		// A move of under 4 px on both axes is dropped, so jitter adds no segments. lastX/lastY
		// stay at the last accepted point, so small moves add up until one passes the threshold.
		if (dx >= 4 || dy >= 4) {
			// The previous point is the control point and the midpoint is the end point, which
			// smooths the line. Example: last (10,10), new (20,14) gives control (10,10) and end
			// (15,12).
			currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}

	/**
	 * notify progress
	 */
	private void notifyProgress() {
		if (scratchCallback != null) {
			scratchCallback.onScratched(getScratchedRatio());
		}
	}

	/**
	 * finish a stroke
	 */
	private void finishStroke() {
		currentPath.lineTo(lastX, lastY);
		scratchCanvas.drawPath(currentPath, erasePaint);
		// A fresh Path is needed because the finished one is still held in strokes. Resetting it
		// in the next startStroke would wipe the stored stroke.
		currentPath = new Path();
	}

	/**
	 * initialize style
	 * 
	 * @param context
	 * @param attrs
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		overlayColor = defaultColor;
		// attrs is null from the one-argument constructor. Only overlayColor, scratchable and
		// scratchDrawable are read below; anything else keeps the field defaults.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.WScratchView, 0, 0);
		cursorPaint = new Paint();
		cursorPaint.setColor(Color.BLACK);
		cursorPaint.setStyle(Paint.Style.STROKE);
		cursorPaint.setStrokeWidth(2);

		dotPaint = new Paint();
		dotPaint.setColor(Color.BLACK);
		dotPaint.setStyle(Paint.Style.FILL);

		final int N = typedArray.getIndexCount();
		for (int i = 0; i < N; i++) {
			int attr = typedArray.getIndex(i);
			switch (attr) {
			case R.styleable.WScratchView_overlayColor:
				// overlay color
				overlayColor = typedArray.getColor(attr, defaultColor);
				break;

			case R.styleable.WScratchView_scratchable:
				// scratchable
				scratchable = typedArray.getBoolean(attr, true);
				break;

			case R.styleable.WScratchView_scratchDrawable:
				// scratch drawable
				scratchDrawable = typedArray.getDrawable(attr);
				break;

			}
		}
		// Together with the TRANSPARENT format, this lets whatever is beneath the surface show
		// through pixels cleared by erasePaint.
		setZOrderOnTop(true);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.TRANSPARENT);

		erasePaint = new Paint();
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		erasePaint.setStyle(Paint.Style.STROKE);
		erasePaint.setStrokeCap(Paint.Cap.ROUND);
		erasePaint.setStrokeJoin(Paint.Join.ROUND);
		// revealSize is the radius of the cursor circle, so the stroke is twice as wide. The
		// default 30 gives a 60 px stroke.
		erasePaint.setStrokeWidth(revealSize * 2);
		scratchCanvas = new Canvas();
		currentPath = new Path();

		if (null != scratchDrawable) {
			// The drawable must be a BitmapDrawable; any other type fails this cast with
			// ClassCastException.
			scratchBitmap = ((BitmapDrawable) scratchDrawable).getBitmap();
		}

		scratchPaint = new Paint();
		scratchPaint.setAntiAlias(true);
		scratchPaint.setFilterBitmap(true);
		scratchPaint.setDither(true);
	}

	/**
	 * whether the view is scratchable
	 * 
	 * @param scratchable
	 */
	public void setScratchable(boolean scratchable) {
		this.scratchable = scratchable;
	}

	public void setAntiAlias(boolean antiAlias) {

	}

	/**
	 * set overlay color
	 */
	public void setOverlayColor(int overlayColor) {
		this.overlayColor = overlayColor;
	}

	/**
	 * set scratch callback
	 */
	public void setOnScratchCallback(ScratchCallback callback) {
		scratchCallback = callback;
	}

	/**
	 * set the size should be revealed
	 */
	public void setRevealSize(int size) {
		revealSize = size;
	}

	/**
	 * set the scratch paint bitmap
	 */
	public void setScratchBitmap(Bitmap paint) {
		this.scratchBitmap = paint;
	}

	/**
	 * set the scratch paint drawable
	 */
	public void setScratchDrawable(Drawable paint) {
		this.scratchDrawable = paint;
		if (null != scratchDrawable) {
			scratchBitmap = ((BitmapDrawable) scratchDrawable).getBitmap();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Scale the scratchBitmap
		if (scratchBitmap != null) {

			// The scale is worked out once from the first canvas and then cached. A later
			// setScratchBitmap or size change reuses it. Scaling is not uniform: a 500x250 bitmap
			// on a 1000x1000 canvas gives sx 2 and sy 4.
			if (scratchMatrix == null) {
				float sx = (float) canvas.getWidth()/ (float) scratchBitmap.getWidth();
				float sy = (float) canvas.getHeight() / (float) scratchBitmap.getHeight();
				scratchMatrix = new Matrix();
				scratchMatrix.postScale(sx, sy);
			}

			canvas.drawBitmap(scratchBitmap, scratchMatrix, scratchPaint);
		} else {
			canvas.drawColor(overlayColor);
		}

		// Erase all strokes
		for (int i = 0; i < strokes.size(); i++) {
			erasePaint.setStrokeWidth(strokeWidths.get(i));
			canvas.drawPath(strokes.get(i), erasePaint);
		}

		// Erase the current stroke
		canvas.drawPath(currentPath, erasePaint);
		// The circle is drawn scrollOffset above the finger, the same shift applied to touchY, so
		// it sits where erasing happens. Its radius is half the erase width.
		canvas.drawCircle(cursorX, cursorY-scrollOffset, revealSize, cursorPaint);
		canvas.drawCircle(dotX, dotY, 10, dotPaint);

	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// This locks the same holder the render loop locks while drawing, so stroke lists are not
		// changed in the middle of a frame. It needs surfaceCreated to have run first, since that
		// is where scratchThread is set.
		synchronized (scratchThread.getHolder()) {

			// When not scratchable, events are still consumed, so nothing under the view receives
			// them.
			if (!scratchable) {
				return true;
			}

			touchX = event.getX();
			// Erasing happens scrollOffset pixels above the finger (100 by default).
			// cursorX/cursorY keep the raw position.
			touchY = event.getY()-scrollOffset;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// add the width to strokeWidths
				strokeWidths.add(revealSize * 2);
				// Reset the path
				currentPath = new Path();

				// start point
				startStroke(touchX, touchY);

				// add path to strokes
				strokes.add(currentPath);

				// for draw a circle
				cursorX = event.getX();
				cursorY = event.getY();
				dotX = event.getX();
				dotY = event.getY();

				invalidate();

				break;
			case MotionEvent.ACTION_MOVE:

				// extend the current stroke
				extendStroke(touchX, touchY);
				cursorX = event.getX();
				cursorY = event.getY();
				dotX = event.getX();
				dotY = event.getY();
				invalidate();
				// This runs on every move event. Each call redraws the whole view into maskBitmap
				// and samples it.
				notifyProgress();
				break;
			// There is no invalidate here; the render loop redraws the surface on its own.
			case MotionEvent.ACTION_UP:
				
				// finish a stroke
				finishStroke();
				break;
			}
		}// end of synchronized
		return true;

	}

	/**
	 * clear
	 */
	public void clearAll() {
		synchronized (scratchThread.getHolder()) {
			strokes.clear();
			strokeWidths.clear();
			undoneStrokeWidths.clear();
			undoneStrokes.clear();
		}
	}

	/**
	 * get total scratch ratio
	 * 
	 * @return ratio
	 */
	public float getScratchedRatio() {
		// Samples every 40th pixel in both directions.
		return computeScratchedPercent(40);
	}

	/**
	 * Retrieve percentage of image that was scratched or otherwise manipulated
	 * in such a way to make the pixels completely transparent. The View is
	 * drawn to the off-screen mask bitmap, which is then sampled to count how
	 * many pixels are completely transparent.
	 *
	 * @param pixelSpacing
	 *            - Precision control. Higher value speeds up the speed of this
	 *            method but reduces the accuracy of the returned percentage.
	 * @return percentage of sampled pixels that are transparent
	 */
	public float computeScratchedPercent(int pixelSpacing){
		float percentCleared = 0f;

		// Returns 0 until surfaceCreated has made the mask.
		if (maskBitmap != null){

			// ensure that the mask has been drawn
			draw(maskCanvas);

			// looping variables
			int pixelsErased = 0;
			int x;
			int y;

			// for each column
			for (x=0; x < maskBitmap.getWidth(); x+=pixelSpacing){
				// for each row within each column
				for (y=0; y< maskBitmap.getHeight(); y+=pixelSpacing){
					int color = maskBitmap.getPixel(x, y);
					int alpha = Color.alpha(color);
					if (alpha == 0x00)
						++pixelsErased;
				}
			}

			// number of sampled pixels: the loops start at 0, so a partial last step counts too
			int pixelsChecked = (maskBitmap.getWidth() + pixelSpacing - 1) / pixelSpacing * ((maskBitmap.getHeight() + pixelSpacing - 1) / pixelSpacing);
			percentCleared = ((float)pixelsErased / (float)(pixelsChecked)) * 100;
		}
		return percentCleared;
	}

	public abstract static class ScratchCallback {
		public abstract void onScratched(float ratio);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The mask takes the surface size at creation; it is not resized in surfaceChanged.
		maskBitmap = Bitmap.createBitmap(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height(),Bitmap.Config.ARGB_8888);
		maskCanvas = new Canvas(maskBitmap);
		scratchThread = new ScratchThread(getHolder(), this);
		scratchThread.setRunning(true);
		scratchThread.execute();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The background loop stops after finishing its current frame.
		scratchThread.setRunning(false);
		boolean retry = true;
		while (retry) {
			retry = false;
		}
	}

	/**
	 * Draws the view continuously on a background thread until setRunning(false). Its holder
	 * doubles as the lock shared with touch handling, clearAll, undo and redo.
	 */
	class ScratchThread extends AsyncTask {
		private SurfaceHolder holder;
		private ScratchView view;
		private volatile boolean running = false;

		public ScratchThread(SurfaceHolder holder, ScratchView view) {
			this.holder = holder;
			this.view = view;
		}

		public SurfaceHolder getHolder() {
			return holder;
		}

		public void setRunning(boolean run) {
			running = run;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			Canvas c;

			while (running) {
				c = null;
				try {
					c = holder.lockCanvas();
					synchronized (holder) {
						if (c != null) {
							view.draw(c);
						}
					}
				} catch (Throwable e) {
					// errors while drawing are ignored, the loop keeps running
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						holder.unlockCanvasAndPost(c);
					}
				}
			}
			return null;
		}

	}


	/**
	 * Moves the newest stroke and its width onto the undone stacks. With no strokes, it only
	 * redraws.
	 */
	public void undo(){
		// getHolder() is the holder the render loop locks while drawing a frame.
		synchronized (getHolder()) {
			if(strokes.size()>0){
				undoneStrokeWidths.add(strokeWidths.remove(strokeWidths.size()-1));
				undoneStrokes.add(strokes.remove(strokes.size()-1));
			}
		}

		invalidate();

	}



	public void redo(){
		synchronized (getHolder()) {
			if (undoneStrokes.size()>0){
				// Restores the most recently undone stroke together with its width.
				strokes.add(undoneStrokes.remove(undoneStrokes.size()-1));
				strokeWidths.add(undoneStrokeWidths.remove(undoneStrokeWidths.size()-1));
			}
		}

		invalidate();
	}


	public void 	setScrollOffset(int scrollOffset, ImageCutActivity callerActivity) {
		this.scrollOffset = scrollOffset;
		invalidate();
	}

	public void hideCursor(){
		// The cursor is hidden by making its paints transparent; the circles are still drawn. No
		// code shown here restores the colors.
		cursorPaint.setColor(Color.TRANSPARENT);
		dotPaint.setColor(Color.TRANSPARENT);

		invalidate();
	}

	/**
	 * Changes the cursor radius and the width of future strokes. Existing strokes keep their
	 * widths.
	 */
	public void applyRevealSize(int progress, ImageCutActivity callerActivity) {
		setRevealSize(progress);
		invalidate();
	}
}
