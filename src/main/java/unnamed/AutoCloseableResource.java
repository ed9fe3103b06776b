/*
 * Closeable resource base that exposes its records and its metadata input.
 */
package unnamed;

import java.io.Closeable;

public abstract class AutoCloseableResource implements Closeable {
    public abstract DebugFlags3 getRecords();

    public abstract BufferedInput getMetadata();
}
