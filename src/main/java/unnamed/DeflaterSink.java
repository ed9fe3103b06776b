/*
 * Compresses bytes written to it with a Deflater and passes the output on through a buffered sink.
 * write feeds each source segment into the deflater and calls drain, which deflates straight into
 * the buffer's writable segments and emits full ones downstream. flush does a sync-flush drain
 * before flushing the buffer. close finishes the stream, ends the deflater and closes the buffer,
 * and only the first error is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink2 {
    public final Deflater deflater;
    public boolean finished;
    public final RealBufferedSink buffer;

    /**
     * Loops until the deflater needs more input. Each pass deflates into the free tail of one
     * 8192-byte segment, so output never crosses a segment boundary.
     */
    public final void drain(boolean sync) {
        RealBufferedSink sink = this.buffer;
        Buffer2 buffer = sink.buffer;

        while (true) {
            LinkedByteBuffer segment = buffer.writableSegment(1);
            int result;
            try {
                if (sync) {
                    // Mode 2 is Deflater.SYNC_FLUSH, which forces out all pending compressed data
                    // so flush can send it.
                    result = this.deflater.deflate(segment.data, segment.end, 8192 - segment.end, 2);
                } else {
                    result = this.deflater.deflate(segment.data, segment.end, 8192 - segment.end);
                }
            } catch (NullPointerException e) {
                // A Deflater that has been ended throws NullPointerException; it is rethrown as an
                // IOException.
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }

            if (result > 0) {
                segment.end += result;
                buffer.size += (long) result;
                sink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
                // If this pass added no bytes to a fresh segment, the empty segment is removed and
                // returned to the pool so the buffer holds no empty head.
                if (segment.start == segment.end) {
                    buffer.head = segment.unlink();
                    SegmentPool.recycle(segment);
                }
                return;
            }
        }
    }

    @Override
    public final void close() {
        Deflater deflater = this.deflater;
        // Each step runs even if an earlier one failed, so the deflater is always ended and the
        // buffer closed. The first throwable is kept and thrown at the end.
        if (!this.finished) {
            Throwable thrown = null;

            try {
                deflater.finish();
                this.drain(false);
            } catch (Throwable t) {
                thrown = t;
            }

            try {
                deflater.end();
            } catch (Throwable t) {
                if (thrown == null) {
                    thrown = t;
                }
            }

            try {
                this.buffer.close();
            } catch (Throwable t) {
                thrown = thrown == null ? t : thrown;
            }

            // Set before the rethrow, so a second close does nothing even after a failure.
            this.finished = true;
            if (thrown != null) {
                throw sneakyThrow(thrown);
            }
        }
    }

    @Override
    public final void flush() {
        this.drain(true);
        this.buffer.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.buffer.sink.timeout();
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.buffer + ')';
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        // byteCount may not be more than source.size.
        BitmapUtils.checkOffsetAndCount(source.size, 0L, byteCount);

        int toDeflate;
        for (; byteCount > 0L; byteCount -= (long) toDeflate) {
            LinkedByteBuffer head = source.head;
            // Works on at most one source segment per pass. For example, 10000 bytes over a full
            // 8192-byte head segment are fed as 8192 and then 1808.
            toDeflate = (int) Math.min(byteCount, (long) (head.end - head.start));
            this.deflater.setInput(head.data, head.start, toDeflate);
            this.drain(false);
            source.size -= (long) toDeflate;
            head.start += toDeflate;
            // Fully used source segments are unlinked and recycled, as a normal buffer read would
            // do.
            if (head.start == head.end) {
                source.head = head.unlink();
                SegmentPool.recycle(head);
            }
        }
    }

    public DeflaterSink(Buffer2 sink, Deflater deflater) {
        RealBufferedSink bufferedSink = new RealBufferedSink(sink);
        this.buffer = bufferedSink;
        this.deflater = deflater;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
