/*
 * MutableValue that forwards every read and write to a wrapped holder and reports a fixed
 * coroutine context alongside it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ValueDelegate implements MutableValue, ContextOwner {
    public final MutableValue holder;
    public final CoroutineContext owner;

    public ValueDelegate(MutableValue mutableValue, CoroutineContext context) {
        this.holder = mutableValue;
        this.owner = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.owner;
    }

    @Override
    public final Object getValue() {
        return this.holder.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.holder.setValue(obj);
    }
}
