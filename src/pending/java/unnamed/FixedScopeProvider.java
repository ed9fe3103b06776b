package unnamed;

/**
 * Returns a fixed Scope; isActive always reports false.
 */
public final class FixedScopeProvider implements ScopeProvider {

    public final Scope source;

    public FixedScopeProvider(Scope source) {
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
