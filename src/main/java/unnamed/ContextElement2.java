/*
 * A base for coroutine context elements that keep their key in a public field. Lookup, removal and
 * combining go to ViewBridge helpers, while fold applies the operation once to this single
 * element. Subclasses may override get and minusKey, but plus, getKey and fold are final.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public abstract class ContextElement2 implements Element {
    public final CoroutineContext.Key key;

    public ContextElement2(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return ViewBridge.withoutKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ViewBridge.combineContext(this, context);
    }
    // Gets only this particular element for the specified key.
    @Override
    public Element get(CoroutineContext.Key key) {
        return ViewBridge.getElementByKey(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // An element folds as a one-item context, so the operation receives only the initial value
        // and this element.
        return operation.invoke(initial, this);
    }
}
