/*
 * Modifier element that hands a layout id string to a LayoutIdNode: createNode builds a node
 * holding the id and updateNode writes the id onto an existing node. equals and hashCode depend
 * only on the id, so elements with equal ids compare equal and hash alike.
 */
package unnamed;

final class LayoutIdModifierElement extends ModifierNodeElement {
    public final String layoutId;

    public LayoutIdModifierElement(String layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final ItemKey createNode() {
        LayoutIdNode node = new LayoutIdNode();
        node.layoutId = layoutId;
        return node;
    }

    @Override
    public final void updateNode(ItemKey node) {
        ((LayoutIdNode) node).layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LayoutIdModifierElement) {
                LayoutIdModifierElement element = (LayoutIdModifierElement) other;
                if (layoutId.equals(element.layoutId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null layoutId would make this and equals throw NullPointerException.
        return layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + layoutId + ")";
    }
}
