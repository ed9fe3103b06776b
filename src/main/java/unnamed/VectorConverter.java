package unnamed;

/**
 * Converts a value to the vector an animation works on and back (Compose's TwoWayConverter).
 */
public final class VectorConverter {
    public final ScopeInitializer toVector;
    public final ScopeInitializer fromVector;
    /** toVector under the name a transition's deferred animation (LazyComponentCache) reads it by. */
    public final ScopeInitializer factory;

    public VectorConverter(ScopeInitializer toVector, ScopeInitializer fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
        this.factory = toVector;
    }
}
