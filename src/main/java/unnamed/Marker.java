package unnamed;

/**
 * A marker type: it has no members of its own.
 */
public interface Marker {
}
