package unnamed;

/**
 * The marker that a state flow stores in place of null.
 */
public final class ValueEmitter {
    public static final NullMarker NULL_VALUE = new NullMarker("NULL");
}
