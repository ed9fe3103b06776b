package unnamed;

/**
 * Logging options. instanceTags makes a controller log under its own instance name (its
 * toString) instead of its class tag, to tell several live instances apart (ClockWidgetController);
 * nothing in the tree turns it on, so it stays off, as in a release build.
 */
public final class LogConfig {
    public static boolean instanceTags;

    private LogConfig() {
    }
}
