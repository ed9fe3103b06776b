package unnamed;

/**
 * A soft check that failed: reported to the crash reporter as a non-fatal error (DebugLog.report),
 * and the caller goes on, where Checks would throw.
 */
public abstract class SoftChecks {

    public static void fail(String message) {
        DebugLog.report(message);
    }
}
