package unnamed;

/**
 * A layout node's coordinator (Compose's NodeCoordinator) under the name the inner layer
 * (ContentNodeLayer) extends; the members are CoordinatorNode's. fallbackSource is the hit-test
 * source the inner layer hands a child's outer layer when it is not hit-testing pointer input: the
 * semantics one.
 */
public abstract class NodeLayer extends CoordinatorNode {
    public static final HitSource fallbackSource = new HitSource(8);

    public NodeLayer(UiNode owner) {
        super(owner);
    }
}
