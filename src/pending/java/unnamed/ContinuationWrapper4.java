package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Resumption is forwarded unchanged to the wrapped continuation, but under its own context.
 * getCallerFrame exposes the wrapped one so frame walks pass through.
 */
public final class ContinuationWrapper4 implements Continuation2, CallerFrame {
    public final DelegateContinuation callerFrame;
    public final CoroutineContext context;

    public ContinuationWrapper4(DelegateContinuation flow, CoroutineContext context) {
        this.callerFrame = flow;
        this.context = context;
    }

    @Override // unnamed.CallerFrame
    public final CallerFrame getCallerFrame() {
        return this.callerFrame;
    }

    @Override // unnamed.Continuation2
    public final CoroutineContext getContext() {
        return context;
    }

    @Override // unnamed.Continuation2
    public final void resumeWith(Object obj) {
        callerFrame.resumeWith(obj);
    }
}
