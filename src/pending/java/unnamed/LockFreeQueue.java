package unnamed;

/**
 * The queue is built from linked segments, and a cursor moves to the next segment when the current
 * one fills up or is closed.
 */
public class LockFreeQueue {

    public static final long cursorOffset;
    private volatile Object _cur$volatile = new Segment(8, false);

    public final boolean offer(Runnable runnable) {
        do {
            Segment current = (Segment) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

            // tryAdd returns 0 when the item is added, 1 when the segment is full and the cursor
            // must move, and 2 when the queue is closed.
            int result = current.tryAdd(runnable);
            if (result == 0) {
                return true;
            } else if (result == 1) {
                Segment next = current.allocateNext();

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
            Segment current = (Segment) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

            // If the current segment cannot be closed, the cursor moves on and closing is tried
            // again on the next segment.
            if (current.tryClose()) {
                return;
            }

            Segment next = current.allocateNext();

            while (!Unsafe2.UNSAFE.compareAndSwapObject(this, cursorOffset, current, next) &&
                    Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset) == current) {
                // Busy-wait until successful swap or cursor changes
            }
        } while (true);
    }

    public final int size() {
        Segment current = (Segment) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

        if (current == null) throw new NullPointerException("Segment is null");

        long stateVal = Unsafe2.UNSAFE.getLongVolatile(current, Segment.STATE_OFFSET);

        // State packs two 30-bit counters
        int highMask = (int) ((stateVal & 0x0fffffffc0000000L) >> 30);
        int lowMask = (int) (stateVal & 0x3fffffffL);

        return (highMask - lowMask) & 0x3fffffff;
    }

    public final Object removeFirst() {
        while (true) {
            Segment current = (Segment) Unsafe2.UNSAFE.getObjectVolatile(this, cursorOffset);

            Object result = current.tryRemoveFirst();
            // EMPTY means this segment is used up, so the cursor moves on and the loop tries
            // again.
            if (result != Segment.EMPTY) {
                return result;
            }

            Segment next = current.allocateNext();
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
