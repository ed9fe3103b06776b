package unnamed;

import rs.core.RsError;

/**
 * Subclasses name themselves through getTag and receive the outcome with its error.
 */
public abstract class ResultHandler {
    public static Providers logger;

    public abstract String getTag();

    public abstract void onResult(boolean isSuccess, RsError error);
}
