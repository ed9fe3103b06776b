/*
 * Mutable reading state: a source, the current segment with an offset into it, a count, and a
 * segment queue. A new instance starts with an empty queue and zero offset and count.
 */
package unnamed;

public final class ReadState {
    public long count = 0L;
    public ByteSegment current;
    public int offset = 0;
    public final SegmentQueue segmentQueue = new SegmentQueue();
    public ByteSource source;

    public ReadState() {
    }
}
