/*
 * Checks under Robolectric how a TextItemView inside a 400 by 400 FrameLayout answers touches sent
 * through that parent. A tap makes the hidden controls show again, and a drag moves the item but
 * stops it at the parent's right edge.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.MultiTouchDetectorTest.event;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextItemViewTest {
	private FrameLayout canvas;
	private TextItemView item;

	@Before
	public void setUp() {
		canvas = new FrameLayout(RuntimeEnvironment.getApplication());
		item = new TextItemView(canvas.getContext());
		item.setText("Hello");
		canvas.addView(item);
		// Measuring and laying out with exact 400 pixel specs gives every view a real size, which
		// the width checks and the drag limit depend on.
		canvas.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		canvas.layout(0, 0, 400, 400);
	}

	/**
	 * Sending through the canvas lets the parent route each event to the item, as on a device.
	 */
	private void touch(int action, float x, float y) {
		canvas.dispatchTouchEvent(event(action, x, y));
	}

	@Test
	public void hiddenControlsAreGoneUntilTheItemIsTapped() {
		item.setControlItemsHidden(true);
		// Counts the children that are VISIBLE. With the controls hidden, only the text child
		// should count.
		int visible = 0;
		for (int i = 0; i < item.getChildCount(); i++)
			visible += item.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
		assertEquals("only the text stays", 1, visible);

		touch(MotionEvent.ACTION_DOWN, 200, 200);
		touch(MotionEvent.ACTION_UP, 200, 200);
		for (int i = 0; i < item.getChildCount(); i++) {
			assertEquals(View.VISIBLE, item.getChildAt(i).getVisibility());
			// A nonzero width shows that each control was laid out, not only marked visible.
			assertTrue(item.getChildAt(i).getWidth() > 0);
		}
	}

	@Test
	public void dragMovesTheItemAndStopsAtTheParentEdge() {
		// If the item were as wide as the parent, its x would end at 0 with or without the edge
		// limit.
		assertNotEquals("the item wraps its text", 400, item.getWidth());
		float startY = item.getY();
		touch(MotionEvent.ACTION_DOWN, 200, 200);
		touch(MotionEvent.ACTION_MOVE, 1200, 230);
		// The x move of 1000 would carry the item far past the edge, so x stops at 400 minus its
		// width. The y move of 30 stays inside the parent and is applied in full.
		assertEquals(400 - item.getWidth(), item.getX(), 1e-3f);
		assertEquals(startY + 30, item.getY(), 1e-3f);
	}
}
