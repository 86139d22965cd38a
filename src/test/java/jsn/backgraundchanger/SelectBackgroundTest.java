/*
 * Drives the background chooser. It checks that the pager has five pages and stays in step with
 * the tabs in both directions. It then checks that tapping the second tile of page 2 starts
 * BackgroundChangeActivity with that page's drawable ids and the tapped index, and that the back
 * arrow finishes the screen.
 */
package jsn.backgraundchanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectBackgroundTest {
    @Test
    public void eachTabShowsItsBackgroundsAndATapOpensTheEditor() {
        Selectbackground select = Robolectric.buildActivity(Selectbackground.class).setup().get();
        TabLayout tabs = (TabLayout) select.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) select.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());

        tabs.getTabAt(2).select();
        // Selecting a tab changes the pager through posted main-thread work, so the looper is
        // idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Passing false skips the smooth-scroll animation, so the page changes at once and the tab
        // follows after idling.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getSelectedTabPosition());

        // Takes page 2's fragment from the pager's adapter so its grid can be tapped directly.
        Fragment nature = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        GridView page = (GridView) nature.getView();
        // Position 1 is the grid's second tile. No child view is passed because only the position
        // and id are needed.
        page.performItemClick(null, 1, 1);
        Intent editor = shadowOf(select).getNextStartedActivity();
        assertEquals(BackgroundChangeActivity.class.getName(), editor.getComponent().getClassName());
        // "arr" carries the whole page's drawable list and "pos" the tapped index within it, so
        // the editor can page between them.
        assertArrayEquals(new int[]{R.drawable.bg_nature_1, R.drawable.bg_nature_2}, editor.getIntArrayExtra("arr"));
        assertEquals(1, editor.getIntExtra("pos", -1));

        select.findViewById(R.id.iv_Back).performClick();
        assertTrue(select.isFinishing());
    }
}
