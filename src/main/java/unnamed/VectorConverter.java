package unnamed;

/**
 * Converts a value to the vector an animation works on and back (Compose's TwoWayConverter).
 */
public final class VectorConverter {
    public final ScopeInitializer toVector;
    public final ScopeInitializer fromVector;

    public VectorConverter(ScopeInitializer toVector, ScopeInitializer fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
