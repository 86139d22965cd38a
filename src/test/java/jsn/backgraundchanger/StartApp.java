/*
 * Loads the home screen against a local stub server and waits until the promoted-apps grid has a
 * child view per adapter item and every icon has a drawable. It then walks the window's view tree
 * for visible text and draws that tree into a bitmap.
 */
package jsn.backgraundchanger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import stubs.PromotedAppsServer;

/**
 * Starts the app on its home screen, with the promoted apps served from stubs/, prints the texts
 * on the screen and writes a picture of it to target/home.png. Run it with
 * `mvn test -Dtest=StartApp`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PromotedAppsServer server = new PromotedAppsServer();
        // Set before the activity is built, so Splash fetches its list from the stub server.
        Splash.appsJsonUrl = server.appsJsonUrl();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        final GridView apps = (GridView) splash.findViewById(R.id.grid_apps);
        // Icons arrive after the list itself, so the wait checks three things: an adapter, a child
        // for each item, and a drawable on each icon. If this does not happen in about five
        // seconds, waitFor throws AssertionError.
        Screens.waitFor(() -> apps.getAdapter() != null && apps.getChildCount() == apps.getAdapter().getCount()
                && iconsShown(apps));

        View screen = splash.getWindow().getDecorView();
        printTexts(screen);
        // Sized to the laid-out decor view, so the picture holds the whole window as drawn.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/home.png");
        server.stop();
    }

    private static boolean iconsShown(GridView apps) {
        for (int i = 0; i < apps.getChildCount(); i++) {
            // Any child whose icon has no drawable yet means the grid is not finished loading.
            if (((ImageView) apps.getChildAt(i).findViewById(R.id.appicon)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static void printTexts(View view) {
        // Prints visible TextViews only. Other containers are walked depth-first in child order,
        // so texts come out in layout order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
