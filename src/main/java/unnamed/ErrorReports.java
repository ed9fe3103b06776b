package unnamed;

import rs.core.MpLoggerKt;

/**
 * Sends a non-fatal problem to the crash reporter.
 */
public final class ErrorReports {
    public static void report(Throwable throwable) {
        CrashlyticsReporter.logException(throwable);
    }

    /** A problem that should never happen: logged as severe, then reported. */
    public static void wtf(Throwable throwable) {
        MpLoggerKt.severe(throwable);
        CrashlyticsReporter.logException(throwable);
    }
}
