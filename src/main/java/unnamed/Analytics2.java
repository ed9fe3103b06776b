package unnamed;

/**
 * A debug switch of the tutorial: when set, the swipe guide does not follow the first guide. Off
 * in a normal run, as GeoUtils.skipTutorial.
 */
public final class Analytics2 {
    public static final Analytics2 INSTANCE = new Analytics2();
    /** Whether analytics is enabled; read by the dead case 3 of DispatchListener, a plain field. */
    public static boolean enabled;
    public static boolean tutorialDisabled;
    /** Read by the dead case 16 of TaskInvoker, which nothing in the tree builds; a plain field. */
    public static ItemTracker tracker;
    /** The GMT (ms) that the clock reported last; EventRouter case 4 compares a new reading with it and stores it. */
    public static long lastGmt;
    /** Told of each new clock reading against lastGmt, so a changed reading is saved. */
    public static final ValueChangeMarker notifier = new ValueChangeMarker();
}
