/*
 * Exposes ChildFunction.INSTANCE as a Function3, checking its arity of three once during static
 * initialization before storing it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ChildFunctions {
    public static final Function3 function;

    static {
        ChildFunction instance = ChildFunction.INSTANCE;
        CommenterJsonMapper.checkArity(3, instance);
        function = instance;
    }
}
