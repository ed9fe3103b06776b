package unnamed;

/**
 * The app's logger (rs.core.MpLogger) as its callers' locals type it.
 */
public interface DebugLogger {
}
