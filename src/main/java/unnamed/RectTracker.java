package unnamed;

/**
 * Keeps the bounds of a host's layout nodes by node id (Compose's RectManager), as the
 * layout-node reuse reads it: a reused node leaves under its old id and comes back under its new.
 */
public interface RectTracker<N> {
    void add(N node);

    void remove(N node);
}
