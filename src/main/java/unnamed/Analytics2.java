package unnamed;

/**
 * A debug switch of the tutorial: when set, the swipe guide does not follow the first guide. Off
 * in a normal run, as GeoUtils.skipTutorial.
 */
public final class Analytics2 {
    public static boolean tutorialDisabled;
    /** Read by the dead case 16 of TaskInvoker, which nothing in the tree builds; a plain field. */
    public static ItemTracker tracker;
}
