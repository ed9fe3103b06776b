package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (kotlin.jvm.functions.Function2), so the tree's two-argument
 * lambdas and compiled Kotlin lambdas pass for each other.
 */
public interface BinaryFunction
extends Function1Base, Function2<Object, Object, Object> {
    /**
     * Takes two arguments and returns a result.
     */
    public Object invoke(Object first, Object second);
}
