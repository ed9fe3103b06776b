/*
 * Modifier element for drawing with a painter. It holds the painter, alignment, content scale,
 * alpha and color filter, and creates a PainterNode with those values and sizeToIntrinsics set to
 * true on every node. It updates an existing node in place, invalidating its layout only when the
 * intrinsic size the node sizes to may have changed. Equality and hashing cover the five held
 * values.
 */
package unnamed;

final class PainterElement extends ModifierNodeElement {
    public final IconPainter painter;
    public final BiasAlignment alignment;
    public final ScaleMode contentScale;
    public final float alpha;
    public final ColorFilterHolder colorFilter;

    public PainterElement(IconPainter painter, BiasAlignment alignment, ScaleMode contentScale, float alpha, ColorFilterHolder colorFilterHolder) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        colorFilter = colorFilterHolder;
    }

    @Override
    public final ItemKey createNode() {
        PainterNode node = new PainterNode();
        node.painter = painter;
        node.sizeToIntrinsics = true;
        node.alignment = alignment;
        node.contentScale = contentScale;
        node.alpha = alpha;
        node.colorFilter = colorFilter;
        return node;
    }

    private static boolean sizeUpdated(IconPainter painter, PainterNode node) {
        // A node not sizing to intrinsics always counts as changed; otherwise the old and new
        // painters' packed intrinsic sizes are compared.
        if (!node.sizeToIntrinsics) return true;
        long currentSize = node.painter.getIntrinsicSize_NH_jbRc();
        long newSize = painter.getIntrinsicSize_NH_jbRc();
        return !PackedSize.isSameSize(currentSize, newSize);
    }

    @Override
    public final void updateNode(ItemKey itemKey) {
        PainterNode node = (PainterNode) itemKey;
        // The check has to run before node.painter is replaced, because it reads the node's old
        // painter.
        boolean sizeChanged = sizeUpdated(painter, node);
        node.painter = painter;
        node.sizeToIntrinsics = true;
        node.alignment = alignment;
        node.contentScale = contentScale;
        node.alpha = alpha;
        node.colorFilter = colorFilter;
        // Layout is invalidated only on a size change; startWhenFlagged is called on every update.
        if (sizeChanged) CrashReporter.invalidateLayout(node);
        AndroidUtils.startWhenFlagged(node);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PainterElement)) return false;
        PainterElement otherElement = (PainterElement) other;
        if (!AppUtilsKt.equalsNullSafe(painter, otherElement.painter)) return false;
        if (!AppUtilsKt.equalsNullSafe(alignment, otherElement.alignment)) return false;
        if (!AppUtilsKt.equalsNullSafe(contentScale, otherElement.contentScale)) return false;
        // Float.compare treats two NaN alphas as equal and tells 0.0 apart from -0.0.
        if (Float.compare(alpha, otherElement.alpha) != 0) return false;
        return AppUtilsKt.equalsNullSafe(colorFilter, otherElement.colorFilter);
    }

    @Override
    public final int hashCode() {
        int hash = painter.hashCode();
        // 1231 is Boolean.hashCode(true), standing for the fixed sizeToIntrinsics flag, which
        // equals leaves out because it never differs.
        hash = hash * 31 + 1231;
        hash = hash * 31 + alignment.hashCode();
        hash = hash * 31 + contentScale.hashCode();
        hash = LangUtil.hashFloat(alpha, hash * 31, 31);
        // A null color filter adds 0 to the hash.
        return hash + (colorFilter == null ? 0 : colorFilter.hashCode());
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + painter + ", sizeToIntrinsics=true, alignment=" + alignment
                + ", contentScale=" + contentScale + ", alpha=" + alpha + ", colorFilter="
                + colorFilter + ")";
    }
}
