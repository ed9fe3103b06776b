package unnamed;

/**
 * What applyChanges consults when a node is reused: a node in reusableSet is taken out and told
 * that it is reused.
 */
public final class ReuseState {
    public final NodeSet reusableSet = new NodeSet();
}
