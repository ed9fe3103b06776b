/*
 * Choreographer frame callback that passes the frame time to a function and resumes a cancellable
 * coroutine continuation with its result.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameResumer implements Choreographer.FrameCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final kotlin.jvm.functions.Function1 block;
    
    public FrameResumer(kotlinx.coroutines.CancellableContinuation continuation, CoroutineDelegate coroutineDelegate, kotlin.jvm.functions.Function1 currentTimeMillis) {
        super();
        this.continuation = continuation;
        this.block = currentTimeMillis;
    }
    
    @Override
    public final void doFrame(long frameTimeNanos) {

        Object invoke;
        try {
            // The frame time in nanoseconds is boxed and passed to the function. Anything it
            // throws becomes a failure result, so the continuation resumes with that error instead
            // of the exception escaping the frame callback.
            invoke = block.invoke(((Object) (Long.valueOf(frameTimeNanos))));
        } catch (Throwable x) {
            invoke = ResultUtils.createFailure(x);
        }
        continuation.resumeWith(invoke);
    }
}
