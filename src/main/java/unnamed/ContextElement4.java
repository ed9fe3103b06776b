/*
 * Coroutine context element with an int mode. minusKey, plus, get and fold delegate the same way
 * for every mode; only getKey differs. It returns the shared KEY for mode 0 and the element itself
 * for any other mode, which is why the class also implements ContextKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class ContextElement4 implements Element, ContextKey {
    /**
     * Key reported by mode-0 instances; every mode-0 element shares it.
     */
    public static final MultiModeAdapter KEY = new MultiModeAdapter(16);
    /**
     * Mode 1, so this instance serves as its own key.
     */
    public static final ContextElement4 DEFAULT_INSTANCE = new ContextElement4(1);

    public final int mode;

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        switch (this.mode) {
            case 0:
                return ContextElements.minusKey(this, contextKey);
            default:
                return ContextElements.minusKey(this, contextKey);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.mode) {
            case 0:
                return ContextElements.plus(this, context);
            default:
                return ContextElements.plus(this, context);
        }
    }

    @Override
    public final Element get(CoroutineContext.Key contextKey) {
        switch (this.mode) {
            case 0:
                return ContextElements.get(this, contextKey);
            default:
                return ContextElements.get(this, contextKey);
        }
    }

    @Override
    public final ContextKey getKey() {
        switch (this.mode) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final Object fold(Object obj, Function2 binaryFunction) {
        switch (this.mode) {
            case 0:
                // Folding a single element applies the function once, with the accumulator as the
                // first argument.
                return binaryFunction.invoke(obj, this);
            default:
                return binaryFunction.invoke(obj, this);
        }
    }

    public ContextElement4(int i) {
        this.mode = i;
    }

}
