package unnamed;

/**
 * The per-location state that LocationInfo creates lazily (its lazyPrimary); the tree reads no
 * member of it.
 */
public final class LocationState {
}
