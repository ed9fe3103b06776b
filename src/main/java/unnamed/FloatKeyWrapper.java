/*
 * Modifier element that carries one HorizontalBias. createNode makes a SceneStateProvider with
 * that bias as its sceneRoot, and updateNode rewrites the field on an existing node. Equality and
 * hashing follow the bias, so an element built from an equal key counts as the same.
 */
package unnamed;

public final class FloatKeyWrapper extends ModifierNodeElement {
    public final HorizontalBias key;

    public FloatKeyWrapper(HorizontalBias key) {
        this.key = key;
    }

    @Override
    public final ItemKey createNode() {
        SceneStateProvider itemKey = new SceneStateProvider();
        itemKey.sceneRoot = this.key;
        return itemKey;
    }

    @Override
    public final void updateNode(ItemKey node) {
        ((SceneStateProvider) node).sceneRoot = this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or any other type compares unequal.
        FloatKeyWrapper wrapper = other instanceof FloatKeyWrapper ? (FloatKeyWrapper) other : null;
        if (wrapper == null) {
            return false;
        }
        return this.key.equals(wrapper.key);
    }

    @Override
    public final int hashCode() {
        // Uses only the bit pattern of the bias float.
        return Float.floatToIntBits(this.key.bias);
    }
}
