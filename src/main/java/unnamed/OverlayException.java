package unnamed;

/**
 * Thrown when an overlay cannot be set up.
 */
public class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }
}
