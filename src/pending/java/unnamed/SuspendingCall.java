/*
 * Continuation for SuspendingTask.execute: on resumption it stores the result, sets the high bit
 * of label and calls execute again with itself.
 */
package unnamed;

public final class SuspendingCall extends ContinuationImpl2 {

    public final SuspendingTask target;
    public int label;
    public Object result;

    public SuspendingTask owner;

    public SuspendingCall(SuspendingTask task, ContinuationImpl2 continuation) {
        super(continuation);
        this.target = task;
    }

    @Override  // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.execute(null, this);
    }
}
