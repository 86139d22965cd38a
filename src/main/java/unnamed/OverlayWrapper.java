package unnamed;

/**
 * An overlay made by an AdOverlayFactory.
 */
public interface OverlayWrapper {
}
