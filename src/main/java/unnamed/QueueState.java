package unnamed;

/**
 * The state of a delayed-task queue: 1 once the queue is completed and takes no more tasks. It is
 * read by offset (STATE_OFFSET) from the tasks that add themselves to the queue.
 */
public class QueueState {
    public static final long STATE_OFFSET;

    private volatile int _isCompleted$volatile;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(QueueState.class.getDeclaredField("_isCompleted$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
