/*
 * Implements Sink2 in two modes, chosen by kind. Kind 0 wraps a delegate Sink2 in an
 * AsyncIoTimeout: each write, flush and close enters the timeout, calls the delegate and exits,
 * and throws the timeout's exception if exit reports that the timeout fired. Any other kind copies
 * buffer segments straight into an OutputStream, checking the delegate Timeout before each
 * segment. Checked exceptions leave every method unchecked through rethrow$.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements Sink2 {
    /**
     * Holds the AsyncIoTimeout for kind 0, or the OutputStream otherwise.
     */
    public final Object target;
    /**
     * Holds the wrapped Sink2 for kind 0, or the Timeout otherwise.
     */
    public final Object delegate;
    public final int kind; // 0 wraps a sink in an AsyncTimeout, otherwise writes to an OutputStream

    public TimeoutSink(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        try {
            if (kind != 0) {
                ((OutputStream) target).close();
                return;
            }

            AsyncIoTimeout timeout = (AsyncIoTimeout) target;
            Sink2 sink = (Sink2) delegate;
            // Enter comes right before the delegate call, and each path that follows calls exit,
            // so the timeout cannot be left entered.
            timeout.enter();
            try {
                try {
                    // lets the IOException handler compile, the call declares no checked exceptions
                    if (false) {
                        throw (IOException) null;
                    }
                    sink.close();
                } catch (IOException e) {
                    // If the timeout did not fire, the original IOException escapes; if it did,
                    // the timeout exception is thrown with that IOException as its cause.
                    if (!timeout.exit()) {
                        throw e;
                    }
                    throw timeout._access$newTimeoutException(e);
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }

            // The close completed normally but ran past the timeout, so a timeout exception with
            // no cause is thrown.
            if (timeout.exit()) {
                throw timeout._access$newTimeoutException((IOException) null);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Generic rethrow that lets a checked Throwable leave methods that declare none. It never
     * returns; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void flush() {
        try {
            if (kind != 0) {
                ((OutputStream) target).flush();
                return;
            }

            AsyncIoTimeout timeout = (AsyncIoTimeout) target;
            Sink2 sink = (Sink2) delegate;
            timeout.enter();
            try {
                try {
                    // lets the IOException handler compile, the call declares no checked exceptions
                    if (false) {
                        throw (IOException) null;
                    }
                    sink.flush();
                } catch (IOException e) {
                    if (!timeout.exit()) {
                        throw e;
                    }
                    throw timeout._access$newTimeoutException(e);
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }

            if (timeout.exit()) {
                throw timeout._access$newTimeoutException((IOException) null);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Kind 0 reports the AsyncIoTimeout it enters; otherwise it reports the delegate Timeout
        // checked in write.
        return kind != 0 ? (Timeout) delegate : (AsyncIoTimeout) target;
    }

    @Override
    public final String toString() {
        return kind != 0 ? "sink(" + (target) + ")" : "AsyncTimeout.sink(" + (Sink2) delegate + ")";
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            // Rejects a byteCount that is negative or larger than what the source holds.
            BitmapUtils.checkOffsetAndCount(source.size, 0L, byteCount);

            if (kind != 0) {
                // Writes one segment per pass. For example, with 10000 bytes and an 8192-byte head
                // segment, the first pass writes 8192, unlinks and recycles the emptied segment,
                // and the next pass writes 1808.
                while (byteCount > 0L) {
                    ((Timeout) delegate).throwIfReached();
                    LinkedByteBuffer segment = source.head;
                    int toCopy = (int) Math.min(byteCount, (long) (segment.end - segment.start));
                    ((OutputStream) target).write(segment.data, segment.start, toCopy);

                    segment.start += toCopy;
                    byteCount -= (long) toCopy;
                    source.size -= (long) toCopy;

                    if (segment.start == segment.end) {
                        source.head = segment.unlink();
                        SegmentPool.recycle(segment);
                    }
                }

                return;
            }

            // Each chunk sums whole segment lengths until it reaches 65536 or byteCount. With
            // 8192-byte segments and 100000 bytes, the first chunk is 65536 and the second is
            // 34464, each under its own timeout enter and exit.
            while (byteCount > 0L) {
                long toWrite = 0L;
                LinkedByteBuffer cursor = source.head;
                // Gather whole segments until at least 64 KiB or the requested count is reached
                while (toWrite < 65536L) {
                    toWrite += (long) (cursor.end - cursor.start);
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }
                    cursor = cursor.next;
                }

                AsyncIoTimeout timeout = (AsyncIoTimeout) target;
                Sink2 sink = (Sink2) delegate;
                timeout.enter();
                try {
                    try {
                        // lets the IOException handler compile, the call declares no checked exceptions
                        if (false) {
                            throw (IOException) null;
                        }
                        sink.write(source, toWrite);
                    } catch (IOException e) {
                        if (!timeout.exit()) {
                            throw e;
                        }
                        throw timeout._access$newTimeoutException(e);
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }

                if (timeout.exit()) {
                    throw timeout._access$newTimeoutException((IOException) null);
                }

                // Only the local count goes down here; the delegate's write itself consumes the
                // bytes from source.
                byteCount -= toWrite;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
