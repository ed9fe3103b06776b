package unnamed;

/**
 * The debug and assert switches of AnalyticsAsserts under the name that these callers use, with
 * the switches of their own; all are off in a normal run.
 */
public abstract class ClockFlags extends AnalyticsAsserts {
    public static boolean enabled;
    public static boolean debug;
    public static boolean isDebug;
    public static boolean debugMode;
    public static boolean isLoggingEnabled;
    public static boolean analyticsAssertsEnabled;
    public static boolean skipStorageCheck;
    public static boolean skipReports;

    public static void report(String action, String label) {
        analyticsAssert(action, label);
    }

    public static void analyticsAssert2(String action, String label) {
        analyticsAssert(action, label);
    }
}
