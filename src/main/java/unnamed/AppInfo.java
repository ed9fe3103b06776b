package unnamed;

/**
 * The app's store and licence facts (see StoreFeatures) under the name its callers use.
 */
public final class AppInfo extends StoreFeatures {
    // Whether this edition hides the user's own landscape categories; nothing in the tree sets it.
    public static boolean limited;
    /** The store features as an object, through which the location info load reaches the location store. */
    public static final AppInfo storeFeatures = new AppInfo();

    /** The app's time controller: the clock's formatting state, updated when the clock's correction changes. */
    public static ClockFormatter getTimeController() {
        return Clock2.formatter;
    }

    public static boolean isLimited() {
        return limited;
    }
}
