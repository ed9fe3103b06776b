/*
 * Resumes a suspended AsyncFlow.process call. invokeSuspend saves the result, sets the top bit of
 * label, and re-enters process with null as the first argument and this continuation.
 */
package unnamed;

public final class FlowContinuation extends ContinuationImpl2 {
    public final AsyncFlow owner;
    public Object first;
    public Object second;
    public FileWriteJob step;
    public AsyncFlow flow;
    public Object result;
    public int label;


    public FlowContinuation(AsyncFlow owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int state = label;
        label = state | 0x80000000;
        return owner.process(null, this);
    }
}
