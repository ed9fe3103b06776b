package unnamed;

public final class CancelOnceHandler extends JobNode {
    public final Callback1 handler;
    private volatile int _invoked$volatile;
    /**
     * Field offset used for the compare-and-swap in invoke.
     */
    public static final long invokedOffset;

    static {
        try {
            invokedOffset = Unsafe2.unsafe.objectFieldOffset(CancelOnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable cause) {
            throw rethrowUnchecked(cause);
        }
    }

    public CancelOnceHandler(Callback1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        // the handler runs at most once
        if (Unsafe2.unsafe.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            this.handler.invoke((Throwable) cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable $this$rethrowUnchecked) throws T {
        throw (T) $this$rethrowUnchecked;
    }
}
