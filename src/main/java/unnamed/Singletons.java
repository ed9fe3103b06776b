package unnamed;

/**
 * Holds a shared instance of this class and a default PlatformCompat2, both created when the class
 * loads.
 */
public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
    public static final PlatformCompat2 DEFAULT = new PlatformCompat2();
}
