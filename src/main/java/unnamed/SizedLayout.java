/*
 * Keeps a size packed into one long, with width in the high 32 bits and height in the low 32, and
 * clamps it against packed min and max constraints. Changing either the size or the constraints
 * recomputes the clamped width, the clamped height and the centering offset. Subclasses supply
 * indexing, drawing and content.
 */
package unnamed;

public abstract class SizedLayout {
    public int width;
    public int height;
    public long packedSize;
    public long packedScale = DefaultValues.defaultTimeout;
    public long centerOffset;

    public SizedLayout() {
        long j = 0;
        this.packedSize = j;
        this.centerOffset = j;
    }

    /**
     * Low 32 bits, the part recalculate reads as height.
     */
    public int lowBits() {
        return (int) (this.packedSize & 0xffffffffL);
    }

    /**
     * High 32 bits, the part recalculate reads as width.
     */
    public int highBits() {
        return (int) (this.packedSize >> 32);
    }

    public final void recalculate() {
        // A packed width of 200 against a max width of 150 gives width 150 and a high offset of
        // (150 - 200) / 2 = -25. A size already within its limits gives an offset of 0.
        this.width = Platform.clamp((int) (this.packedSize >> 32), PackedConstraints.minWidth(this.packedScale), PackedConstraints.maxWidth(this.packedScale));
        this.height = Platform.clamp((int) (this.packedSize & 0xffffffffL), PackedConstraints.minHeight(this.packedScale), PackedConstraints.maxHeight(this.packedScale));
        // Half the difference between the clamped and the packed size, packed as (x << 32 | y)
        this.centerOffset = ((long) ((this.width - (int) (this.packedSize >> 32)) / 2) << 32) | (0xffffffffL & ((this.height - (int) (this.packedSize & 0xffffffffL)) / 2));
    }

    public final void setPackedSize(long value) {
        // Returns early when PackedSize2.sameSize reports no change, so recalculate runs only on a
        // real change.
        if (PackedSize2.sameSize(this.packedSize, value)) {
            return;
        }
        this.packedSize = value;
        recalculate();
    }

    public final void setPackedScale(long value) {
        // Likewise, recalculate runs only when PackedConstraints.sameConstraints reports different
        // constraints.
        if (PackedConstraints.sameConstraints(this.packedScale, value)) {
            return;
        }
        this.packedScale = value;
        recalculate();
    }

    public abstract int indexOf(ScopeHolder holder);

    public abstract void drawAt(long offset, float layer, ScopeInitializer initializer);

    public abstract Object getContent();
}
