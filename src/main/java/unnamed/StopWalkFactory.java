/*
 * Modifier element that creates and updates a FractionSizeModifier node with the stored direction
 * and a fraction of 1. Equality and hashing depend only on the direction, so elements built with
 * the same direction compare equal.
 */
package unnamed;

public final class StopWalkFactory extends ModifierNodeElement {

    public final Direction target;

    public StopWalkFactory(Direction target) {
        this.target = target;
    }

    @Override
    public ItemKey createNode() {
        FractionSizeModifier node = new FractionSizeModifier();
        node.orientation = this.target;
        node.fraction = 1.0F;
        return node;
    }

    @Override
    public void updateNode(ItemKey node) {
        ((FractionSizeModifier) node).orientation = this.target;
        ((FractionSizeModifier) node).fraction = 1.0F;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof StopWalkFactory) ? false : this.target == ((StopWalkFactory) other).target;
        }
    }

    @Override
    public int hashCode() {
        // The hash uses target alone plus a constant, matching equals.
        int result = this.target.hashCode();
        return result * 31 + 1065353216;
    }
}
