package unnamed;

/**
 * The state of a transition as its frames see it (Compose's MutableTransitionState): state holds
 * whether the transition is running (a Boolean, false until its first frame).
 */
public final class TransitionRunState {
    public final ValueHolder state = new ValueHolder(null);

    public TransitionRunState() {
        this.state.setValue(Boolean.FALSE);
    }
}
