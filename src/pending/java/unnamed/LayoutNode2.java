package unnamed;

/**
 * A modifier node that delegates part of its work to other nodes (Compose's DelegatingNode):
 * delegateHead is the first of its delegates, which are linked through ItemKey.child.
 */
public abstract class LayoutNode2 extends ItemKey {
    public ItemKey delegateHead;
}
