/*
 * Describes a painter-drawing node by its painter, alignment and content scale. createNode builds
 * a fresh ScaledContentNode from these, and updateNode rewrites an existing node in place, calling
 * CrashReporter.invalidateLayout only when the painter's intrinsic size differs. Alpha is fixed at
 * 1, so equality and hashing depend only on the three fields.
 */
package unnamed;

public final class ContentPainterElement extends ModifierNodeElement {
    public final DownloadFlowHolder painter;
    public final BiasAlignment alignment;

    public final ContentScale contentScale;

    public ContentPainterElement(DownloadFlowHolder painter, BiasAlignment alignment, ContentScale contentScale) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }

    @Override
    public final ItemKey createNode() {
        ScaledContentNode node = new ScaledContentNode();
        node.painter = this.painter;
        node.alignment = this.alignment;
        node.contentScale = this.contentScale;
        node.alpha = 1.0f;
        return node;
    }

    @Override
    public final void updateNode(ItemKey node) {
        ScaledContentNode node2 = (ScaledContentNode) node;
        DownloadFlowHolder other = node2.painter;
        // The old size must be read before the node's painter field is overwritten below; reading
        // it afterwards would compare the new painter with itself and never invalidate layout.
        long otherSize = other.getIntrinsicSize_NH_jbRc();
        DownloadFlowHolder newPainter = this.painter;
        long newSize = newPainter.getIntrinsicSize_NH_jbRc();
        boolean sizeChanged = !PackedSize.isSameSize(otherSize, newSize);

        node2.painter = newPainter;
        node2.alignment = this.alignment;
        node2.contentScale = this.contentScale;
        node2.alpha = 1.0f;

        // Swapping in a painter with an equal intrinsic size keeps the current layout; only a size
        // change invalidates it.
        if (sizeChanged) {
            CrashReporter.invalidateLayout(node2);
        }
        AndroidUtils.startWhenFlagged(node2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentPainterElement)) return false;
        ContentPainterElement that = (ContentPainterElement) other;
        // Painters match by reference only, while alignment and scale use null-safe value
        // equality; the trailing alpha check compares two constants and is always true.
        if (this.painter != that.painter) return false;
        if (!AppUtilsKt.equalsNullSafe(this.alignment, that.alignment)) return false;
        if (!AppUtilsKt.equalsNullSafe(this.contentScale, that.contentScale)) return false;
        return Float.compare(1.0f, 1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        int result = this.painter.hashCode() * 31;
        result = result + this.alignment.hashCode();
        result = result * 31;
        result = result + this.contentScale.hashCode();
        result = result * 31;
        return LangUtil.hashFloat(1.0f, result, 31);
    }

    @Override
    public final String toString() {
        return "ContentPainterElement(painter=" + this.painter + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=1.0, colorFilter=null)";
    }
}
