/*
 * Child completion handler that turns its job's final state into a cancellation cause for the
 * owning handle. For a reusable handle it first races on the delegate's reusable slot with
 * compare-and-swap. If the slot holds the claimed marker, the cause is stored there and the handle
 * is not cancelled directly. A Throwable already in the slot ends the handler; any other value is
 * cleared before cancelling. Non-reusable handles are also detached from their parent.
 */
package unnamed;

import sun.misc.Unsafe;

public final class PromiseCompletion extends AbstractJob {
    public final CancellableHandle owner;

    @Override
    public final boolean isCompleting() {
        // Always reports completing, so the handler runs on the completing state.
        return true;
    }

    public PromiseCompletion(CancellableHandle owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletionInternal(Throwable cause) {
        Throwable cancellationCause = owner.getCancellationCause(this.getState());
        CancellableHandle handle = this.owner;
        if (handle.isReusable()) {
            DispatchedHandle dispatched = (DispatchedHandle) handle.delegate;
            long offset = DispatchedHandle.reusableOffset;
            retry:
            while (true) {
                Object current = Unsafe2.unsafe.getObjectVolatile(dispatched, offset);
                LiteralMatcher claimed = InputStreamSource.reusableClaimed;
                // Three cases per read of the slot: the claimed marker, a stored Throwable, or any
                // other value.
                if (!AppUtilsKt.equalsNullSafe(current, claimed)) {
                    if (current instanceof Throwable) {
                        return;
                    }

                    Unsafe unsafe = Unsafe2.unsafe;

                    do {
                        // Clearing the slot to null breaks out to the cancel below. If another
                        // thread changed the slot first, the outer loop reads it again.
                        if (unsafe.compareAndSwapObject(dispatched, DispatchedHandle.reusableOffset, current, null)) {
                            break retry;
                        }
                    } while (unsafe.getObjectVolatile(dispatched, offset) == current);

                } else {
                    Unsafe unsafe = Unsafe2.unsafe;
                    do {
                        // Swapping the marker for the cause hands the cancellation to whoever
                        // holds the claim, so the method returns without calling cancel.
                        if (unsafe.compareAndSwapObject(dispatched, DispatchedHandle.reusableOffset, claimed, cancellationCause)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(dispatched, offset) == claimed);

                }
            }
        }

        handle.cancel(cancellationCause);
        // Only non-reusable handles are detached after cancelling.
        if (!handle.isReusable()) {
            handle.detachChild();
        }

    }
}
