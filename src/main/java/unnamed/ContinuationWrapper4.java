package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Resumption is forwarded unchanged to the wrapped continuation, but under its own context.
 * getCallerFrame exposes the wrapped one so frame walks pass through.
 */
public final class ContinuationWrapper4 implements Continuation2, CallerFrame {
    public final Continuation2 callerFrame;
    public final CoroutineContext context;

    public ContinuationWrapper4(Continuation2 flow, CoroutineContext context) {
        this.callerFrame = flow;
        this.context = context;
    }

    @Override // unnamed.CallerFrame
    public final CallerFrame getCallerFrame() {
        // The wrapped continuation is a frame only when it is one (a plain callback is not).
        return this.callerFrame instanceof CallerFrame ? (CallerFrame) this.callerFrame : null;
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
