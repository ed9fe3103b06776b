/*
 * Layout modifier element that carries four float bounds and a flag into a FlexLayoutMeasure node.
 * createNode builds a node with these values, and updateNode overwrites them on an existing node.
 * Equality and hashing cover all five fields, so two elements with the same values match.
 */
package unnamed;

final class FloatBounds extends ModifierNodeElement {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final boolean flag;

    /**
     * Each set bit of defaultMask replaces one argument with NaN: bit 1 for left, 2 for top, 4 for
     * right and 8 for bottom. Example: mask 5 leaves only top and bottom as given. This
     * constructor then delegates to the four-argument one.
     */
    public FloatBounds(float left, float top, float right, float bottom, int defaultMask) {
        this((defaultMask & 1) != 0 ? Float.NaN : left, (defaultMask & 2) != 0 ? Float.NaN : top, (defaultMask & 4) != 0 ? Float.NaN : right, (defaultMask & 8) != 0 ? Float.NaN : bottom);
    }

    @Override
    public final ItemKey createNode() {
        FlexLayoutMeasure b = new FlexLayoutMeasure();
        // Mapping: left goes to minWidth, top to minHeight, right to maxWidth and bottom to
        // maxHeight.
        b.minWidth = this.left;
        b.minHeight = this.top;
        b.maxWidth = this.right;
        b.maxHeight = this.bottom;
        b.mirrored = this.flag;
        return b;
    }

    @Override
    public final void updateNode(ItemKey b) {
        // The node must be a FlexLayoutMeasure, or this cast throws ClassCastException.
        FlexLayoutMeasure sizeNode = (FlexLayoutMeasure) b;
        sizeNode.minWidth = this.left;
        sizeNode.minHeight = this.top;
        sizeNode.maxWidth = this.right;
        sizeNode.maxHeight = this.bottom;
        sizeNode.mirrored = this.flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FloatBounds)) {
            return false;
        }

        FloatBounds other = (FloatBounds) obj;
        return FloatMath.sameValue(this.left, other.left) &&
                FloatMath.sameValue(this.top, other.top) &&
                FloatMath.sameValue(this.right, other.right) &&
                FloatMath.sameValue(this.bottom, other.bottom) &&
                this.flag == other.flag;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the four floats. The flag then adds 1231 when true or 1237
        // when false, the same values Boolean.hashCode uses.
        int hash = Float.floatToIntBits(this.left) * 31;
        hash = LangUtil.hashFloat(this.top, hash, 31);
        hash = LangUtil.hashFloat(this.right, hash, 31);
        hash = LangUtil.hashFloat(this.bottom, hash, 31);
        return (this.flag ? 1231 : 1237) + hash;
    }

    public FloatBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Both constructors end here, so flag is true on every instance.
        this.flag = true;
    }
}
