/*
 * Provides a shared unit-density scope, and fetches a layout node's owner, throwing when the node
 * is not attached to one.
 */
package unnamed;

public abstract class LayoutNodeKt {

    public static final DensityImpl DefaultScope = new DensityImpl(1.0F, 1.0F);

    public static final NodeOwner requireOwner(LayoutHostNode node) {
        NodeOwner owner = node.owner;
        if (owner == null) {
            throw MathUtils.throwUnreachable("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
