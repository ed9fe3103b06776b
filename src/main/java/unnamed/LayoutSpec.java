package unnamed;

/**
 * Which composed slots of a subcompose layout are kept for reuse (Compose's
 * SubcomposeSlotReusePolicy; SubcomposeLayoutHolder keeps one as its reusePolicy): selectRetained
 * leaves in the set only the slots to keep, and isSameType says whether a kept slot can be reused
 * for another. MultiRoleAdapter's kind 11 is one; it keeps at most seven slots of each content
 * type.
 */
public interface LayoutSpec {
    void selectRetained(ListenerSet2 collector);

    boolean isSameType(Object a, Object b);
}
