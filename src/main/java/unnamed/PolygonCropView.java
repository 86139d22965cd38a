/*
 * Shows the picked image and lets the user outline a region on it by touch. Each touch event while
 * the outline is open appends a point to the static points list, and onDraw joins those points
 * with dashed white quadratic curves over the background. The outline closes when a touch lands
 * next to the first point after at least 10 points, or when a finger lifts with more than 12
 * points far from the first one. Closing appends the first point again, sets isOpen to false and
 * shows a dialog whose two choices both finish the host activity and start ImageCutActivity.
 * Cancelling the dialog clears the points and reopens drawing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jsn.backgraundchanger.ImageCutActivity;
import jsn.backgraundchanger.R;
import jsn.backgraundchanger.crop.CropImageActivity;

public class PolygonCropView extends View implements View.OnTouchListener {

	private Paint linePaint;
	int pointStep = 2;
	/**
	 * Static, so other classes can read the outline; each new instance replaces it with an empty
	 * list.
	 */
	public static List<Point> points;
	boolean hasFirstPoint = false;
	boolean isOpen=true;
	int bitmapHeight=500;
	Point firstPoint = null;
	Point lastPoint = null;
	int bitmapWidth=700;
	Bitmap background;
	Context context;

	public PolygonCropView(Context context) {
		super(context);
		this.context=context;
		setFocusable(true);
		setFocusableInTouchMode(true);
		Bitmap bitmap = BitmapFactory.decodeFile(PhotoAdsHelper.pickedImagePath);

		// The crop size from CropImageActivity is used only when both sides are positive,
		// otherwise 700 by 500.
		if(CropImageActivity.cropHeight>0&&CropImageActivity.cropWidth>0){
			bitmapHeight=CropImageActivity.cropHeight;
			bitmapWidth=CropImageActivity.cropWidth;
		}else{
			bitmapHeight=500;
			bitmapWidth=700;
		}
		// decodeFile returns null for an unreadable file, which leaves no background to draw. The
		// image is stretched to exactly these dimensions, without keeping the aspect ratio.
		if (bitmap != null)
			background = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
		linePaint.setStrokeWidth(5);
		linePaint.setColor(Color.WHITE);
		this.setOnTouchListener(this);
		points = new ArrayList<Point>();
		hasFirstPoint = false;
	}

	/**
	 * Near means each coordinate differs by at most 2, because both bounds are strict on ints. For
	 * a start of (100,100), (102,98) is near and (103,100) is not. It also needs at least 10
	 * points already in the list, so the first few touches cannot close the shape.
	 */
	private boolean isNearFirstPoint(Point start, Point point) {
		int x = start.x;
		int y = start.y;
		if (((x - 3 < point.x) && (point.x < x + 3))
				&& (y - 3 < point.y) && (point.y < y + 3)
				&& points.size() >= 10) {
			return true;
		}

		return false;

	}


	private void showSaveDialog(){

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
				case DialogInterface.BUTTON_POSITIVE:
					// crop

					Intent intent=new Intent(context,ImageCutActivity.class);
					// Crop sets cropRequested to true, while non-crop instead sets isBackgroundSet
					// to false. Both cast the context to Activity, so the view must be hosted by
					// one.
					CropImageActivity.cropRequested=true;
					((Activity)getContext()).finish();
					context.startActivity(intent);
					PhotoAdsHelper.adsLoaded=true;

					break;

				case DialogInterface.BUTTON_NEGATIVE:
					// non-crop

					Intent intent1=new Intent(context,ImageCutActivity.class);
					PhotoAdsHelper.isBackgroundSet=false;
					((Activity)getContext()).finish();
					context.startActivity(intent1);
					hasFirstPoint=false;
					PhotoAdsHelper.adsLoaded=true;

					break;
				}
			}
		};

		// Closing the dialog without a choice drops the outline, so a new one can be drawn.
		DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				points.clear();
				hasFirstPoint=false;
				isOpen=true;
				invalidate();
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// show() returns the dialog, and setCancelable(true) then lets back or an outside tap
		// trigger cancelListener.
		builder.setMessage("Do you Want to save Crop or Non-crop image?").setPositiveButton(R.string.crop,dialogClickListener)
		.setNegativeButton(R.string.non, dialogClickListener).setOnCancelListener(cancelListener).show().setCancelable(true);
	}


	@Override
	public void onDraw(Canvas canvas) {
		if (background != null)
			canvas.drawBitmap(background, 0, 0, null);

		Path path = new Path();
		boolean first = true;
		// After moveTo at index 0, each later even index i is a control point and i+1 is the end
		// point. With points p0 to p4 the path is moveTo p0, quadTo(p2,p3), then lineTo p4, which
		// also becomes lastPoint. The point at index 1 is never reached.
		for (int i = 0; i < points.size(); i += 2) {
			Point point = points.get(i);
			if (first) {
				path.moveTo(point.x, point.y);
				first = false;
			} else if (i < points.size() - 1) {
				Point next = points.get(i + 1);
				path.quadTo(point.x, point.y, next.x, next.y);
			} else {
				lastPoint = points.get(i);
				path.lineTo(point.x, point.y);
			}
		}
		canvas.drawPath(path, linePaint);
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// if a point is sufficiently close to the first
		Point point = new Point();
		// Coordinates are truncated to whole pixels, which the near test compares.
		point.x = (int) event.getX();
		point.y = (int) event.getY();
		// Once the shape is closed, further touches add no points until the dialog is cancelled.
		if(isOpen){
			// Every down, move and up event adds a point, so the point count grows with the event
			// rate rather than the distance moved.
			if (hasFirstPoint) {
				if ((isNearFirstPoint(firstPoint,point))) {//Touch near to first point
					points.add(firstPoint);
					isOpen=false;
					showSaveDialog();
				}
				else {
					points.add(point);
				}
			}
			else {
				points.add(point);
			}
			if (!hasFirstPoint) {
				firstPoint = point;
				hasFirstPoint = true;
			}
		}
		invalidate();
		Log.e("Hi  ==>", "Size: " + point.x +" "+ point.y);

		// If the lift point was near the first point, the branch above has already closed the
		// shape and isOpen is false here.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Log.d("Action up*******>>>>", "called");

			lastPoint =point;
			if (isOpen && points.size() > 12) {
				if ((isNearFirstPoint(firstPoint,lastPoint)) == false){
					isOpen=false;
					points.add(firstPoint);
					showSaveDialog();

				}					 
			}

		}
		// Returning true consumes the down event, so move and up events keep arriving.
		return true;
	}

}
