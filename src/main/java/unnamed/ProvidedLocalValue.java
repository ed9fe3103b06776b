package unnamed;

/**
 * A value provided for a composition local (Compose's ProvidedValue, the tree's copy of it): the
 * local it is for, the value, whether null was provided on purpose, the mutation policy and
 * whether it is held in a state that updates in place (StateProvider.resolve).
 */
public final class ProvidedLocalValue {
    public final StateProvider provider;
    public final Object initialValue;
    public final boolean hasValue;
    public final Object policy;
    public final boolean reset;

    public ProvidedLocalValue(StateProvider provider, Object value, boolean explicitNull, Object policy, boolean dynamic) {
        this.provider = provider;
        this.initialValue = value;
        this.hasValue = explicitNull;
        this.policy = policy;
        this.reset = dynamic;
    }

    /** The provided value; null when null was provided on purpose. */
    public final Object getValue() {
        return this.hasValue ? null : this.initialValue;
    }
}
