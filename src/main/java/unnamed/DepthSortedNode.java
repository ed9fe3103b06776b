package unnamed;

/**
 * A node drawn in depth order (SortComparator kind 7): by its layer's depth, and, at equal
 * depths, in the order the nodes were added.
 */
public final class DepthSortedNode {
    /** The layer a node draws in, with its parameters. */
    public static final class Layer {
        public final Params params = new Params();
    }

    /** A layer's parameters: its depth. */
    public static final class Params {
        public float depth;
    }

    public final Layer layer = new Layer();
    public long insertionOrder;

    public final long getInsertionOrder() {
        return this.insertionOrder;
    }
}
