package unnamed;

public final class ContinuationState2 extends ContinuationImpl2 {
    public ValueHolder3 collector;
    public AbortCollector reader;
    public Object result;
    public int stateLabel;

    public ContinuationState2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in the label marks a resumed call, so collectFirstOrNull continues its state
        // machine instead of starting over.
        this.stateLabel |= Integer.MIN_VALUE;
        return JsonUtils.collectFirstOrNull(null, this);
    }
}
