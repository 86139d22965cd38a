/*
 * Checks that HorizontalListView maps a tap to the adapter position under the finger once the row
 * is scrolled. It also checks that the list picks up items added after setAdapter. Items are fixed
 * at 60x40 px inside a 100x40 list, so every position in the row follows from the item width.
 */
package jsn.backgraundchanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

	@Test
	public void tapAfterScrollingReportsThePositionUnderTheFinger() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HorizontalListView list = new HorizontalListView(activity, null);
		// A 100 px wide viewport, so with five 60 px items (300 px) the row can scroll by up to
		// 200.
		activity.setContentView(list, new FrameLayout.LayoutParams(100, 40));
		// Items are 60 px wide.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, 0, new ArrayList<>(List.of("a", "b", "c"))) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView item = new TextView(parent.getContext());
				item.setText(getItem(position));
				item.setLayoutParams(new ViewGroup.LayoutParams(60, 40));
				return item;
			}
		};
		list.setAdapter(adapter);
		final List<Integer> clicked = new ArrayList<>();
		list.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));

		// addAll notifies the change; only the two new items make the row wide enough to scroll to 120.
		adapter.addAll("d", "e");
		// Runs the change notification that addAll posted, so that the list lays out the new items
		// before scrolling.
		shadowOf(Looper.getMainLooper()).idle();
		list.scrollTo(120, 0);
		assertEquals(120, list.getScrollX());

		// x = 10 on screen is x = 130 in the row: the third item (120 to 180).
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		// An up event 10 ms after the down at the same point, with no move, so the pair counts as
		// a tap.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 20, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// Position 2 is "c", the only item to be clicked.
		assertEquals(List.of(2), clicked);
	}
}
