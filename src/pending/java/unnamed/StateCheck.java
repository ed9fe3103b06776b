/*
 * Deferred checks on one StateHolder. Kind 0 is true when the value differs from the key, the
 * timer time is not Long.MIN_VALUE, or enabledFlow holds true; any other kind returns
 * holder.compute().
 */
package unnamed;

public final class StateCheck implements NoArgAction {
    public final int kind;
    public final StateHolder holder;

    public StateCheck(StateHolder stateHolder, int kind) {
        this.kind = kind;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        StateHolder stateHolder;
        switch (this.kind) {
            case 0:
                stateHolder = this.holder;
                return !Checks.equalsNullSafe(stateHolder.valueFlow.getValue(), stateHolder.getKey()) || stateHolder.timer.getTime() != Long.MIN_VALUE || (Boolean) stateHolder.enabledFlow.getValue();
            default:
                return this.holder.compute();
        }
    }
}
