/*
 * Unit converter whose scale and unit size are both fixed at 1, so its own conversions multiply or
 * divide by 1. The packed and rounded forms go to CommonHelpers, which receives this converter and
 * so uses these factors.
 */
package unnamed;

public final class UnitDensity implements UnitConverter {
    @Override
    public final float getUnitSize() {
        return 1.0f;
    }

    @Override
    public final float fromDp(float f) {
        return 1.0f * f;
    }

    @Override
    public final int toRoundedInt(float f) {
        return CommonHelpers.toRoundedPx(this, f);
    }

    @Override
    public final long toLongUnits(long j) {
        return CommonHelpers.toPxPacked(j, this);
    }

    @Override
    public final float toFloatUnits(long j) {
        return CommonHelpers.spToPxFloat(j, this);
    }

    @Override
    public final float getScale() {
        return 1.0f;
    }

    @Override
    public final float toDp(long j) {
        return CommonHelpers.spToPx(j, this);
    }

    @Override
    public final long toLongValue(float f) {
        // Runs the value through toPixels before packing, which with a factor of 1 leaves it
        // unchanged.
        return CommonHelpers.pxToSpPacked(this, toPixels(f));
    }

    @Override
    public final float toFloatFromInt(int i) {
        return i / 1.0f;
    }

    @Override
    public final float toPixels(float f) {
        return f / 1.0f;
    }
}
