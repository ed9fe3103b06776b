package unnamed;

/**
 * Decides whether a new value of a state equals the current one, so that writing it is no change
 * (Compose's SnapshotMutationPolicy). DEFAULT_POLICY compares with equals.
 */
public interface EqualityPolicy {
    EqualityPolicy DEFAULT_POLICY = java.util.Objects::equals;
    EqualityPolicy DEFAULT = DEFAULT_POLICY;

    boolean equalsByPolicy(Object a, Object b);
}
