package unnamed;

/**
 * A layout node as a depth-sorted set holds it: attached or not, and its depth in the tree.
 */
public interface DepthNode {
    boolean isAttached();

    int getDepth();
}
