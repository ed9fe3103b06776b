package unnamed;

/**
 * A click handler remembered in a composition that runs the action it wraps.
 */
public final class DelayedCall implements NoArgAction {
    public final int kind;
    public final NoArgAction action;

    public DelayedCall(int kind, NoArgAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return this.action.invoke();
    }
}
