/*
 * Declares folding with a function from an initial value, combining two contexts, and
 * Transformer-keyed operations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

public interface ElementContext {
    Object evaluate(BinaryFunction function, Object initial);

    ElementContext combineWith(ElementContext context);

    Element lift(Transformer key);

    ElementContext then(Transformer key);
}
