package unnamed;

/**
 * A function value that knows its arity (kotlin.jvm.internal.FunctionBase).
 */
public interface FunctionBase extends Function1Base {
    /**
     * How many arguments the function takes.
     */
    int getArity();
}
