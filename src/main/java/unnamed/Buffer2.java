/*
 * Holds bytes in memory as a circular doubly linked ring of segments of up to 8192 bytes, with
 * head the oldest and head.prev the tail, while size tracks the unread bytes across them. Writes
 * fill the tail through writableSegment; reads, skips and transfers consume from the head and hand
 * drained segments to SegmentPool. Moving bytes into another buffer relinks whole segments and
 * copies only a partial head. As both sink and source it needs no flushing or closing, and its own
 * buffer is itself.
 */
package unnamed;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A growable buffer of bytes held in a ring of 8192-byte segments (head is the first; size counts
 * the bytes). Bytes are read from the head and written at the tail; moving bytes between buffers
 * hands over whole segments instead of copying them.
 */
public final class Buffer2 implements BufferedSink2, BufferedInput {
    /**
     * Null until the first write; reads replace it with the next segment when the head is drained.
     */
    public LinkedByteBuffer head;
    /**
     * Every read, write and skip adjusts this together with the segment offsets it changes.
     */
    public long size;

    @Override
    public final Buffer2 buffer() {
        return this;
    }

    @Override
    public final Buffer2 getBuffer() {
        return this;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final boolean exhausted() {
        return this.size == 0L;
    }

    @Override
    public final boolean request(long byteCount) {
        return this.size >= byteCount;
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    /**
     * Nothing is held outside the segments, so flushing and closing have no work and the buffer
     * stays usable afterwards.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final Buffer2 emit() {
        return this;
    }

    @Override
    public final Buffer2 emitCompleteSegments() {
        return this;
    }

    /**
     * Bytes in segments that are full, which a buffered sink can pass on without waiting for more.
     */
    public final long completeSegmentByteCount() {
        // Example: size 10000 with an owned tail filled to 1808 bytes gives 10000 - 1808 = 8192. A
        // tail this buffer does not own counts as complete, since writableSegment never appends to
        // it.
        long result = this.size;
        if (result == 0L) {
            return 0L;
        }
        LinkedByteBuffer tail = this.head.prev;
        if (tail.end < 8192 && tail.owner) {
            result -= tail.end - tail.start;
        }
        return result;
    }

    /**
     * The tail segment if it has room for minimumCapacity more bytes, else a new tail segment.
     */
    public final LinkedByteBuffer writableSegment(int minimumCapacity) {
        // The request must fit inside one 8192-byte segment, or no segment could satisfy it.
        if (minimumCapacity < 1 || minimumCapacity > 8192) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        LinkedByteBuffer head = this.head;
        // An empty buffer gets a single segment linked to itself in both directions, a ring of
        // one.
        if (head == null) {
            LinkedByteBuffer result = SegmentPool.take();
            this.head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        LinkedByteBuffer tail = head.prev;
        // A new tail is needed when the request would pass the 8192-byte end, e.g. end 8190 with
        // minimumCapacity 4, or when the tail is not owned by this buffer and must not be written
        // into.
        if (tail.end + minimumCapacity > 8192 || !tail.owner) {
            LinkedByteBuffer segment = SegmentPool.take();
            tail.insertAfter(segment);
            return segment;
        }
        return tail;
    }

    public final Buffer2 write(byte[] source, int offset, int byteCount) {
        ByteString.checkOffsetAndCount(offset, offset + byteCount, source.length);
        int limit = offset + byteCount;
        // Each pass copies at most what fits between the tail's end and 8192, then asks
        // writableSegment for a fresh tail once it is full.
        while (offset < limit) {
            LinkedByteBuffer tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, 8192 - tail.end);
            System.arraycopy(source, offset, tail.data, tail.end, toCopy);
            offset += toCopy;
            tail.end += toCopy;
        }
        // size grows once, by the whole count, after every chunk is placed.
        this.size += byteCount;
        return this;
    }

    @Override
    public final Buffer2 write(byte[] source) {
        return write(source, 0, source.length);
    }

    @Override
    public final Buffer2 writeRange(int offset, int byteCount, byte[] source) {
        return write(source, offset, byteCount);
    }

    public final Buffer2 write(ByteString byteString) {
        return write(byteString.data, byteString.getOffset(), byteString.size());
    }

    @Override
    public final Buffer2 writeByteString(ByteString byteString) {
        return write(byteString);
    }

    @Override
    public final Buffer2 writeUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Buffer2 writeByte(int b) {
        LinkedByteBuffer tail = writableSegment(1);
        tail.data[tail.end++] = (byte) b;
        this.size += 1L;
        return this;
    }

    @Override
    public final Buffer2 writeShort(int s) {
        // Big-endian, high byte first; writeByte keeps only the low eight bits of its int.
        writeByte(s >>> 8);
        return writeByte(s);
    }

    @Override
    public final Buffer2 writeInt(int i) {
        writeByte(i >>> 24);
        writeByte(i >>> 16);
        writeByte(i >>> 8);
        return writeByte(i);
    }

    @Override
    public final Buffer2 writeLongLe(long v) {
        // Little-endian, lowest byte first: 0x0102 writes 02, 01 and then six zero bytes.
        for (int shift = 0; shift < 64; shift += 8) {
            writeByte((int) (v >>> shift));
        }
        return this;
    }

    @Override
    public final Buffer2 writeDecimalLong(long v) {
        // Writes decimal text, so -42 becomes the three bytes '-', '4', '2' rather than a binary
        // number.
        return writeUtf8(Long.toString(v));
    }

    @Override
    public final int write(ByteBuffer source) {
        // Takes every remaining byte of source, advancing its position, and reports that count.
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            LinkedByteBuffer tail = writableSegment(1);
            int toCopy = Math.min(remaining, 8192 - tail.end);
            source.get(tail.data, tail.end, toCopy);
            remaining -= toCopy;
            tail.end += toCopy;
        }
        this.size += byteCount;
        return byteCount;
    }

    @Override
    public final long writeAll(Source2 source) {
        long total = 0L;
        long read;
        // Pulls up to 8192 bytes per call until source signals its end with -1, which is not added
        // to total.
        while ((read = source.read(this, 8192L)) != -1L) {
            total += read;
        }
        return total;
    }

    /**
     * Moves byteCount bytes from the head of source to the tail of this buffer.
     */
    @Override
    public final void write(Buffer2 source, long byteCount) {
        // Moving a buffer into itself would relink the ring it is walking, so it is refused.
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        if (byteCount < 0L || byteCount > source.size) {
            throw new ArrayIndexOutOfBoundsException("size=" + source.size + " byteCount=" + byteCount);
        }
        while (byteCount > 0L) {
            LinkedByteBuffer segment = source.head;
            int segmentBytes = segment.end - segment.start;
            // Example: source head holds 100 bytes and byteCount is 150. The whole head is
            // relinked here; 50 remain, and if the next segment holds more than 50, just those 50
            // are copied and the method returns.
            if (byteCount < segmentBytes) {
                // Part of a segment: copy those bytes over.
                int toCopy = (int) byteCount;
                write(segment.data, segment.start, toCopy);
                segment.start += toCopy;
                source.size -= toCopy;
                return;
            }
            // A whole segment: hand it over, then merge it into the previous one if it fits.
            source.head = segment.unlink();
            if (this.head == null) {
                this.head = segment;
                segment.prev = segment;
                segment.next = segment;
            } else {
                LinkedByteBuffer tail = this.head.prev;
                tail.insertAfter(segment);
                // Merging happens only into an owned tail, and only when the segment's bytes fit
                // in the room after end plus, for an unshared tail, the room before start; this
                // stops small segments piling up in the ring.
                if (tail.owner && segmentBytes <= 8192 - tail.end + (tail.shared ? 0 : tail.start)) {
                    segment.writeTo(tail, segmentBytes);
                    segment.unlink();
                    SegmentPool.recycle(segment);
                }
            }
            // Both sizes change by the whole segment whether it was relinked or merged.
            source.size -= segmentBytes;
            this.size += segmentBytes;
            byteCount -= segmentBytes;
        }
    }

    /**
     * Moves all of source's bytes into this buffer.
     */
    public final void copyFrom(Buffer2 source) {
        write(source, source.size);
    }

    /**
     * Copies byteCount bytes starting at offset into out, leaving this buffer unchanged.
     */
    public final Buffer2 copyTo(long offset, Buffer2 out, long byteCount) {
        if (offset < 0L || byteCount < 0L || offset + byteCount > this.size) {
            throw new ArrayIndexOutOfBoundsException("size=" + this.size + " offset=" + offset + " byteCount=" + byteCount);
        }
        LinkedByteBuffer segment = this.head;
        while (byteCount > 0L) {
            int segmentBytes = segment.end - segment.start;
            // Segments lying wholly before offset are skipped; after the first copy offset is 0,
            // so later segments copy from their start. Example: offset 8200 with an 8192-byte head
            // starts 8 bytes into the second segment.
            if (offset >= segmentBytes) {
                offset -= segmentBytes;
            } else {
                int toCopy = (int) Math.min(byteCount, segmentBytes - offset);
                out.write(segment.data, (int) (segment.start + offset), toCopy);
                byteCount -= toCopy;
                offset = 0L;
            }
            segment = segment.next;
        }
        return this;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        // An empty buffer reports end of stream with -1, even for a byteCount of 0.
        if (this.size == 0L) {
            return -1L;
        }
        // Asking for more than is buffered moves only what there is.
        if (byteCount > this.size) {
            byteCount = this.size;
        }
        sink.write(this, byteCount);
        return byteCount;
    }

    /**
     * Reads from the head segment only, so it may return fewer bytes than asked while more are
     * buffered; callers needing an exact count loop, as readByteArray does.
     */
    public final int read(byte[] sink, int offset, int byteCount) {
        ByteString.checkOffsetAndCount(offset, offset + byteCount, sink.length);
        LinkedByteBuffer segment = this.head;
        if (segment == null) {
            return -1;
        }
        int toCopy = Math.min(byteCount, segment.end - segment.start);
        System.arraycopy(segment.data, segment.start, sink, offset, toCopy);
        segment.start += toCopy;
        this.size -= toCopy;
        // A drained head is unlinked and returned to the pool, so an empty segment does not stay
        // at the head.
        if (segment.start == segment.end) {
            this.head = segment.unlink();
            SegmentPool.recycle(segment);
        }
        return toCopy;
    }

    public final byte readByte() {
        LinkedByteBuffer segment = this.head;
        if (segment == null) {
            // sneakyThrow lets the checked EOFException leave a method that declares none.
            throw sneakyThrow(new EOFException());
        }
        byte b = segment.data[segment.start++];
        this.size -= 1L;
        if (segment.start == segment.end) {
            this.head = segment.unlink();
            SegmentPool.recycle(segment);
        }
        return b;
    }

    public final byte[] readByteArray(long byteCount) {
        // Checking size first means every read in the loop below finds bytes, so it never returns
        // -1 and the loop ends.
        if (byteCount < 0L || byteCount > Integer.MAX_VALUE || this.size < byteCount) {
            throw sneakyThrow(new EOFException("byteCount: " + byteCount));
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            offset += read(result, offset, result.length - offset);
        }
        return result;
    }

    public final ByteString readByteString(long byteCount) {
        return new ByteString(readByteArray(byteCount));
    }

    public final String readString(long byteCount, Charset charset) {
        return new String(readByteArray(byteCount), charset);
    }

    @Override
    public final void skip(long byteCount) {
        // Bytes skipped before the buffer runs out stay consumed when the EOFException is thrown.
        while (byteCount > 0L) {
            LinkedByteBuffer segment = this.head;
            if (segment == null) {
                throw sneakyThrow(new EOFException());
            }
            int toSkip = (int) Math.min(byteCount, segment.end - segment.start);
            this.size -= toSkip;
            byteCount -= toSkip;
            segment.start += toSkip;
            if (segment.start == segment.end) {
                this.head = segment.unlink();
                SegmentPool.recycle(segment);
            }
        }
    }

    public final void clear() {
        skip(this.size);
    }

    public final byte getByte(long pos) {
        // pos counts from the head's first unread byte, not from any segment's array start.
        if (pos < 0L || pos >= this.size) {
            throw new ArrayIndexOutOfBoundsException("size=" + this.size + " pos=" + pos);
        }
        LinkedByteBuffer segment = this.head;
        while (pos >= segment.end - segment.start) {
            pos -= segment.end - segment.start;
            segment = segment.next;
        }
        return segment.data[(int) (segment.start + pos)];
    }

    public final byte byteAt(long pos) {
        return getByte(pos);
    }

    /**
     * Index of the first byte that is one of targetBytes, or -1.
     */
    public final long indexOfElement(ByteString targetBytes) {
        long index = 0L;
        LinkedByteBuffer segment = this.head;
        // index counts buffered bytes across segments; when size is 0 the loop never touches the
        // null head. Each byte is compared against every target byte.
        while (index < this.size) {
            for (int i = segment.start; i < segment.end; i++, index++) {
                byte b = segment.data[i];
                for (int t = 0; t < targetBytes.size(); t++) {
                    if (targetBytes.getByte(t) == b) {
                        return index;
                    }
                }
            }
            segment = segment.next;
        }
        return -1L;
    }

    /**
     * True if the bytes at offset are those of bytes.
     */
    public final boolean startsWith(long offset, ByteString bytes) {
        int byteCount = bytes.size();
        // A range past the buffer answers false instead of letting getByte throw.
        if (offset < 0L || offset + byteCount > this.size) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (getByte(offset + i) != bytes.getByte(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // Shows only the byte count, never the contents.
        return "[size=" + this.size + "]";
    }

    /**
     * With no other bound, T is inferred as RuntimeException at the call sites, so the cast lets a
     * checked exception pass the compiler; the RuntimeException return type lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
