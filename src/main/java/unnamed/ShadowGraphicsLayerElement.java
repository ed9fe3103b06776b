/*
 * Describes a shadow graphics layer as a modifier element holding elevation, shape, clip and two
 * colors. createNode builds a BlockGraphicsLayerModifier whose block is a TaskLambda made from
 * this element and 26. updateNode swaps in a fresh block and, when the node is attached, passes it
 * to the wrapped coordinator. equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement {

    public final float elevation;

    public final EventSource shape;

    public final boolean clip;

    public final long ambientColor;

    public final long spotColor;

    public ShadowGraphicsLayerElement(float elevation, EventSource shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final ItemKey createNode() {
        return new BlockGraphicsLayerModifier(new TaskLambda(this, 26));
    }

    @Override
    public final void updateNode(ItemKey node) {
        BlockGraphicsLayerModifier layerNode = (BlockGraphicsLayerModifier) node;
        // The block is replaced even on a detached node; only an attached node also forwards it.
        TaskLambda block = (TaskLambda) (layerNode.block = new TaskLambda(this, 26));
        if (layerNode.node.attached) {
            // When wrapped is null the new block is only stored on the node.
            NodeCoordinates coordinator = IndexChecker.requireCoordinator(layerNode, 2).wrapped;
            if (coordinator != null) {
                coordinator.updateLayerBlock(true, block);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ShadowGraphicsLayerElement)) {
                return false;
            }
            ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) obj;
            // Elevation goes through FloatMath.areEqual and shape through Checks.areEqual; clip
            // and both colors use plain ==.
            if (FloatMath.areEqual(this.elevation, shadowGraphicsLayerElement.elevation) && Checks.areEqual(this.shape, shadowGraphicsLayerElement.shape) && this.clip == shadowGraphicsLayerElement.clip) {
                return this.ambientColor == shadowGraphicsLayerElement.ambientColor && this.spotColor == shadowGraphicsLayerElement.spotColor;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, and clip adds 1231 for true or 1237 for
        // false, the values Boolean.hashCode uses. E.g. elevation bits e and shape hash s with
        // clip true give ((e*31 + s)*31 + 1231)*31 before the colors.
        int hashCode = (((Float.floatToIntBits(this.elevation) * 31 + this.shape.hashCode()) * 31) + (this.clip ? 1231 : 1237)) * 31;
        int withAmbient = (Long.hashCode(this.ambientColor) + hashCode) * 31;
        return Long.hashCode(this.spotColor) + withAmbient;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append((Object) FloatMath.format(this.elevation));
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        // Handed the ambient color together with the label that follows it, so no separate append
        // of that label is needed.
        CommonUtils.appendLongWithSuffix(this.ambientColor, ", spotColor=", sb);
        sb.append((Object) LongFormatter.toString_impl(this.spotColor));
        sb.append(')');
        return sb.toString();
    }
}
