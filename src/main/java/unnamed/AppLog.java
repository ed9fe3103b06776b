package unnamed;

import rs.core.MpLoggerKt;

/**
 * The app's log under the short names some callers use: info and debug lines go to the app log
 * (logcat and the crash breadcrumbs), warnings and errors are logged as severe.
 */
public final class AppLog {
    /**
     * The shared log; reading it makes sure the log is set up.
     */
    public static final AppLog current = new AppLog();

    private AppLog() {
    }

    public static void info(String message) {
        MpLoggerKt.p(message);
    }

    public static void log(String tag, String message) {
        MpLoggerKt.p(tag, message);
    }

    /**
     * Logged only while debug logging is on (MpLogger's rd flag).
     */
    public static void debug(String tag, String message) {
        MpLoggerKt.d(tag, message);
    }

    public static void warn(String message) {
        MpLoggerKt.severe(message);
    }

    public static void error(String message) {
        MpLoggerKt.severe(message);
    }
}
