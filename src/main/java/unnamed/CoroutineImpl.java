/*
 * Scoped coroutine that passes its final state on to a stored completion continuation.
 * afterCompletion resumes the intercepted completion with the state turned into a result.
 * getCallerFrame exposes the completion as the caller frame only when it implements
 * CallerFrameProvider, and returns null otherwise.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class CoroutineImpl extends AbstractCoroutine implements CallerFrameProvider {
    public final Continuation2 completion;

    public CoroutineImpl(Continuation2 completion, CoroutineContext context) {
        super(context, true);
        this.completion = completion;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public final CallerFrameProvider getCallerFrame() {
        Continuation2 completion = this.completion;
        if (completion instanceof CallerFrameProvider) {
            return (CallerFrameProvider) completion;
        }
        return null;
    }

    public void onCancelled() {
    }

    @Override
    public void afterCompletion(Object state) {
        InputStreamSource.resumeContinuation(BaseContinuation.of(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this.completion)), AnimatableOps.recoverResult(state));
    }

    // kotlinx ScopeCoroutine.afterResume; the tree's AbstractCoroutine.resumeWith goes to
    // afterCompletion, so nothing calls this hook yet.
    public void resumeWithValue(Object state) {
        // Unlike afterCompletion, this resumes the completion directly, without interception.
        this.completion.resumeWith(AnimatableOps.recoverResult(state));
    }
}
