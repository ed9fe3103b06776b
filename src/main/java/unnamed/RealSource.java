/*
 * Every read, skip and end-of-input test first checks closed, refills the buffer from the wrapped
 * source in 8192-byte steps when it runs short, and then serves bytes from the buffer, which
 * getBuffer also hands to callers.
 */
package unnamed;

/**
 * A buffered source over another source: reads fill the buffer from the source 8192 bytes at a
 * time and are then served from the buffer.
 */
public final class RealSource implements BufferedInput {
    public final Source2 source;
    public final Buffer2 buffer = new Buffer2();
    public boolean closed;

    public RealSource(Source2 source) {
        this.source = source;
    }

    @Override
    public final Buffer2 getBuffer() {
        return this.buffer;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // An empty buffer gets one fill, and -1 from the source means end of input; so asking for
        // 20000 bytes with nothing buffered returns at most what that one fill brought in, and
        // callers must loop.
        if (this.buffer.size == 0L && this.source.read(this.buffer, 8192L) == -1L) {
            return -1L;
        }
        return this.buffer.read(sink, Math.min(byteCount, this.buffer.size));
    }

    @Override
    public final boolean exhausted() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // True only when nothing is buffered and one more fill still yields -1; a fill that
        // succeeds leaves its bytes buffered for later reads.
        return this.buffer.exhausted() && this.source.read(this.buffer, 8192L) == -1L;
    }

    @Override
    public final boolean request(long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Bytes already pulled stay buffered even when the source ends short of byteCount and
        // false is returned.
        while (this.buffer.size < byteCount) {
            if (this.source.read(this.buffer, 8192L) == -1L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void skip(long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        while (byteCount > 0L) {
            if (this.buffer.size == 0L && this.source.read(this.buffer, 8192L) == -1L) {
                this.buffer.skip(byteCount);
            }
            long toSkip = Math.min(byteCount, this.buffer.size);
            this.buffer.skip(toSkip);
            byteCount -= toSkip;
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            this.source.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        this.buffer.clear();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.source + ")";
    }

    /**
     * Rethrows whatever source.close throws, checked exceptions included, without declaring them;
     * the return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
