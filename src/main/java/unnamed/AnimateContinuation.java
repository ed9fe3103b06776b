package unnamed;

/**
 * Continuation that re-enters add(0) after a suspension.
 */
public final class AnimateContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final FloatAccumulator owner;

    public AnimateContinuation(FloatAccumulator owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        // Setting the high bit marks this as a resumed call, so add continues from label
        // instead of starting over.
        this.label |= 0x80000000;
        FloatAccumulator floatAccumulator = this.owner;
        return floatAccumulator.add(0.0f, this);
    }
}
