/*
 * Resumes a suspended awaitValue call: invokeSuspend stores the resumed value, sets the top bit of
 * label, and passes itself back to SuspendCalls.awaitValue.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl2 {
    public int label;
    public ValueHolder3 owner;
    public Object result;

    public SuspendContinuation2(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.awaitValue(null, null, this);
    }
}
