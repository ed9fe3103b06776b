/*
 * Continuation object for LandscapeItemRepository.selectItem: on resume it stores the result, sets
 * label's top bit and calls selectItem again with nulls and itself.
 */
package unnamed;

public final class FbContinuation extends ContinuationImpl2 {
    public LandscapeItemRepository delegate;
    public Object result;
    public int label;
    public final LandscapeItemRepository owner;

    public FbContinuation(LandscapeItemRepository landscapeDb, ContinuationImpl2 completion) {
        super(completion);
        this.owner = landscapeDb;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectItem(null, null, null, this);
    }
}
