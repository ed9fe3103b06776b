/*
 * Callback that ScopeBlock's constructor runs with the newly built block as its argument.
 */
package unnamed;

public interface ScopeInitializer extends Function1Base {
    Object invoke(Object object);
}
