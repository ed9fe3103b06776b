package unnamed;

/**
 * A waiter parked in a cell of a segment (kotlinx.coroutines' Waiter): told the segment and the
 * cell index it waits in, so that its cancellation can clear that cell.
 */
public interface SegmentWaiter {
    void onItem(ConcurrentSegment segment, int index);
}
