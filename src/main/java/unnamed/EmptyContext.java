/*
 * A coroutine context that holds no elements, shared through one INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // With no elements the operation is never applied, so fold returns the initial value
        // unchanged.
        return initial;
    }

    @Override
    public final Element get(CoroutineContext.Key key) {
        // Every key lookup finds nothing and returns null.
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Adding a context to this empty one returns that context itself.
        return context;
    }
}
