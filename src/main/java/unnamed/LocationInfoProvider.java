package unnamed;

/**
 * Whether the location list of the TV navigation keeps its cached recents when a new order is
 * committed (LocationNavigationFragment resets the manager's recents only while caching is off).
 * Nothing in the tree turns caching on.
 */
public final class LocationInfoProvider {
    public static boolean cacheEnabled;

    private LocationInfoProvider() {
    }
}
