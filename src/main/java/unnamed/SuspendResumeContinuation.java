package unnamed;

/**
 * Continuation state for the owner's suspending dispatchFrame call.
 */
public final class SuspendResumeContinuation extends ContinuationImpl2 {
    public final CoroutineDelegate owner;
    public int label;

    public SuspendResumeContinuation(CoroutineDelegate coroutineDelegate, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = coroutineDelegate;
    }

    public Object result;
    public ScopeInitializer function;

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in label marks this as a resumed call, so dispatchFrame continues from
        // the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchFrame(null, this);
    }
}
