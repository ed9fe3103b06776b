package unnamed;

/**
 * The modifier node at the tail of a layout node's chain (Compose's TailModifierNode): the
 * innermost layer's own node, standing after every modifier's node. Its owner clears its
 * aggregate child kinds, since nothing follows it.
 */
public final class TailNode extends ItemKey {
    /**
     * The inner layer this tail belongs to (Compose's TailModifierNode coordinator), as the inner
     * layer sets it.
     */
    public Coordinates layer;

    @Override
    public String toString() {
        return "<tail>";
    }
}
