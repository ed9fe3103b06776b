/*
 * Modifier element that creates or updates a SliderLayoutModifier. It sets the modifier's state to
 * the given SmoothingFilter and its vertical flag to true.
 */
package unnamed;

public final class SliderLayoutElement extends ModifierNodeElement {
    public final SmoothingFilter source;

    public SliderLayoutElement(SmoothingFilter smoothingFilter) {
        this.source = smoothingFilter;
    }

    @Override
    public final ItemKey createNode() {
        SliderLayoutModifier sliderLayoutModifier = new SliderLayoutModifier();
        sliderLayoutModifier.state = this.source;
        sliderLayoutModifier.vertical = true;
        return sliderLayoutModifier;
    }

    @Override
    public final void updateNode(ItemKey itemKey) {
        SliderLayoutModifier sliderLayoutModifier = (SliderLayoutModifier) itemKey;
        sliderLayoutModifier.state = this.source;
        sliderLayoutModifier.vertical = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SliderLayoutElement)) {
            return false;
        }
        // Equality depends only on source, compared null-safely.
        return AppUtilsKt.equalsNullSafe(this.source, ((SliderLayoutElement) other).source);
    }

    @Override
    public final int hashCode() {
        // Mixes the source's hash with two fixed constants, so elements with equal sources hash
        // alike, in line with equals.
        return ((this.source.hashCode() * 31) + 1237) * 31 + 1231;
    }
}
