/*
 * Exposes a coroutine scope node list and whether it is still active.
 */
package unnamed;

public interface ScopeProvider {
    kotlinx.coroutines.NodeList getScope();

    boolean isActive();
}
