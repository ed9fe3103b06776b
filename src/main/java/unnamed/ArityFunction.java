package unnamed;

/**
 * A function value that knows how many arguments it takes (kotlin.jvm.internal.FunctionBase).
 */
public interface ArityFunction extends Function1Base {
   int getArity();
}
