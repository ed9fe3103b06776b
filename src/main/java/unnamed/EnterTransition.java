package unnamed;

/**
 * How content appears or disappears (Compose's EnterTransition with its one implementation
 * EnterTransitionImpl): the transition data - fade, change of size, hold, effects - that the
 * enter/exit animation nodes read.
 */
public final class EnterTransition {
    public final TransitionData2 data;

    public EnterTransition(TransitionData2 data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EnterTransition && Checks.equalsNullSafe(((EnterTransition) other).data, this.data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "EnterTransition: \nFade - " + this.data.fade + ",\nShrink - " + this.data.changeSize + (this.data.hold ? ",\nKeep until transition ends: true" : "");
    }
}
