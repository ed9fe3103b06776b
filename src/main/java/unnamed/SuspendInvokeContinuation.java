/*
 * Resumes a suspended awaitClose2 call: it stores the resume value in result, sets the sign bit of
 * label, and calls awaitClose2 again with itself as the continuation.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl2 {
    public NoArgAction frame;
    public Object result;
    public int label;

    public SuspendInvokeContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LayoutInflaters.Companion.awaitClose2(null, null, this);
    }
}
