/*
 * createNode copies weight and fill into a new LayoutWeightNode, and updateNode copies them into
 * an existing one. A reused node therefore ends in the same state as a fresh one. Equality and
 * hashing cover the same two fields.
 */
package unnamed;

/**
 * Element that creates and updates [LayoutWeightNode] instances from an
 * immutable [weight] and [fill] flag.
 */
public final class WeightElement extends ModifierNodeElement {
    public final float weight;
    public final boolean fill;

    public WeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public final ItemKey createNode() {
        LayoutWeightNode node = new LayoutWeightNode();
        node.weight = this.weight;
        node.fill = this.fill;
        return node;
    }

    @Override
    public final void updateNode(ItemKey source) {
        // The cast assumes the node came from createNode; any other ItemKey throws
        // ClassCastException.
        LayoutWeightNode node = ((LayoutWeightNode)source);
        node.weight = this.weight;
        node.fill = this.fill;
    }

    @Override
    public final boolean equals(Object other) {
        WeightElement element = null;
        if(this == other) {
            return true;
        }
        if(other instanceof WeightElement) {
            element = ((WeightElement)other);
        }
        if(element == null) {
            return false;
        }
        if(this.weight != ((WeightElement)other).weight) {
            return false;
        }
        if(this.fill != ((WeightElement)other).fill) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int val1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For weight 1.0
        // with fill true, 1065353216 * 31 wraps to -1333788672, and adding 1231 gives -1333787441.
        if(this.fill) {
            val1 = 1231;
        } else {
            val1 = 1237;
        }
        return Float.floatToIntBits(this.weight) * 31 + val1;
    }
}
