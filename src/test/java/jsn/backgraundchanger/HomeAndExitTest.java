/*
 * Tests the home screen (Splash) and Exit_Activity against one PromotedAppsServer that is shared
 * by the whole class. Before each test, Splash.appsJsonUrl is pointed at the server and the static
 * Splash.splashApps list is cleared, so apps fetched by one test cannot reach the next. The tests
 * cover fetching the app list into the grids, loading icons, opening store and "more" links, the
 * yes and no exit buttons, and the toasts shown when offline.
 */
package jsn.backgraundchanger;

import static jsn.backgraundchanger.Screens.started;
import static jsn.backgraundchanger.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.PromotedAppsServer;

@RunWith(RobolectricTestRunner.class)
public class HomeAndExitTest {
    /**
     * Static because JUnit's class hooks start and stop it once for all tests.
     */
    private static PromotedAppsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PromotedAppsServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        Splash.appsJsonUrl = server.appsJsonUrl();
        // splashApps is static and outlives each activity, so it must be emptied here.
        Splash.splashApps.clear();
    }

    @Test
    public void homeOpensEachScreenListsTheAppsAndBackShowsTheExitScreen() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        final GridView apps = (GridView) splash.findViewById(R.id.grid_apps);
        // The grid gets its adapter only after the fetch finishes, so the test polls until then.
        waitFor(() -> apps.getAdapter() != null);
        // Three apps are expected from the server's list.
        assertEquals(3, apps.getAdapter().getCount());

        splash.findViewById(R.id.btn_start).performClick();
        // started() gives the class name of the next activity the screen started.
        assertEquals(Main2Activity.class.getName(), started(splash));
        splash.findViewById(R.id.btn_creations).performClick();
        assertEquals(MyCreationActivity.class.getName(), started(splash));
        splash.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), started(splash));
    }

    @Test
    public void exitShowsTheAppsWithIconsAndOpensTheirLinks() throws Exception {
        // Filling splashApps first gives Exit_Activity a ready list, unlike the test that starts
        // with none.
        Splash.fetchApps(RuntimeEnvironment.getApplication(), Splash.appsJsonUrl);
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        GridView grid = (GridView) exit.findViewById(R.id.list_exit);
        View row = grid.getAdapter().getView(1, null, grid);
        final ImageView icon = (ImageView) row.findViewById(R.id.appicon);
        // The icon arrives later than the row, so the test waits for it before checking the name.
        waitFor(() -> icon.getDrawable() != null);
        assertEquals(Splash.splashApps.get(1).getName(), ((TextView) row.findViewById(R.id.appname)).getText());

        // Row 1 at position 1 with id 1, so the tapped app is splashApps.get(1).
        grid.performItemClick(row, 1, 1);
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Splash.splashApps.get(1).getPlayUrl(), store.getDataString());
        exit.findViewById(R.id.btnmore).performClick();
        // The "more" button opens the first app's more URL, whichever row was tapped.
        assertEquals(Splash.splashApps.get(0).getMoreUrl(), shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitFetchesTheListItselfWhenHomeHasNone() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // splashApps was cleared in setup, so the three entries must come from Exit_Activity's own
        // fetch. No wait is needed before counting them.
        assertEquals(3, ((GridView) exit.findViewById(R.id.list_exit)).getAdapter().getCount());
    }

    @Test
    public void aFailedFetchGivesAnEmptyList() {
        Context context = RuntimeEnvironment.getApplication();
        Splash.fetchApps(context, Splash.appsJsonUrl);
        // The server has no none.json, so this fetch fails. The second assertion shows that the
        // failure also empties splashApps, even though the first call had filled it.
        assertTrue(Splash.fetchApps(context, Splash.appsJsonUrl.replace("apps.json", "none.json")).isEmpty());
        assertTrue(Splash.splashApps.isEmpty());
    }

    @Test
    public void noReturnsHomeAndYesClosesTheApp() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btnno).performClick();
        assertEquals(Splash.class.getName(), started(exit));
        // The no button opens Splash and also finishes the exit screen.
        assertTrue(exit.isFinishing());

        Exit_Activity again = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        again.findViewById(R.id.btnyes).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlineTheTapsSaySo() {
        Splash.fetchApps(RuntimeEnvironment.getApplication(), Splash.appsJsonUrl);
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // A null active network is how the test makes the device offline.
        shadowOf((ConnectivityManager) exit.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        GridView grid = (GridView) exit.findViewById(R.id.list_exit);
        // Offline, the tap shows a toast before any row view is needed, so a null view is enough.
        grid.performItemClick(null, 0, 0);
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        exit.findViewById(R.id.btnmore).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        // Neither tap may start an activity while offline.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
