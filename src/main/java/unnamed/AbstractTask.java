package unnamed;

/**
 * Work done for an overlay away from the main thread.
 */
abstract class AbstractTask {
    public abstract void loadBackground();

    public abstract void release();
}
