package unnamed;

/**
 * A modifier node told where its layout node was placed (Compose's
 * GlobalPositionAwareModifierNode): the positioned dispatch (MultiRoleAdapter.dispatchNode) hands it
 * the coordinator of its node.
 */
public interface PositionListener {
    void onPositioned(NodeCoordinates coordinates);
}
