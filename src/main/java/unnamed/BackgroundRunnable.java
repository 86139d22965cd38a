/*
 * A Runnable, posted to the main thread, that applies a prepared drawable as the background of the
 * overlay owner's activity window.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class BackgroundRunnable implements Runnable {
    private BackgroundTask task;
    private Drawable drawable;

    BackgroundRunnable(BackgroundTask backgroundTask, Drawable drawable) {
        this.task = backgroundTask;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        this.task.overlay.activity.getWindow().setBackgroundDrawable(this.drawable);
    }
}
