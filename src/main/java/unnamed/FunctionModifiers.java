/*
 * Exposes the Kotlin modifier flags of a reflected function: external, infix, inline, operator and
 * suspend.
 */
package unnamed;

public interface FunctionModifiers extends ReflectedCallable, Function1Base {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
