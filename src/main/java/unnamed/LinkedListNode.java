package unnamed;

import sun.misc.Unsafe;

/**
 * A node of a lock-free doubly linked list (the job's node list). The next link is swapped by
 * offset through {@link Unsafe2}; a removed node's next link holds a {@link RemovedNode} marker,
 * and the successor then mends its prev link (helpRemove).
 */
public class LinkedListNode {
    public volatile Object _next$volatile = this;
    public volatile Object _prev$volatile = this;
    public volatile Object _removedRef$volatile;

    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    public static final long REMOVED_OFFSET;

    static {
        try {
            Unsafe unsafe = Unsafe2.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LinkedListNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LinkedListNode.class.getDeclaredField("_prev$volatile"));
            REMOVED_OFFSET = unsafe.objectFieldOffset(LinkedListNode.class.getDeclaredField("_removedRef$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The raw next link: a node, or a RemovedNode marker once this node is removed. */
    public final Object getNext() {
        return Unsafe2.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final boolean isRemoved() {
        return getNext() instanceof RemovedNode;
    }

    /** Mends this node's prev link after its predecessor was marked removed. */
    public final void helpRemove() {
        correctPrev();
    }

    private LinkedListNode correctPrev() {
        Unsafe unsafe = Unsafe2.UNSAFE;
        while (true) {
            LinkedListNode oldPrev = (LinkedListNode) unsafe.getObjectVolatile(this, PREV_OFFSET);
            LinkedListNode prev = oldPrev;
            LinkedListNode last = null;
            boolean retry = false;
            while (true) {
                Object prevNext = unsafe.getObjectVolatile(prev, NEXT_OFFSET);
                if (prevNext == this) {
                    if (oldPrev == prev) {
                        return prev;
                    }
                    if (!unsafe.compareAndSwapObject(this, PREV_OFFSET, oldPrev, prev)) {
                        retry = true;
                        break;
                    }
                    return prev;
                }
                if (isRemoved()) {
                    return null;
                }
                if (prevNext instanceof RemovedNode) {
                    if (last != null) {
                        if (!unsafe.compareAndSwapObject(last, NEXT_OFFSET, prev, ((RemovedNode) prevNext).ref)) {
                            retry = true;
                            break;
                        }
                        prev = last;
                        last = null;
                    } else {
                        prev = (LinkedListNode) unsafe.getObjectVolatile(prev, PREV_OFFSET);
                    }
                } else {
                    last = prev;
                    prev = (LinkedListNode) prevNext;
                }
            }
            if (!retry) {
                return null;
            }
        }
    }
}
