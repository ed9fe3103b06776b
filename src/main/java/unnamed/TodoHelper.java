package unnamed;

import kotlin.NotImplementedError;

/**
 * Kotlin's TODO(reason): the failure of code that is not written yet.
 */
public final class TodoHelper {
    private TodoHelper() {
    }

    public static void notImplemented(String reason) {
        throw new NotImplementedError("An operation is not implemented: " + reason);
    }
}
