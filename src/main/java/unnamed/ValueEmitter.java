package unnamed;

public interface ValueEmitter {
    /**
     * Orders layout nodes by depth in the tree, shallower first, then by hash code so that distinct
     * nodes of one depth are kept apart (Compose's DepthSortedSet order).
     */
    java.util.Comparator DEPTH_COMPARATOR = (a, b) -> {
        int byDepth = Integer.compare(((DepthNode) a).getDepth(), ((DepthNode) b).getDepth());
        return byDepth != 0 ? byDepth : Integer.compare(a.hashCode(), b.hashCode());
    };


    public Object emit(Object value, Continuation2 continuation);
}
