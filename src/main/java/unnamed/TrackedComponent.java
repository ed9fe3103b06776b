package unnamed;

/**
 * One animation that a transition runs (Compose's Transition.TransitionAnimationState), made for a
 * deferred animation (LazyComponentCache): it starts at its initial value, with its initial
 * velocity vector and the converter between its values and vectors.
 */
public final class TrackedComponent extends ComputedState {
    public final ComponentStore transition;
    public final Measurer initialVelocity;
    public final VectorConverter converter;

    public TrackedComponent(ComponentStore transition, Object initialValue, Measurer initialVelocity, VectorConverter converter) {
        this.transition = transition;
        this.initialVelocity = initialVelocity;
        this.converter = converter;
        this.result.setValue(initialValue);
    }
}
