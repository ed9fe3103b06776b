/*
 * A Compose modifier element that carries a LayoutMeasurer into an InsetsPaddingNode. createNode
 * builds a node from the value, and updateNode changes the node only when the value differs.
 * Equality and hash code depend on the value alone.
 */
package unnamed;

final class ValueModifierElement extends ModifierNodeElement {
    public final LayoutMeasurer value;

    @Override // unnamed.ModifierNodeElement
    public final ItemKey createNode() {
        return new InsetsPaddingNode(this.value);
    }

    @Override // unnamed.ModifierNodeElement
    public final void updateNode(ItemKey itemKey) {
        InsetsPaddingNode node = (InsetsPaddingNode) itemKey;
        LayoutMeasurer value = node.consumedInsets;
        final LayoutMeasurer layoutMeasurer = this.value;
        // updateInsets runs only when the value actually changes, so equal values leave the node
        // as it is.
        if (!AppUtilsKt.equalsNullSafe(layoutMeasurer, value)) {
            node.consumedInsets = layoutMeasurer;
            node.updateInsets();
        }
    }

    public ValueModifierElement(LayoutMeasurer layoutMeasurer) {
        this.value = layoutMeasurer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two elements are equal when both are ValueModifierElements with null-safe equal
            // values.
            return (obj instanceof ValueModifierElement) && AppUtilsKt.equalsNullSafe(((ValueModifierElement) obj).value, this.value);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
