/*
 * A suspend block that snaps an animated value straight to a new value. It resets the animation
 * state and clamps the value to the state's bounds. It then writes the clamped result both to the
 * animation's current value and to the target. invoke builds a fresh copy bound to the given
 * continuation, runs it at once and returns unit.
 */
package unnamed;

public final class SetValueAction extends ContinuationBase implements ScopeInitializer {
    public final AnimatedValueState state;
    public final Comparable value;

    public SetValueAction(AnimatedValueState animatedValueState, Comparable comparable, Continuation2 continuation2) {
        super(1, continuation2);
        this.state = animatedValueState;
        this.value = comparable;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetValueAction(this.state, this.value, continuation2);
    }

    @Override
    public final Object invoke(Object object) {
        SetValueAction action = (SetValueAction) create((Continuation2) object);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object objSanitize;
        ResultUtils.throwOnFailure(object);
        AnimatedValueState animatedValueState = this.state;
        animatedValueState.reset();
        objSanitize = animatedValueState.clampToBounds(this.value);
        animatedValueState.animation.valueState.setValue(objSanitize);
        animatedValueState.target.setValue(objSanitize);
        return Unit.INSTANCE;
    }
}
