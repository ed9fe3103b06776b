/*
 * Modifier element whose node always gets scale 1.0, both when created and when updated.
 */
package unnamed;

final class UnitScaleModifierElement extends ModifierNodeElement {
    public UnitScaleModifierElement() {
    }

    @Override
    public final ItemKey createNode() {
        ScaledSizeModifier unitScaleNode = new ScaledSizeModifier();
        unitScaleNode.scale = 1.0f;
        return unitScaleNode;
    }

    @Override
    public final void updateNode(ItemKey itemKey) {
        ScaledSizeModifier unitScaleNode = (ScaledSizeModifier) itemKey;
        unitScaleNode.scale = 1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance equals any other and hashCode is a constant, so every instance counts as
        // the same element and updateNode only reapplies 1.0.
        UnitScaleModifierElement unitScaleModifierElement = obj instanceof UnitScaleModifierElement ? (UnitScaleModifierElement) obj : null;
        if (unitScaleModifierElement == null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(1.0f) * 31 + 1237;
    }
}
