/*
 * Continuation frame for LandscapeItemRepository.settleOffset: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls settleOffset again with this frame.
 */
package unnamed;

public final class ContinuationWrapper3 extends ContinuationImpl2 {

    public final LandscapeItemRepository owner;

    public Object result;

    public int label;

    public LandscapeItemRepository continuation;

    public ContinuationWrapper3(LandscapeItemRepository self, ContinuationImpl2 continuation) {
        super(continuation);

        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.settleOffset(null, null, this);
    }
}
