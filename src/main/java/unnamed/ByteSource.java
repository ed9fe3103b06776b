package unnamed;

/**
 * A source that reads the given bytes; name tells where they came from.
 */
public final class ByteSource implements Source2 {
    public final String name;
    public final Buffer2 buffer;

    public ByteSource(String name, byte[] bytes) {
        this.name = name;
        this.buffer = new Buffer2().write(bytes);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        return this.buffer.read(sink, byteCount);
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
        this.buffer.clear();
    }
}
