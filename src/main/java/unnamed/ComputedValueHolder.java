/*
 * Adapts a ScopeInitializer to Loader by passing the load context straight to it, and equality,
 * hashing and text form depend only on the wrapped initializer, so holders around equal
 * initializers compare equal.
 */
package unnamed;

public final class ComputedValueHolder implements Loader {
    public final ScopeInitializer compute;
    public ComputedValueHolder(ScopeInitializer scopeInitializer) {
        this.compute = scopeInitializer;
    }

    @Override
    public final Object load(LoadContext scope) {
        return this.compute.invoke(scope);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ComputedValueHolder) && this.compute.equals(((ComputedValueHolder) obj).compute);
    }

    public final int hashCode() {
        return this.compute.hashCode();
    }

    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ')';
    }
}
