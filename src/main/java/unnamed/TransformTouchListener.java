/*
 * Lets the user drag, pinch-scale and twist the view it is attached to by changing its
 * translation, pivot, scale and rotation properties rather than its layout. Each event goes first
 * to a MultiTouchDetector, whose TransformGestureListener turns multi-finger updates into a
 * TransformInfo and applies it. Then onTouch handles one-finger dragging itself, tracking a single
 * active pointer and skipping moves while the detector reports a gesture in progress. The public
 * flags and scale limits are read on each event, so changing them takes effect at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import jsn.backgraundchanger.multitouch.Vector2D;

public class TransformTouchListener implements View.OnTouchListener {

  
	public boolean rotationEnabled = true;
	
    public boolean translationEnabled = true;
    
    public boolean scalingEnabled = true;

    public float minScale = 0.5f;

    public float maxScale = 10.0f;

    /**
     * -1 means no finger is tracked; up and cancel reset it to this value.
     */
    private int activePointerId = -1;

    private Rect bounds;

    /**
     * These are in the view's own coordinates and stay fixed during a drag. The view moves with
     * the finger, so the local touch point stays near the down point and x - downX stays a small
     * step.
     */
    private float downX;

	private float downY;

	private MultiTouchDetector gestureDetector;

    public TransformTouchListener() {
        this.gestureDetector = new MultiTouchDetector(new TransformGestureListener());
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event, so scaling and rotation still work when translation is
        // off.
        gestureDetector.onTouchEvent(view, event);
        if (!translationEnabled) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    // During a multi-finger gesture the focus delta in onGestureUpdate moves the
                    // view instead, which avoids translating twice.
                    if (!gestureDetector.isInProgress()) {
                        translateView(view, x - downX, y - downY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the lifted pointer is packed into the action bits, e.g. an action
                // of 0x0106 gives index 1.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    // When the tracked finger lifts, tracking moves to another of the first two
                    // pointers and the down point is reset, so the view does not jump.
                    int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }
        return true;
    }

    class TransformInfo {

        public float deltaX;

        public float deltaY;

        public float deltaScale;

        public float deltaAngle;

        public float minScale;

        public float maxScale;

        public float pivotX;

        public float pivotY;
    }

    class TransformGestureListener extends MultiTouchDetector.GestureListener {

        /**
         * The focus and previousVector are captured only in onGestureBegin, and each update
         * measures from them.
         */
        private float focusX;

        private float focusY;

        private Vector2D previousVector;

        public TransformGestureListener() {
            previousVector = new Vector2D();
        }

        @Override
        public boolean onGestureBegin(View view, MultiTouchDetector detector) {
            this.focusX = detector.getFocusX();
            this.focusY = detector.getFocusY();
            previousVector.set(detector.getVector());
            return true;
        }
        
        @Override
        public boolean onGestureUpdate(View view, MultiTouchDetector detector) {
        	TransformInfo info = new TransformInfo();
        	info.deltaScale = scalingEnabled ? detector.getScale() : 1.0f;
        	info.deltaAngle = rotationEnabled ? Vector2D.angleBetween(previousVector, detector.getVector()) : 0.0f;
        	info.deltaX = translationEnabled ? detector.getFocusX() - focusX : 0.0f;
        	info.deltaY = translationEnabled ? detector.getFocusY() - focusY : 0.0f;
        	info.pivotX = focusX;
        	info.pivotY = focusY;
        	info.minScale = minScale;
        	info.maxScale = maxScale;
        	applyTransform(view, info);
        	return false;
        }
       
    }

    /**
     * The pivot is set first so that scaling and rotation turn around the gesture focus. The scale
     * is then clamped: a view at scale 8 with a delta of 1.5 gives 12, which is cut to maxScale
     * 10.
     */
    private void applyTransform(View view, TransformInfo info) {
        setPivot(view, info.pivotX, info.pivotY);
        translateView(view, info.deltaX, info.deltaY);
        float scale = view.getScaleX() * info.deltaScale;
        scale = Math.max(info.minScale, Math.min(info.maxScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
        float rotation = normalizeAngle(view.getRotation() + info.deltaAngle);
        view.setRotation(rotation);
    }
    
    /**
     * Calculates the view's pivot point so that it is rotated/scaled around the gesture origin.
     */
    private static void setPivot(View view, float x, float y) {
        // Moving the pivot alone would shift the drawn view. The local origin is mapped before and
        // after the change, and the difference is taken off the translation so the view stays in
        // place. Nothing is done when the pivot is unchanged.
        if (view.getPivotX() != x || view.getPivotY() != y) {
            float[] p = {0, 0};
            Matrix matrix = view.getMatrix();
            matrix.mapPoints(p);
            view.setPivotX(x);
            view.setPivotY(y);
            matrix = view.getMatrix();
            float[] p2 = {0, 0};
            matrix.mapPoints(p2);
            view.setTranslationX(view.getTranslationX() - (p2[0] - p[0]));
            view.setTranslationY(view.getTranslationY() - (p2[1] - p[1]));
        }
    }

    /**
     * mapVectors applies the view's scale and rotation but not its translation, turning a local
     * delta into parent movement. At scale 2, a local dx of 10 moves the view 20.
     */
    private static void translateView(View view, float dx, float dy) {
        float[] p = {dx, dy};
        Matrix matrix = view.getMatrix();
        matrix.mapVectors(p);
        view.setTranslationX(view.getTranslationX() + p[0]);
        view.setTranslationY(p[1] + view.getTranslationY());
    }
    
    /**
     * Wraps by one turn only: 190 becomes -170 and -200 becomes 160.
     */
    private static float normalizeAngle(float a) {
        if (a > 180f) {
            a -= 360f;
        } else if (a < -180f) {
            a += 360f;
        }
        return a;
    }

}
