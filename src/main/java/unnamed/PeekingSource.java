/*
 * Reads ahead from an upstream buffered input without consuming it. Each read asks upstream to
 * buffer at least one byte past its own offset, copies from the shared buffer at that offset and
 * advances only its own position. It records the buffer's head segment and that segment's start so
 * it can tell when upstream has been read in between. close only marks this source closed.
 */
package unnamed;

public final class PeekingSource implements Source2 {
    public final BufferedInput upstream;
    public final Buffer2 buffer;
    public LinkedByteBuffer head;
    public int headPos;
    public long position;
    public boolean closed;

    public PeekingSource(BufferedInput upstream) {
        this.upstream = upstream;
        this.buffer = upstream.getBuffer();
        LinkedByteBuffer bufferHead = this.buffer.head;
        this.head = bufferHead;
        // -1 means the buffer had no segment yet; in that case the head is captured on the first
        // read that finds data.
        this.headPos = bufferHead != null ? bufferHead.start : -1;
    }

    @Override
    public final Timeout timeout() {
        return this.upstream.timeout();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (byteCount >= 0L) {
            if (this.closed) {
                ThrowHelpers.throwIllegalState("closed");
                return 0L;
            } else {
                LinkedByteBuffer head = this.head;
                Buffer2 buffer = this.buffer;
                // the upstream buffer must not have been consumed since peeking started
                if (head != null) {
                    LinkedByteBuffer bufferHead = buffer.head;
                    if (head != bufferHead) {
                        ThrowHelpers.throwIllegalState("Peek source is invalid because upstream source was used");
                        return 0L;
                    }

                    if (this.headPos != bufferHead.start) {
                        ThrowHelpers.throwIllegalState("Peek source is invalid because upstream source was used");
                        return 0L;
                    }
                }

                // A zero count returns 0 without asking upstream for data, but only after the
                // closed and validity checks.
                if (byteCount == 0L) {
                    return 0L;
                }
                // Asks for one byte beyond what has been peeked; false means upstream has no more
                // data, reported as -1.
                if (!this.upstream.request(this.position + 1L)) {
                    return -1L;
                }
                if (this.head == null) {
                    LinkedByteBuffer bufferHead = buffer.head;
                    if (bufferHead != null) {
                        this.head = bufferHead;
                        this.headPos = bufferHead.start;
                    }
                }

                // Copies no more than is buffered past position: with 10 bytes buffered, position
                // 4 and byteCount 100, 6 bytes are copied and position becomes 10.
                long toCopy = Math.min(byteCount, buffer.size - this.position);
                this.buffer.copyTo(this.position, sink, toCopy);
                this.position += toCopy;
                return toCopy;
            }
        } else {
            ThrowHelpers.throwIllegalArgumentToString(StringConcat.concatLong(byteCount, "byteCount < 0: "));
            return 0L;
        }
    }

    @Override
    public final void close() {
        this.closed = true;
    }
}
