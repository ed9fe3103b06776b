package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a callback to the shape its user needs; kind picks the shape.
 * Kind 0: a property change observer (LazyImpl kind 12 calls it with the old and the new value)
 * that hands the new value to a ScopeInitializer, as UnitCallbackAdapter(0) does.
 * Kind 2: a click or completion action (a semantics onClick, a signal listener) that runs a
 * NoArgAction and answers true, "handled".
 */
public final class ActionAdapter implements NoArgAction, Function2 {
    public final int kind;
    public final Function1Base action;

    public ActionAdapter(int kind, Function1Base action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        ((NoArgAction) this.action).invoke();
        return this.kind == 2 ? Boolean.TRUE : UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object oldValue, Object newValue) {
        ((ScopeInitializer) this.action).invoke(newValue);
        return UnitValue.INSTANCE;
    }
}
