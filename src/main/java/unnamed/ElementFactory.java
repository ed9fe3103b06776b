/*
 * Modifier element that creates and refreshes a StateFlowMapper node, giving it the repository,
 * the callback and a fixed vertical orientation.
 */
package unnamed;

final class ElementFactory extends ModifierNodeElement {
    public final LandscapeItemRepository anchor;
    public final BinaryFunction callback;

    public ElementFactory(LandscapeItemRepository anchor, BinaryFunction callback) {
        this.anchor = anchor;
        this.callback = callback;
    }


    @Override
    public final ItemKey createNode() {
        StateFlowMapper node = new StateFlowMapper();
        node.stateStore = anchor;
        node.producer = callback;
        // Orientation is always Vertical, so it is not stored on the element and never makes two
        // elements differ.
        node.source = Orientation.Vertical;
        return node;
    }

    @Override
    public final void updateNode(ItemKey b) {
        // Reuses the existing node by overwriting all three fields with this element's values, the
        // same ones createNode sets.
        StateFlowMapper node = (StateFlowMapper) b;
        node.stateStore = anchor;
        node.producer = callback;
        node.source = Orientation.Vertical;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two elements are equal only when anchor and callback are the very same instances, so a
        // new callback instance makes the element unequal.
        if (o instanceof ElementFactory) {
            ElementFactory other = (ElementFactory) o;
            if (anchor != other.anchor) {
                return false;
            }
            if (callback == other.callback) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares, plus the constant orientation, so equal elements
        // share a hash.
        int result = anchor.hashCode();
        result = 31 * result + callback.hashCode();
        result = 31 * result + Orientation.Vertical.hashCode();
        return result;
    }
}
