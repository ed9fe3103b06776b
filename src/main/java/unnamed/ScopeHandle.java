/*
 * Wraps a CoroutineContext so it can be closed: getNp returns the context, and close cancels it
 * through Logger2.cancel.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHandle implements AutoCloseable, NpSource {

    public final CoroutineContext scope;

    public ScopeHandle(CoroutineContext scope) {
        scope.getClass();
        this.scope = scope;
    }

    @Override
    public final CoroutineContext getNp() {
        return scope;
    }

    @Override
    public final void close() {
        Logger2.cancel(scope, null);
    }
}
