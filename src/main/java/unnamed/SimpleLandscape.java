package unnamed;

/**
 * The built-in landscape that ServiceFactory makes for kind 10.
 */
public final class SimpleLandscape {
    public SimpleLandscape() {
    }
}
