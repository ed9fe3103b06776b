package unnamed;

/**
 * How content appears or disappears (Compose's ExitTransition with its one implementation
 * ExitTransitionImpl): the transition data - fade, change of size, hold, effects - that the
 * enter/exit animation nodes read.
 */
public final class ExitTransition {
    public final TransitionData2 data;

    public ExitTransition(TransitionData2 data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ExitTransition && Checks.equalsNullSafe(((ExitTransition) other).data, this.data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "ExitTransition: \nFade - " + this.data.fade + ",\nShrink - " + this.data.changeSize + (this.data.hold ? ",\nKeep until transition ends: true" : "");
    }
}
