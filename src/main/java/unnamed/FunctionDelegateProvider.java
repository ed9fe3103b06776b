/*
 * Exposes a Function1Base delegate through a single getter.
 */
package unnamed;

public interface FunctionDelegateProvider {
    Function1Base getFunctionDelegate();
}
