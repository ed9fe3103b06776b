/*
 * A job node that passes the completion cause to handler at most once, however many times
 * completion is reported. The guard is an int flag changed from 0 to 1 by compare-and-swap,
 * through a field offset found when the class is loaded. isCompleting reports true for every
 * instance.
 */
package unnamed;

public final class CancelOnceHandler extends AbstractJob {
    public final ScopeInitializer handler;
    private volatile int _invoked$volatile;
    public static final long invokedOffset;

    static {
        try {
            // The offset is resolved once; any failure is rethrown unchecked, so the class fails
            // to initialize.
            invokedOffset = Unsafe2.unsafe.objectFieldOffset(CancelOnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable cause) {
            throw rethrowUnchecked(cause);
        }
    }

    public CancelOnceHandler(ScopeInitializer handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isCompleting() {
        return true;
    }

    @Override
    public final void onCompletionInternal(Throwable cause) {
        // the handler runs at most once
        if (Unsafe2.unsafe.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            // A later call finds the flag already at 1 and skips the handler, even when it carries
            // a different cause.
            this.handler.invoke(cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable $this$rethrowUnchecked) throws T {
        throw (T) $this$rethrowUnchecked;
    }
}
