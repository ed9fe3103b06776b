/*
 * Converts between units using a density, a font scale and a FloatMapper2 for text sizes.
 * Multiplying by density converts one way and dividing converts back. Text values pass through the
 * converter: toDp accepts only the 1L << 32 unit tag, and toLongValue packs its output with that
 * same tag. getScale returns the font scale and getUnitSize returns the density.
 */
package unnamed;

public final class DensityWithConverter implements UnitConverter {
    public final float density;
    public final float fontScale;
    public final FloatMapper2 converter;

    public DensityWithConverter(float density, float fontScale, FloatMapper2 converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float getScale() {
        return this.fontScale;
    }

    @Override
    public final float fromDp(float value) {
        // With density 2, a value of 8 gives 16.
        return getUnitSize() * value;
    }

    @Override
    public final int toRoundedInt(float value) {
        // Rounding is done by CommonHelpers against this converter's own density and scale.
        return CommonHelpers.toRoundedPx(this, value);
    }

    @Override
    public final long toLongUnits(long value) {
        return CommonHelpers.toPxPacked(value, this);
    }

    @Override
    public final float toFloatUnits(long value) {
        return CommonHelpers.spToPxFloat(value, this);
    }

    @Override
    public final float getUnitSize() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DensityWithConverter) {
            DensityWithConverter other = (DensityWithConverter) obj;
            // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
            // which matches the floatToIntBits hash.
            if (Float.compare(this.density, other.density) == 0 && Float.compare(this.fontScale, other.fontScale) == 0 && this.converter.equals(other.converter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.density) * 31;
        int combined = HashUtils.hashFloat(this.fontScale, result, 31);
        return this.converter.hashCode() + combined;
    }

    @Override
    public final float toDp(long sp) {
        // The unit tag read by TextUnit.getType must equal 4294967296L (1L << 32); any other tag throws.
        if (TextUnitType.areEqual(TextUnit.getType(sp), 4294967296L)) {
            // The converter's toInput maps the raw value; fontScale plays no part here.
            return this.converter.toInput(TextUnit.getValue(sp));
        }
        ThrowHelpers.throwIllegalState("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final long toLongValue(float pxValue) {
        // With density 2, an input of 10 becomes 5 before converter.toOutput, and the result
        // carries the tag that toDp expects.
        float px = toPixels(pxValue);
        return ViewUtils2.packColor(4294967296L, this.converter.toOutput(px));
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }

    @Override
    public final float toFloatFromInt(int value) {
        // Density 2 turns 9 into 4.5.
        return value / getUnitSize();
    }

    /**
     * Divides by density, the same as toFloatFromInt; density 2.5 turns 10 into 4.
     */
    @Override
    public final float toPixels(float value) {
        return value / getUnitSize();
    }
}
