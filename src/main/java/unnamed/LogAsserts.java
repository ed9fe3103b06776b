package unnamed;

/**
 * Failed assertions that carry a value: logged and reported with the value's name and value.
 */
public final class LogAsserts {
    private LogAsserts() {
    }

    public static void logValue(String name, Object value, String message) {
        AnalyticsAsserts.analyticsAssert(message, name + "=" + value);
    }
}
