package unnamed;

/**
 * Applies the changes of a composition to a tree of nodes (Compose's Applier): it walks the tree
 * with pushValue (down into a node) and popValue (up to its parent), inserts, moves, removes and
 * updates children of the current node, and runs side effects on it.
 */
public interface ActionTags {
    Object getRoot();

    void pushValue(Object node);

    void popValue();

    void recordChange(int index, Object node);

    void recordUpdate(int index, Object node);

    void recordRemove(int index, int count);

    void recordMove3(int from, int to, int count);

    void recordSideEffect(RemoveMeFunction block, Object value);

    void reuseNode();

    void onApplyEnd();

    void resetStack();
}
