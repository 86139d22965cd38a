package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.MultiTouchDetectorTest.SECOND_DOWN;
import static unnamed.MultiTouchDetectorTest.SECOND_UP;
import static unnamed.MultiTouchDetectorTest.event;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Events go through the parent, as on a device, so the view receives them in its own transformed
 * coordinates. Repeating the last move checks that the view then holds still.
 */
@RunWith(RobolectricTestRunner.class)
public class TransformTouchListenerTest {
	private FrameLayout parent;
	private View view;

	@Before
	public void setUp() {
		parent = new FrameLayout(RuntimeEnvironment.getApplication());
		view = new View(parent.getContext());
		view.setOnTouchListener(new TransformTouchListener());
		parent.addView(view, new FrameLayout.LayoutParams(200, 200));
		parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 400, 400);
	}

	private void send(int action, float... xy) {
		parent.dispatchTouchEvent(event(action, xy));
	}

	@Test
	public void pinchScalesTheView() {
		send(MotionEvent.ACTION_DOWN, 50, 100);
		send(SECOND_DOWN, 50, 100, 150, 100);
		send(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		send(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		assertEquals(2f, view.getScaleX(), 1e-3f);
		assertEquals(2f, view.getScaleY(), 1e-3f);
		assertEquals(0f, view.getRotation(), 1e-3f);
		// The point that was between the fingers follows them.
		float[] focus = {100, 100};
		view.getMatrix().mapPoints(focus);
		assertEquals(150f, focus[0], 1e-2f);
		assertEquals(100f, focus[1], 1e-2f);
	}

	@Test
	public void twoFingerTurnRotatesTheView() {
		send(MotionEvent.ACTION_DOWN, 50, 100);
		send(SECOND_DOWN, 50, 100, 150, 100);
		// The fingers turn by 30 degrees around the point between them.
		send(MotionEvent.ACTION_MOVE, 56.699f, 75, 143.301f, 125);
		send(MotionEvent.ACTION_MOVE, 56.699f, 75, 143.301f, 125);
		assertEquals(30f, view.getRotation(), 1e-2f);
		assertEquals(1f, view.getScaleX(), 1e-3f);
	}

	@Test
	public void oneFingerDragsOnceTheSecondFingerLifts() {
		send(MotionEvent.ACTION_DOWN, 50, 50);
		send(SECOND_DOWN, 50, 50, 150, 50);
		send(SECOND_UP, 50, 50, 150, 50);
		send(MotionEvent.ACTION_MOVE, 80, 90);
		send(MotionEvent.ACTION_MOVE, 80, 90);
		assertEquals(30f, view.getTranslationX(), 1e-3f);
		assertEquals(40f, view.getTranslationY(), 1e-3f);
	}
}
