/*
 * Resumes a suspended dispatchPreFling call on its owner: invokeSuspend stores the result, sets
 * the top bit of label and re-enters with a zero offset.
 */
package unnamed;

public final class DeliveryContinuation extends ContinuationImpl2 {
    public final MultiPanelController owner;
    public Object result;
    public int label;

    public DeliveryContinuation(MultiPanelController owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int state = label;
        label = state | 0x80000000;

        return owner.dispatchPreFling(0L, this);
    }
}
