package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.CoroutineContext;

/**
 * A segment of a concurrent linked list of slot arrays (the coroutines' Segment): it knows its id,
 * its neighbours, and counts its cancelled slots together with the pointers that still reach it; a
 * segment whose slots are all cancelled and that is not the tail unlinks itself from the list.
 */
public abstract class ConcurrentSegment {
    private static final int POINTERS_SHIFT = 16;

    public final long id;
    private final AtomicReference<ConcurrentSegment> next = new AtomicReference<>(null);
    private final AtomicReference<ConcurrentSegment> prev;
    private final AtomicInteger cleanedAndPointers;

    public ConcurrentSegment(long id, ConcurrentSegment prev, int pointers) {
        this.id = id;
        this.prev = new AtomicReference<>(prev);
        this.cleanedAndPointers = new AtomicInteger(pointers << POINTERS_SHIFT);
    }

    /** The number of slots of this segment. */
    public abstract int getSize();

    /** Marks the slot at index as cancelled. */
    public abstract void cancelSlot(int index, CoroutineContext context);

    public ConcurrentSegment getNext() {
        return next.get();
    }

    public boolean trySetNext(ConcurrentSegment value) {
        return next.compareAndSet(null, value);
    }

    /** Drops the link to the previous segment, so the segments before this one can be collected. */
    public void cleanPrev() {
        prev.set(null);
    }

    public boolean isTail() {
        return next.get() == null;
    }

    public boolean isRemoved() {
        return cleanedAndPointers.get() == getSize() && !isTail();
    }

    /** Called once per cancelled slot; when all slots are cancelled the segment is removed. */
    public void onSlotCancelled() {
        if (cleanedAndPointers.incrementAndGet() == getSize()) {
            remove();
        }
    }

    private ConcurrentSegment aliveSegmentLeft() {
        ConcurrentSegment cur = prev.get();
        while (cur != null && cur.isRemoved()) {
            cur = cur.prev.get();
        }
        return cur;
    }

    private ConcurrentSegment aliveSegmentRight() {
        ConcurrentSegment cur = next.get();
        while (cur.isRemoved()) {
            ConcurrentSegment n = cur.next.get();
            if (n == null) {
                return cur;
            }
            cur = n;
        }
        return cur;
    }

    /** Unlinks this segment from its neighbours; the tail is never removed. */
    public void remove() {
        if (isTail()) {
            return;
        }
        while (true) {
            ConcurrentSegment left = aliveSegmentLeft();
            ConcurrentSegment right = aliveSegmentRight();
            right.prev.getAndUpdate(it -> it == null ? null : left);
            if (left != null) {
                left.next.set(right);
            }
            if (right.isRemoved() && !right.isTail()) {
                continue;
            }
            if (left != null && left.isRemoved()) {
                continue;
            }
            return;
        }
    }
}
