package unnamed;

/**
 * Marks a class that must keep its name when the app is shrunk.
 */
public @interface KeepAnnotation {
}
