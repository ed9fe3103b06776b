package unnamed;

/**
 * Returns a fixed Scope; isActive always reports false.
 */
public final class SourceHolder implements ScopeProvider {

    public final Scope source;

    public SourceHolder(Scope source) {
        this.source = source;
    }

    @Override
    public final Scope getScope() {
        return this.source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

}
