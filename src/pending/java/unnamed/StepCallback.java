package unnamed;

/**
 * The cancel action of an animation frame scope (SubscriptionEntry) that TimelineStep builds for
 * its state, as AnimationLoop's onCancel does: it marks the animation state as no longer running.
 */
public final class StepCallback implements NoArgAction {
    public final AnimationStateHolder state;
    public final int kind;

    public StepCallback(AnimationStateHolder state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.isRunning = false;
        return UnitValue.INSTANCE;
    }
}
