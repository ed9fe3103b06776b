/*
 * Loader that returns the current value of a MutableState on every load, ignoring the scope. Two
 * holders are equal only when they wrap the same state object by identity, and hashCode uses the
 * state's own hashCode.
 */
package unnamed;

public final class StateValueHolder implements Loader {
    public final MutableState state;

    public StateValueHolder(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object load(LoadContext scope) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateValueHolder)) return false;
        StateValueHolder holder = (StateValueHolder) other;
        return (this.state == holder.state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
