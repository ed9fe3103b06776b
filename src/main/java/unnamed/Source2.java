/*
 * Closeable byte source: read moves up to byteCount bytes into a Buffer2 sink, and timeout returns
 * the Timeout that applies to reads.
 */
package unnamed;

import java.io.Closeable;

public interface Source2 extends Closeable {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();
}
