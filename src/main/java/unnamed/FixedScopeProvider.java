package unnamed;

/**
 * Returns a fixed node list (kotlinx InactiveNodeList); isActive always reports false.
 */
public final class FixedScopeProvider implements ScopeProvider {

    public final kotlinx.coroutines.NodeList source;

    public FixedScopeProvider(kotlinx.coroutines.NodeList source) {
        this.source = source;
    }

    @Override
    public final kotlinx.coroutines.NodeList getScope() {
        return this.source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

}
