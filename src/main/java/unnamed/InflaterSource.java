/*
 * Decompresses bytes from a buffered source into a segmented sink buffer with
 * java.util.zip.Inflater. read() calls inflateInto() repeatedly. Each call feeds the head segment
 * of the source buffer to the inflater, inflates into the sink's tail segment, and skips from the
 * source exactly the bytes the inflater consumed. close() releases the Inflater and the source
 * together.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source2 {

    public final RealSource source;
    public final Inflater inflater;
    /**
     * Bytes handed to the inflater by setInput and not yet consumed; this decides how far the
     * source is skipped.
     */
    public int pendingBytes;
    public boolean closed;

    public InflaterSource(RealSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    public final long inflateInto(Buffer2 sink, long byteCount) throws IOException {
        if (!(byteCount >= 0)) {
            Checks.illegalArgument(StringUtil.prefixed(byteCount, "byteCount < 0: "));
            return 0;
        }

        if (!this.closed) {
            if (byteCount == 0L) {
                return 0;
            }

            try {
                LinkedByteBuffer tail = sink.writableSegment(1);
                // Output is capped by the free space left in the tail segment, which holds 8192
                // bytes.
                int byteCount2 = (int) Math.min(byteCount, 8192 - tail.end);

                if (inflater.needsInput() && !source.exhausted()) {
                    LinkedByteBuffer head = source.buffer.head;

                    pendingBytes = head.end - head.start;
                    inflater.setInput(head.data, head.start, pendingBytes);
                }

                int bytesInflated = inflater.inflate(tail.data, tail.end, byteCount2);

                if (pendingBytes != 0) {
                    // Only the consumed part is skipped; 100 bytes fed with 30 remaining skips 70
                    // and leaves pendingBytes at 30.
                    int bytesConsumed = pendingBytes - inflater.getRemaining();
                    pendingBytes -= bytesConsumed;
                    source.skip(bytesConsumed);
                }

                if (bytesInflated > 0) {
                    tail.end += bytesInflated;
                    sink.size += bytesInflated;

                    return bytesInflated;
                }

                // If nothing was written and the tail is empty, it is unlinked and recycled, so
                // the sink holds no empty segment.
                if (tail.start == tail.end) {
                    sink.head = tail.unlink();
                    SegmentPool.recycle(tail);
                }

                return 0;
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        } else {
            Checks.illegalState("closed");
            return 0;
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }

        inflater.end();
        this.closed = true;
        source.close();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            while (true) {
                long inflated = inflateInto(sink, byteCount);
                if (inflated > 0) {
                    return inflated;
                }
                // Zero bytes with a finished inflater, or one that needs a dictionary, means end
                // of stream; zero bytes with an exhausted source means a truncated stream.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
                if (source.exhausted()) {
                    break;
                }
            }
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return source.source.timeout();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
