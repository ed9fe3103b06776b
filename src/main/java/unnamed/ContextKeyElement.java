/*
 * A coroutine-context element keyed by NameHolder.KEY whose only per-instance difference is
 * getValue: kind 0 yields 0f and every other kind yields 1f. Lookup, removal and combination go to
 * ViewBridge helpers with this element, identically for all kinds, and fold applies the operation
 * once to this single element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class ContextKeyElement implements FloatSource {
    /**
     * Shared kind-0 instance, whose value is 0f.
     */
    public static final ContextKeyElement INSTANCE = new ContextKeyElement(0);

    public final int kind;

    public ContextKeyElement(int value) {
        this.kind = value;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key mp) {
        // Both branches call the same helper, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return ViewBridge.minusKey(this, mp);
            default:
                return ViewBridge.minusKey(this, mp);
        }
    }

    @Override
    public final float getValue() {
        switch (this.kind) {
            case 0:
                return 0f;
            default:
                return 1f;
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext ctx) {
        switch (this.kind) {
            case 0:
                return ViewBridge.plus(this, ctx);
            default:
                return ViewBridge.plus(this, ctx);
        }
    }

    @Override
    public final Element get(CoroutineContext.Key mp) {
        switch (this.kind) {
            case 0:
                return ViewBridge.get(this, mp);
            default:
                return ViewBridge.get(this, mp);
        }
    }

    @Override
    public final ContextKey getKey() {
        switch (this.kind) {
            case 0:
                return NameHolder.KEY;
            default:
                return NameHolder.KEY;
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.kind) {
            case 0:
                // A single element folds with one call of operation on the initial accumulator and
                // this.
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }
}
