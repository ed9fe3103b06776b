/*
 * Doubly linked node for lock-free lists whose next and prev links are read and written only
 * through sun.misc.Unsafe, at field offsets resolved once in the static initializer. Subclasses
 * report deletion through isDeleted. unlink then splices a node out by pointing the nearest
 * non-deleted neighbours at each other: a compare-and-swap on the successor's prev link, then a
 * volatile write on the predecessor's next link. getNext reports a next value equal to
 * CommenterJsonMapper.CLOSED as null, so unlink returns at once for such a node.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ConcurrentNode {
    public static final int UNSET;

    /**
     * Offsets are looked up by field name in the static initializer, so renaming the volatile
     * fields below makes class initialization fail.
     */
    public static final long nextOffset;
    public static final long prevOffset;

    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    /**
     * Only prev is set here; next stays null until another node writes it through nextOffset.
     */
    public ConcurrentNode(ConcurrentNode prev) {
        _prev$volatile = prev;
    }

    public final void clearPrev() {
        Unsafe2.UNSAFE.putObjectVolatile(this, prevOffset, null);
    }

    public final ConcurrentNode getNext() {
        Object n = Unsafe2.UNSAFE.getObjectVolatile(this, nextOffset);
        // A next field holding CLOSED is reported as null, the same as having no successor.
        if (n == CommenterJsonMapper.CLOSED) return null;
        return (ConcurrentNode) n;
    }

    public abstract boolean isDeleted();

    // Links the nearest live predecessor with the nearest live successor, retrying while neighbours change.
    public final void unlink() {
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            Unsafe unsafe = Unsafe2.UNSAFE;
            ConcurrentNode newPrev = (ConcurrentNode) unsafe.getObjectVolatile(this, prevOffset);
            // Walk back past deleted predecessors; a null result means no live node precedes this
            // one.
            while (newPrev != null && newPrev.isDeleted()) {
                newPrev = (ConcurrentNode) unsafe.getObjectVolatile(newPrev, prevOffset);
            }

            ConcurrentNode nn = getNext();
            // Walk forward past deleted successors, but stop on a deleted node whose own next is
            // null instead of running past the end.
            while (nn.isDeleted()) {
                ConcurrentNode next = nn.getNext();
                if (next == null) {
                    break;
                }
                nn = next;
            }

            while (true) {
                Object op = unsafe.getObjectVolatile(nn, prevOffset);
                // A successor whose prev is already null keeps null and is not given a
                // predecessor.
                ConcurrentNode stage2 = op == null ? null : newPrev;
                do {
                    if (unsafe.compareAndSwapObject(nn, prevOffset, op, stage2)) {
                        if (newPrev != null) {
                            unsafe.putObjectVolatile(newPrev, nextOffset, nn);
                        }

                        // If either endpoint was deleted while the links were being written, the
                        // splice may now point at a dead node, so the whole search starts again.
                        if (nn.isDeleted() && nn.getNext() != null || newPrev != null && newPrev.isDeleted()) {
                            continue retry;
                        }
                        return;
                    }
                } while (unsafe.getObjectVolatile(nn, prevOffset) == op);
            }
        }
    }

    static {
        try {
            UNSET = 0;

            Unsafe unsafe = Unsafe2.UNSAFE;
            nextOffset = unsafe.objectFieldOffset(ConcurrentNode.class.getDeclaredField("_next$volatile"));
            prevOffset = unsafe.objectFieldOffset(ConcurrentNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            // Checked reflection exceptions are rethrown unchanged through sneakyThrow, which lets
            // them escape without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
