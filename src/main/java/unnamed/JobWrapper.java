/*
 * A coroutine whose channel operations (send, trySend, iteration, select, getValue and await) are
 * all passed straight to the wrapped ChannelBuffer. The coroutine's own lifecycle closes that
 * buffer. Cancellation closes it with the cause, and normal completion closes it with no cause. A
 * failure is reported when neither the buffer close nor the caller handled it.
 * registerExceptionHandler installs at most one close handler by compare-and-swap on the buffer's
 * close-handler slot. If the buffer is already closed, it runs the handler at once.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.internal.Symbol;

import sun.misc.Unsafe;
import kotlin.coroutines.CoroutineContext;

public final class JobWrapper extends AbstractCoroutine implements SearchListener, AsyncResult {
    public final ChannelBuffer delegate;

    public JobWrapper(CoroutineContext context, ChannelBuffer delegate) {
        super(context, true);
        this.delegate = delegate;
    }

    @Override
    public final Object send(Continuation2 continuation, Object value) {
        return delegate.send(continuation, value);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Calls on a job that is already cancelled are ignored. A null cause is replaced by a
        // JobCancellationException that names this job.
        if (isCancelled()) return;
        cancelInternal(cause == null ? new JobCancellationException(getName(), null, this) : cause);
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final Object await(Continuation2 continuation) {
        return delegate.await(continuation);
    }

    @Override
    public final void onCancelledWithException(Throwable cause, boolean handled) {
        // The exception goes to JsonUtils.handleCoroutineException only when closeInternal returns
        // false and handled is false.
        if (!delegate.closeInternal(cause, false) && !handled) {
            JsonUtils.handleCoroutineException(c, cause);
        }
    }

    @Override
    public final void onCompletedWithValue(Object value) {
        UnitValue unit = (UnitValue) value;
        delegate.close(null);
    }

    @Override
    public final Object trySend(Object element) {
        return delegate.trySend(element);
    }

    public final boolean tryFail(Throwable cause) {
        return delegate.closeInternal(cause, false);
    }

    @Override
    public final ChannelIterator iterator() {
        ChannelBuffer selector = delegate;
        selector.getClass();
        return new ChannelIterator(selector);
    }

    @Override
    public final Object select(ContinuationImpl2 continuation2) {
        ChannelBuffer selector = delegate;
        selector.getClass();
        return ChannelBuffer.receiveCatching(selector, continuation2);
    }

    public final void registerExceptionHandler(CallbackAdapter callback) {
        ChannelBuffer selector = delegate;
        selector.getClass();
        long offset = ChannelBuffer.closeHandlerOffset;
        Unsafe unsafe;
        // First, try to put the callback into an empty slot. After a failed swap, the loop retries
        // only while the slot still reads null. Once the slot holds something, control falls
        // through.
        do {
            unsafe = Unsafe2.unsafe;
            if (unsafe.compareAndSwapObject(selector, ChannelBuffer.closeHandlerOffset, null, callback)) {
                return;
            }
        } while (unsafe.getObjectVolatile(selector, offset) == null);
        Object current;
        // A closeHandlerClosed marker means the buffer closed before any handler was set. The
        // marker is swapped to closeHandlerInvoked and the callback runs at once with the close
        // cause, so only one caller can run it.
        while (true) {
            current = Unsafe2.unsafe.getObjectVolatile(selector, offset);
            Symbol closed = ChannelSymbols.closeHandlerClosed;
            if (current != closed) {
                break;
            }
            Symbol invoked = ChannelSymbols.closeHandlerInvoked;
            Unsafe u;
            do {
                u = Unsafe2.unsafe;
                if (u.compareAndSwapObject(selector, ChannelBuffer.closeHandlerOffset, closed, invoked)) {
                    callback.invoke(selector.getCloseCause());
                    return;
                }
            } while (u.getObjectVolatile(selector, offset) == closed);
        }
        // Any other value means a handler already exists. The message differs depending on whether
        // that handler has already been invoked or is still registered.
        if (current == ChannelSymbols.closeHandlerInvoked) {
            ThrowHelpers.throwIllegalState("Another handler was already registered and successfully invoked");
            return;
        }
        ThrowHelpers.throwIllegalStateToString(current, "Another handler is already registered: ");
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // The buffer is closed with the cause before the job itself is cancelled.
        delegate.closeInternal(cause, true);
        cancelImpl(cause);
    }
}
