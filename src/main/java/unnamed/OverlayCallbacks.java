/*
 * Lifecycle hooks for an overlay: open, close, pause and resume.
 */
package unnamed;

public interface OverlayCallbacks {
    void onClose();

    void onOpen();

    void onPause();

    void onResume();
}
