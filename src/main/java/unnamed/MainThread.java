package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler that posts to the main thread.
 */
final class MainThread {
    static final Handler handler = new Handler(Looper.getMainLooper());
}
