/*
 * A fixed 8192-byte segment in a circular doubly linked list, with readable bytes between start
 * and end. share() hands out a non-owner view of the same bytes and marks this segment as shared.
 * writeTo moves bytes from the front of this segment to the tail of an owner sink, compacting the
 * sink first when the tail lacks room. unlink and insertAfter keep the neighbour links consistent.
 */
package unnamed;

final public class LinkedByteBuffer {
    public final byte[] data;
    public int start;
    public int end;
    public boolean shared;
    /**
     * Only owner segments may be written into by writeTo.
     */
    public final boolean owner;
    public LinkedByteBuffer next;
    public LinkedByteBuffer prev;

    public LinkedByteBuffer(byte[] data, int start, int end, boolean shared, boolean owner) {

        this.data = data;
        this.start = start;
        this.end = end;
        this.shared = shared;
        this.owner = owner;
    }

    public LinkedByteBuffer() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Returns the following segment, or null when this was the only one in the circle; both links
     * must be set before the call.
     */
    public final LinkedByteBuffer unlink() {
        LinkedByteBuffer next = this.next;
        LinkedByteBuffer result = next == this ? null : next;
        LinkedByteBuffer prev = this.prev;
        prev.next = this.next;
        next = this.next;
        next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Splices segment between this one and its current next; this segment must already be linked.
     */
    public final void insertAfter(LinkedByteBuffer segment) {
        segment.prev = this;
        segment.next = this.next;
        LinkedByteBuffer next = this.next;
        next.prev = segment;
        this.next = segment;
    }

    /**
     * Both this segment and the returned view are marked shared. The view is not an owner, so
     * writeTo never targets it, and a shared sink is never compacted.
     */
    public final LinkedByteBuffer share() {
        shared = true;
        return new LinkedByteBuffer(data, start, end, true, false);
    }

    public final void writeTo(LinkedByteBuffer sink, int byteCount) {
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkEnd = sink.end;
            int newEnd = sinkEnd + byteCount;
            // Not enough room at the tail: move the sink's bytes to the front first.
            if (newEnd > 8192) {
                if (sink.shared) {
                    Checks.throwIllegalArgument();
                    return;
                }

                int sinkStart = sink.start;
                // Compaction works only if the live bytes plus byteCount fit in 8192. For example,
                // start 3000, end 8000 and byteCount 1000 give newEnd 9000, but 9000 - 3000 = 6000
                // fits. The bytes then move to 0..5000, and the write lands at 5000..6000.
                if ((newEnd - sinkStart) > 8192) {
                    Checks.throwIllegalArgument();
                    return;
                }

                ArrayUtil.copyInto(sinkData, 0, sinkData, sinkStart, sinkEnd);
                sinkEnd = sink.end - sink.start;
                sink.end = sinkEnd;
                sink.start = 0;
            }


            ArrayUtil.copyInto(
                    this.data,
                    sinkEnd, sinkData,
                    this.start,
                    this.start + byteCount
            );
            // The sink's end and this segment's start advance by the same count, so the bytes move
            // rather than being duplicated.
            sink.end += byteCount;
            this.start += byteCount;
        } else {
            ThrowHelpers.throwIllegalState("only owner can write");
        }
    }
}
