/*
 * Adapts two kinds of byte source to the Source2 interface. Kind 0 wraps another source so each
 * read and close runs between enter and exit of an async timeout, which turns an expired timeout
 * into a timeout exception. Kind 1 reads from an InputStream straight into the sink's tail segment
 * and checks a plain timeout before each read. Both methods route any throwable through
 * rethrowUnchecked, so checked IOExceptions leave without being declared.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class TimeoutSource implements Source2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TimeoutSource(AsyncIoTimeout timeout, Source2 source) {
        this.kind = 0;
        this.first = timeout;
        this.second = source;
    }

    @Override
    public final void close() {
        try {
            int i = this.kind;
            Object obj = this.first;
            switch (i) {
                case 0: {
                    AsyncIoTimeout timeout = (AsyncIoTimeout) obj;
                    Closeable source2 = (Source2) this.second;
                    timeout.enter();
                    try {
                        try {
                            source2.close();
                        } catch (IOException e) {
                            // exit returning true means the timeout fired, so the IO error is
                            // replaced by a timeout exception that keeps it as the cause.
                            throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    // Even a successful close fails if the timeout expired while it ran.
                    if (timeout.exit()) {
                        throw timeout._access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((InputStream) obj).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            int i = this.kind;
            Object obj = this.first;
            Object obj2 = this.second;
            sink.getClass();
            switch (i) {
                case 0: {
                    AsyncIoTimeout timeout = (AsyncIoTimeout) obj;
                    Source2 source2 = (Source2) obj2;
                    timeout.enter();
                    long read;
                    try {
                        try {
                            // Lets the IOException handler below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            read = source2.read(sink, byteCount);
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    // Even a successful read fails if the timeout expired while it ran.
                    if (timeout.exit()) {
                        throw timeout._access$newTimeoutException(null);
                    }
                    return read;
                }
                default:
                    // A zero count returns without touching the stream; a negative count is
                    // rejected.
                    if (byteCount == 0) {
                        return 0L;
                    }
                    if (byteCount < 0) {
                        ThrowHelpers.throwIllegalArgument(StringConcat.concatLong(byteCount, "byteCount < 0: "));
                        return 0L;
                    }
                    try {
                        ((Timeout) obj2).throwIfReached();
                        LinkedByteBuffer linkedByteBuffer = sink.writableSegment(1);
                        // Reads at most up to the end of the 8192-byte segment, e.g. a segment
                        // whose end is at 8000 takes no more than 192 bytes, whatever byteCount
                        // asks.
                        int read = ((InputStream) obj).read(linkedByteBuffer.data, linkedByteBuffer.end, (int) Math.min(byteCount, 8192 - linkedByteBuffer.end));
                        if (read == -1) {
                            // At end of stream, a segment holding no bytes (start equals end) is
                            // unlinked and recycled, so the sink keeps no empty segment; -1 is
                            // returned either way.
                            if (linkedByteBuffer.start != linkedByteBuffer.end) {
                                return -1L;
                            }
                            sink.head = linkedByteBuffer.unlink();
                            SegmentPool.recycle(linkedByteBuffer);
                            return -1L;
                        }
                        // The segment end and the sink size advance together, so size stays the
                        // total of the segments' bytes.
                        linkedByteBuffer.end += read;
                        sink.size += read;
                        return read;
                    } catch (AssertionError e2) {
                        if (e2.getCause() != null) {
                            String message = e2.getMessage();
                            if (message != null && SerialNames.contains(message, "getsockname failed")) {
                                throw new IOException(e2);
                            }
                        }
                        throw e2;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (AsyncIoTimeout) this.first;
            default:
                return (Timeout) this.second;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((Source2) this.second) + ")";
            default:
                return "source(" + ((InputStream) this.first) + ")";
        }
    }

    /**
     * Both arguments must be non-null.
     */
    public TimeoutSource(InputStream input, Timeout timeout) {
        this.kind = 1;
        input.getClass();
        timeout.getClass();
        this.first = input;
        this.second = timeout;
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown as is, checked ones included;
     * the declared return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
