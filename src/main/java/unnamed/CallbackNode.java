/*
 * Modifier element that carries a ScopeInitializer callback into a BlockGraphicsLayerModifier
 * node. createNode builds a fresh node from the callback. updateNode stores the callback on an
 * existing node and, if the node is attached and its coordinator has a wrapped coordinator, pushes
 * the new block to that coordinator.
 */
package unnamed;

final class CallbackNode extends ModifierNodeElement {
    public final ScopeInitializer callback;

    public CallbackNode(ScopeInitializer callback) {
        this.callback = callback;
    }

    @Override
    public final ItemKey createNode() {
        return new BlockGraphicsLayerModifier(this.callback);
    }

    @Override
    public final void updateNode(ItemKey node) {
        NodeCoordinates layoutCoordinator;
        BlockGraphicsLayerModifier layerBlockNode = (BlockGraphicsLayerModifier) node;
        layerBlockNode.block = this.callback;
        // A detached node, or one whose wrapped coordinator is null, only gets its stored block
        // replaced and nothing is pushed.
        if (layerBlockNode.node.attached && (layoutCoordinator = IndexChecker.requireCoordinator(layerBlockNode, 2).wrapped) != null) {
            layoutCoordinator.updateLayerBlock(true, layerBlockNode.block);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CallbackNode) {
            // Callbacks are compared by reference rather than equals. hashCode stays consistent
            // with this because identical references give identical hashes.
            if (this.callback == ((CallbackNode) obj).callback) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
