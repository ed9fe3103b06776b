package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context element holding a single key; fold applies the operation once to this element.
 */
public abstract class ContextElement2 implements ContextElement3 {
    public final ContextKey key;

    public ContextElement2(ContextKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return ViewBridge.withoutKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ViewBridge.combineContext(this, context);
    }
    // Gets only this particular element for the specified key.
    @Override
    public ContextElement3 minusKeyElement(ContextKey key) {
        return ViewBridge.getElementByKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
