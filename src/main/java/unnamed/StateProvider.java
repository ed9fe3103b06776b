/*
 * Provides a value with a lazily computed default, and resolve decides how a newly provided value
 * is held. Subclasses create the event for a given value in createEvent.
 */
package unnamed;

public abstract class StateProvider {
    public final LazyValueProvider state;

    public StateProvider(NoArgAction initialValueProvider) {
        this.state = new LazyValueProvider(initialValueProvider);
    }

    public abstract ProvidedLocalValue createEvent(Object initialValue);

    public Loader getState() {
        return this.state;
    }

    /**
     * A previous state holder is reused only for a reset event, and its state is set to the new
     * value. A previous static holder is reused only for a non-reset event whose value equals the
     * old one. Otherwise, non-reset events get a new static holder and reset events get a new
     * MutableState, using the event's policy or the default equality policy.
     */
    public final Loader resolve(ProvidedLocalValue event, Loader previous) {
        Loader valueHolder = null;
        if (previous instanceof StateValueHolder) {
            if (event.reset) {
                StateValueHolder stateValueHolder = (StateValueHolder) previous;
                valueHolder = stateValueHolder;
                stateValueHolder.state.setValue(event.getValue());
            }
        } else if (previous instanceof StaticValueHolder) {
            if ((event.hasValue || event.initialValue != null) && !event.reset && Checks.areEqual(event.getValue(), ((StaticValueHolder) previous).value)) {
                valueHolder = (StaticValueHolder) previous;
            }
        }
        if (valueHolder != null) {
            return valueHolder;
        }
        if (!event.reset) {
            return new StaticValueHolder(event.getValue());
        }
        Object initialValue = event.initialValue;
        ArrayUtil policy = (ArrayUtil) event.policy;
        if (policy == null) {
            policy = ArrayUtil.equalityPolicy;
        }
        return new StateValueHolder(new MutableState(initialValue, policy));
    }
}
