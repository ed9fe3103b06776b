package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

/**
 * kotlinx LockFreeTaskQueue over the served kotlinx LockFreeTaskQueueCore (the segment). The queue is built
 * from linked segments, and a cursor moves to the next segment when the current
 * one fills up or is closed.
 */
public class LockFreeQueue {

    public static final long cursorOffset;
    private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

    public final boolean offer(Runnable runnable) {
        do {
            LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

            // tryAdd returns 0 when the item is added, 1 when the segment is full and the cursor
            // must move, and 2 when the queue is closed.
            int result = current.addLast(runnable);
            if (result == 0) {
                return true;
            } else if (result == 1) {
                LockFreeTaskQueueCore next = current.next();

                // The loop stops as soon as this thread moves the cursor or another thread has
                // already moved it.
                while (!Unsafe2.UNSAFE.compareAndSwapObject(this, cursorOffset, current, next) &&
                        Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset) == current) {
                    // Busy-wait until successful swap or cursor changes
                }
            } else if (result == 2) {
                return false;
            }
        } while (true);
    }

    public final void close() {
        do {
            LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

            // If the current segment cannot be closed, the cursor moves on and closing is tried
            // again on the next segment.
            if (current.close()) {
                return;
            }

            LockFreeTaskQueueCore next = current.next();

            while (!Unsafe2.UNSAFE.compareAndSwapObject(this, cursorOffset, current, next) &&
                    Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset) == current) {
                // Busy-wait until successful swap or cursor changes
            }
        } while (true);
    }

    public final int size() {
        LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

        if (current == null) throw new NullPointerException("LockFreeTaskQueueCore is null");

        // The segment's state packs two 30-bit counters (tail and head); its size is their
        // difference.
        return current.getSize();
    }

    public final Object removeFirst() {
        while (true) {
            LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

            Object result = current.removeFirstOrNull();
            // EMPTY means this segment is used up, so the cursor moves on and the loop tries
            // again.
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return result;
            }

            LockFreeTaskQueueCore next = current.next();
            while (!Unsafe2.UNSAFE.compareAndSwapObject(this, cursorOffset, current, next)) {
                if (Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset) != current) {
                    break;
                }
            }
        }
    }

    static {
        try {
            // The field offset is needed for the Unsafe CAS and volatile reads; any failure is
            // rethrown as it is.
            cursorOffset = Unsafe2.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
