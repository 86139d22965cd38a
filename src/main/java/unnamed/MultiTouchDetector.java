package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jsn.backgraundchanger.multitouch.Vector2D;

/**
 * Follows the first two fingers on a view. A gesture begins when the second finger goes down and
 * ends when any finger lifts.
 */
public class MultiTouchDetector {

	public static abstract class GestureListener {

		/**
		 * Called when the second finger goes down. Returning false means no gesture is started.
		 */
		public abstract boolean onGestureBegin(View view, MultiTouchDetector detector);

		/**
		 * Called on every move of a gesture. Returning true makes this event the reference for
		 * getScale, false keeps the previous one.
		 */
		public abstract boolean onGestureUpdate(View view, MultiTouchDetector detector);
	}

	private final GestureListener listener;

	private boolean inProgress;

	// The first two pointers of the current event.
	private float x0, y0, x1, y1;

	private float referenceSpan;

	public MultiTouchDetector(GestureListener listener) {
		this.listener = listener;
	}

	public void onTouchEvent(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				// Only the second finger starts a gesture; a third one is ignored.
				if (!inProgress && event.getPointerCount() == 2) {
					read(event);
					referenceSpan = getSpan();
					inProgress = listener.onGestureBegin(view, this);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (inProgress) {
					read(event);
					if (listener.onGestureUpdate(view, this)) {
						referenceSpan = getSpan();
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				inProgress = false;
				break;
		}
	}

	private void read(MotionEvent event) {
		x0 = event.getX(0);
		y0 = event.getY(0);
		x1 = event.getX(1);
		y1 = event.getY(1);
	}

	private float getSpan() {
		return (float) Math.hypot(x1 - x0, y1 - y0);
	}

	public boolean isInProgress() {
		return inProgress;
	}

	public float getFocusX() {
		return (x0 + x1) / 2;
	}

	public float getFocusY() {
		return (y0 + y1) / 2;
	}

	/**
	 * A new vector from the first finger to the second on each call, so the caller may change it.
	 */
	public Vector2D getVector() {
		Vector2D vector = new Vector2D();
		vector.set(x1 - x0, y1 - y0);
		return vector;
	}

	/**
	 * The current distance between the fingers divided by the reference distance.
	 */
	public float getScale() {
		return getSpan() / referenceSpan;
	}
}
