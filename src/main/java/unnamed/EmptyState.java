/*
 * A scope provider with no scope: getScope always returns null, isActive reports the flag fixed at
 * construction, and toString labels the state as Active or New.
 */
package unnamed;

public final class EmptyState implements ScopeProvider {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final kotlinx.coroutines.NodeList getScope() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndClose(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
