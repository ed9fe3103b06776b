package unnamed;

public final class ContinuationWrapper extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final ImportLandscapeController owner;

    public ContinuationWrapper(ImportLandscapeController importLandscapeController, ContinuationImpl2 completion) {
        super(completion);
        this.owner = importLandscapeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed. runScrolling then continues from the
        // stored label and result instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runScrolling(null, null, this);
    }
}
