package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * A screen under the theme's action bar.
 */
public class BaseBarActivity extends AppCompatActivity {
    private final TitleBar titleBar = new TitleBar();

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /** The screen's action bar, as far as the screens use it: its home/up button. */
    public class TitleBar {
        public void setShowHomeEnabled(boolean show) {
            getSupportActionBar().setDisplayShowHomeEnabled(show);
        }

        public void setHomeAsUpEnabled(boolean show) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        }
    }
}
