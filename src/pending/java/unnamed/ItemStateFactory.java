/*
 * Modifier element that creates an ItemStateNode bound to its factory. updateNode leaves an
 * existing node unchanged, and equals matches only the same instance, so every new element
 * instance compares unequal to every other.
 */
package unnamed;

public final class ItemStateFactory extends ModifierNodeElement {
    public final CollectionUtils2 factory;

    public ItemStateFactory(CollectionUtils2 factory) {
        super();
        this.factory = factory;
    }

    @Override
    public final ItemKey createNode() {
        return new ItemStateNode(this.factory);
    }

    @Override
    public final void updateNode(ItemKey node) {
        // Nothing to update on the node.
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        return this.factory.hashCode();
    }
}
