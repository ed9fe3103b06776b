package unnamed;

import rs.core.MpLogger;

/**
 * The app's logger instance (MpLogger), read by callers before they log.
 */
public final class Logging {
    public static final DebugLogger logger = MpLogger.INSTANCE;
    public static final DebugLogger instance = logger;

    private Logging() {
    }
}
