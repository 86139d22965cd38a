package unnamed;

/**
 * Receives an ad's events.
 */
public interface AdEventListener {
}
