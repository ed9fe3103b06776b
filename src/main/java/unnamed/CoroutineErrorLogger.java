/*
 * A coroutine exception handler that reacts to a failure according to its mode. It is a context
 * element stored under a key, and handleException branches on mode to print, drop, or log and
 * rethrow the throwable. The one-argument constructor fixes the key to Constants2.RIGHT.
 */
package unnamed;

import rs.core.MpLoggerKt;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorLogger extends ContextElement2 implements CoroutineErrorHandler {
    // 0 and 2 print the stack trace, 1 and 3 ignore the error, any other value logs and rethrows it
    public final int mode;

    public CoroutineErrorLogger(CoroutineContext.Key policy) {
        // Mode 3 makes handleException return at once, so handlers built by this constructor drop
        // every error they receive.
        super(Constants2.RIGHT);
        this.mode = 3;
    }

    public CoroutineErrorLogger(ContextKey contextKey, int i) {
        super(contextKey);
        this.mode = i;
    }

    private final void logFailure(CoroutineContext coroutineContext, Throwable th) {
    }

    private final void logFailureAlt(CoroutineContext coroutineContext, Throwable th) {
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return;
                    }
                    // The throwable is logged first and then wrapped, so the failure also reaches
                    // whoever called handleException.
                    MpLoggerKt.severe(th);
                    throw new RuntimeException(th);
                }
                th.printStackTrace();
                return;
            }
            return;
        }
        th.printStackTrace();
    }
}
