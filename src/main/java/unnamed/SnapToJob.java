package unnamed;

/**
 * The block that AnimatedValueState.snapTo runs under its mutex (Compose Animatable.snapTo): it
 * ends any running animation, clamps the target to the bounds and makes it both the current and
 * the target value. It never suspends.
 */
public final class SnapToJob extends BaseContinuation {
    public final AnimatedValueState state;
    public final Object targetValue;
    public int label;

    public SnapToJob(AnimatedValueState state, Object targetValue, Continuation2 completion) {
        super(completion);
        this.state = state;
        this.targetValue = targetValue;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new SnapToJob(this.state, this.targetValue, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        kotlin.ResultKt.throwOnFailure(result);
        AnimatedValueState state = this.state;
        // endAnimation: velocity reset, no frame time, not running.
        state.reset();
        Object clamped = state.clampToBounds(this.targetValue);
        state.animation.valueState.setValue(clamped);
        state.target.setValue(clamped);
        return UnitValue.INSTANCE;
    }
}
