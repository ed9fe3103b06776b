package unnamed;

import android.util.Log;

/**
 * Precondition helpers of the tree's copy of Compose text: the argument and state checks throw
 * IllegalArgumentException or IllegalStateException with the message; log only reports a
 * violated expectation and lets the caller go on.
 */
public final class Logger4 {
    private static final String TAG = "ComposeText";

    private Logger4() {
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
}
