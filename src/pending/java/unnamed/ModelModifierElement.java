/*
 * Modifier element that creates a ScrollableFragment from its callback, model, orientation and
 * enabled flag, and on update copies them onto an existing node. Only a change in orientation or
 * in the enabled flag disposes the node's composition; an enabled change also reinitializes its
 * axes first. equals compares callback and orientation by reference and model through areEqual.
 */
package unnamed;

final class ModelModifierElement extends ModifierNodeElement {
    public final Orientation orientation;
    public final boolean enabled;
    public final NoArgAction callback;
    public final ModelHolder5 model;

    public ModelModifierElement(NoArgAction callback, ModelHolder5 model, Orientation orientation, boolean enabled) {
        this.callback = callback;
        this.model = model;
        this.orientation = orientation;
        this.enabled = enabled;
    }

    @Override
    public final ItemKey createNode() {
        return new ScrollableFragment(this.callback, this.model, this.orientation, this.enabled);
    }

    @Override
    public final void updateNode(ItemKey element) {
        ScrollableFragment node = (ScrollableFragment) element;
        node.itemsProvider = callback;
        node.model = model;
        Orientation orientation = this.orientation;
        // An unchanged orientation leaves the node's composition in place.
        if (node.orientation != orientation) {
            node.orientation = orientation;
            AngleMath.disposeComposition(node);
        }
        boolean enabled = this.enabled;
        // Returns early when enabled is unchanged, so axes are rebuilt only on a real change.
        if (node.secondaryEnabled == enabled) return;
        node.secondaryEnabled = enabled;
        node.initAxes();
        AngleMath.disposeComposition(node);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModelModifierElement)) return false;
        ModelModifierElement other = (ModelModifierElement) o;
        if (this.callback != other.callback) return false;
        if (!AppUtilsKt.areEqual(this.model, other.model)) return false;
        if (this.orientation != other.orientation) return false;
        if (this.enabled != other.enabled) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int v1 = this.callback.hashCode() * 31;
        int v2 = (this.model.hashCode() + v1) * 31;
        // Combines the fields with factor 31; enabled adds 1231 when true and 1237 when false, and
        // a final 1237 term is always added.
        return ((this.orientation.hashCode() + v2) * 31 + (this.enabled ? 1231 : 1237)) * 31 + 1237;
    }
}
