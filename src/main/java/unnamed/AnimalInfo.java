/*
 * Immutable value holding nine tuning numbers for an animal's motion, two of them FloatRange
 * objects; equals, hashCode and toString all cover the same nine fields in the same order, so two
 * instances built from equal arguments compare and hash alike.
 */
package unnamed;

public final class AnimalInfo {
    public final float angularDamping;
    public final float delay;
    public final float duration;
    public final int length;
    public final FloatRange jumpHeightRange;
    public final float jumpWidth;
    public final float splashDistance;
    public final FloatRange zRange;
    public final float yBias;

    /**
     * Arguments arrive in the order delay, zRange, length, duration, angularDamping, jumpWidth,
     * jumpHeightRange, yBias, splashDistance, which differs from the field declaration order;
     * swapping two same-typed arguments at a call site still compiles.
     */
    public AnimalInfo(float f, FloatRange floatRange, int i, float f2, float f3, float f4, FloatRange floatRange2, float f5, float f6) {
        this.delay = f;
        this.zRange = floatRange;
        this.length = i;
        this.duration = f2;
        this.angularDamping = f3;
        this.jumpWidth = f4;
        this.jumpHeightRange = floatRange2;
        this.yBias = f5;
        this.splashDistance = f6;
    }

    @Override
    public final boolean equals(Object o) {
        // A reference to itself is equal at once; floats go through Float.compare, so NaN equals
        // NaN while 0.0f and -0.0f differ, matching the floatToIntBits-based hash.
        if (this != o) {
            if (!(o instanceof AnimalInfo)) {
                return false;
            }
            AnimalInfo other = (AnimalInfo) o;
            if (Float.compare(this.delay, other.delay) != 0 || !this.zRange.equals(other.zRange) || this.length != other.length || Float.compare(this.duration, other.duration) != 0 || Float.compare(this.angularDamping, other.angularDamping) != 0 || Float.compare(this.jumpWidth, other.jumpWidth) != 0 || !this.jumpHeightRange.equals(other.jumpHeightRange) || Float.compare(this.yBias, other.yBias) != 0 || Float.compare(this.splashDistance, other.splashDistance) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Float.floatToIntBits(this.delay) * 31;
        int i12 = ((this.zRange.hashCode() + i) * 31 + this.length) * 31;
        int q = LangUtil.hashFloat(this.duration, i12, 31);

        int q2 = LangUtil.hashFloat(this.angularDamping, q, 31);

        int q3 = LangUtil.hashFloat(this.jumpWidth, q2, 31);

        int i2 = (this.jumpHeightRange.hashCode() + q3) * 31;

        int q4 = LangUtil.hashFloat(this.yBias, i2, 31);

        // splashDistance's bits are added to the last running value directly, with no further
        // multiply by 31.
        return Float.floatToIntBits(this.splashDistance) + q4;
    }

    @Override
    public final String toString() {
        return "AnimalInfo(delay=" + this.delay + ", zRange=" + this.zRange + ", length=" + this.length + ", duration=" + this.duration + ", angularDamping=" + this.angularDamping + ", jumpWidth=" + this.jumpWidth + ", jumpHeightRange=" + this.jumpHeightRange + ", yBias=" + this.yBias + ", splashDistance=" + this.splashDistance + ")";
    }
}
