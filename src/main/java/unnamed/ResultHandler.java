package unnamed;

import rs.core.RsError;

/**
 * Subclasses name themselves through getTag and receive the outcome with its error.
 */
public abstract class ResultHandler {
    public static Providers logger;

    public abstract String getTag();

    /**
     * The root domain url to use for the next request, or null for the default one.
     */
    public final String pickDomain() {
        return getTag();
    }

    public abstract void onResult(boolean isSuccess, RsError error);
}
