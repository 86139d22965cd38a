/*
 * Tests MultiTouchDetector with synthetic finger events. A two-finger pinch on a horizontal line
 * widens the span step by step, and Recorder logs getScale at each update. Whether onGestureBegin
 * returns true decides whether any update is reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchDetectorTest {

	/**
	 * Pointer down for the pointer at index 1. The index is shifted into the action's
	 * pointer-index bits.
	 */
	static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	/** An event with one pointer per x, y pair; pointer i has id i. */
	static MotionEvent event(int action, float... xy) {
		// Each x, y pair is one pointer, so a trailing odd value is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times are 0, with precision 1 and no meta state, button state or flags.
		// Only the action and pointer positions matter here.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Records getScale on each update, which it always answers with true. */
	static class Recorder extends MultiTouchDetector.GestureListener {
		/**
		 * Returned from onGestureBegin. Setting it to false refuses the gesture.
		 */
		boolean begin = true;
		final List<Float> scales = new ArrayList<>();

		@Override
		public boolean onGestureBegin(View view, MultiTouchDetector detector) {
			return begin;
		}

		@Override
		public boolean onGestureUpdate(View view, MultiTouchDetector detector) {
			scales.add(detector.getScale());
			return true;
		}
	}

	private static void pinch(MultiTouchDetector detector) {
		// Finger 0 stays at x 100 while finger 1 goes to 200, 300 and 400, so the spans are 100,
		// 200 and 300.
		detector.onTouchEvent(null, event(MotionEvent.ACTION_DOWN, 100, 0));
		detector.onTouchEvent(null, event(SECOND_DOWN, 100, 0, 200, 0));
		detector.onTouchEvent(null, event(MotionEvent.ACTION_MOVE, 100, 0, 300, 0));
		detector.onTouchEvent(null, event(MotionEvent.ACTION_MOVE, 100, 0, 400, 0));
	}

	@Test
	public void updateAnsweringTrueMovesTheReference() {
		Recorder recorder = new Recorder();
		pinch(new MultiTouchDetector(recorder));
		// Spans 100, 200, 300: each scale is against the event before.
		assertEquals(2f, recorder.scales.get(0), 1e-4f);
		// 1.5 is 300 over 200, not 300 over 100, because the first update returned true and the
		// detector took the span 200 as its new reference.
		assertEquals(1.5f, recorder.scales.get(1), 1e-4f);
	}

	@Test
	public void refusedBeginStartsNoGesture() {
		Recorder recorder = new Recorder();
		recorder.begin = false;
		MultiTouchDetector detector = new MultiTouchDetector(recorder);
		pinch(detector);
		// With begin refused, the moves neither start a gesture nor call onGestureUpdate.
		assertFalse(detector.isInProgress());
		assertEquals(0, recorder.scales.size());
	}
}
