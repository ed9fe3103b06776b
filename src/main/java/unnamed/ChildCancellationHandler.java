/*
 * A coroutine whose childCancelled treats ChildCancelledException as already handled and passes
 * every other cause to cancelImpl.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlin.coroutines.CoroutineContext;

public final class ChildCancellationHandler extends CoroutineImpl {
    
    
    public ChildCancellationHandler(Continuation2 continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
    
    @Override
    public final boolean childCancelled(Throwable th) {
        if (th instanceof ChildCancelledException) {
            return true;
        }
        // Any other cause cancels this coroutine too, and the returned flag comes straight from
        // cancelImpl.
        return this.cancelImpl(th);
    }
}
