/*
 * A modifier element that reuses the DragEventHandler's existing rootNode as its node instead of
 * creating a new one. Its hash follows that root node.
 */
package unnamed;

public final class SourceKey extends ModifierNodeElement {
    public final DragEventHandler source;

    public SourceKey(DragEventHandler source) {
        this.source = source;
    }

    @Override
    public final ItemKey createNode() {
        return source.rootNode;
    }

    @Override
    public final void updateNode(ItemKey node) {
        ItemValue sourceKey = (ItemValue) node;
    }

    @Override
    public final boolean equals(Object other) {
        // An element equals only itself, so two elements for the same handler compare unequal even
        // though their hash codes match.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return source.rootNode.hashCode();
    }
}
