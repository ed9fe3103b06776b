/*
 * Keeps insertion-ordered keyed values and closeables alongside a lock object and a closed flag,
 * and offers a static helper that closes one AutoCloseable.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ClosableRegistry {
    public final ProfileInstallerCallback lock = new ProfileInstallerCallback(23);

    public final LinkedHashMap keyedValues = new LinkedHashMap();

    public final LinkedHashSet closeables = new LinkedHashSet();

    /**
     * Volatile, so a write of this flag on one thread is seen by reads on other threads without
     * taking the lock.
     */
    public volatile boolean closed;

    /**
     * Null is ignored. A close failure is rethrown wrapped in a RuntimeException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                Diagnostics.closeResource(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
