/*
 * Coroutine that, when run, cancels itself with a TimeoutCancellationException naming its
 * timeMillis, as long as its context has no element for BaseSpec.DEFAULT_SPEC. nameString adds the
 * time limit to the debug name.
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.coroutines.CoroutineContext;

public final class TimeoutWaiter extends CoroutineImpl implements Runnable {
    public final long timeMillis;

    public TimeoutWaiter(long timeMillis, Continuation2 timeoutCoroutine) {
        super(timeoutCoroutine, timeoutCoroutine.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public final void run() {
        CoroutineContext context = this.getContext();
        ViewBridge.getDelayContext(context);

        if (context.get(BaseSpec.DEFAULT_SPEC) == null) {
            // For timeMillis 500 the message reads "Timed out waiting for 500 ms", and this waiter
            // is passed as the exception's coroutine.
            String msg = "Timed out waiting for " + this.timeMillis + " ms";
            cancelCoroutine(new TimeoutCancellationException(msg, this));
            return;
        }
        Checks.fail();
    }
}
