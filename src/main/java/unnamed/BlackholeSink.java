package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * A sink that takes every byte written to it and keeps none (okio's blackhole sink); written
 * bytes are consumed from their buffer.
 */
public final class BlackholeSink implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
        // Nothing is buffered, so there is nothing to flush.
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
        // Holds no resource.
    }
}
