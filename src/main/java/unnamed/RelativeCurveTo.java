/*
 * Value object holding the three relative offset pairs of a curve command; it passes 2 to its
 * ValueFlags parent and provides value-based equals, hashCode and toString.
 */
package unnamed;

public final class RelativeCurveTo extends ValueFlags {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
        this.dx3 = f5;
        this.dy3 = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, so equals
        // stays consistent with the bit-based hash.
        if (Float.compare(this.dx1, relativeCurveTo.dx1) != 0 || Float.compare(this.dy1, relativeCurveTo.dy1) != 0 || Float.compare(this.dx2, relativeCurveTo.dx2) != 0 || Float.compare(this.dy2, relativeCurveTo.dy2) != 0 || Float.compare(this.dx3, relativeCurveTo.dx3) != 0 || Float.compare(this.dy3, relativeCurveTo.dy3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from floatToIntBits(dx1) * 31 and folds dy1, dx2, dy2 and dx3 through
        // combineFloat with multiplier 31, adding dy3's bits last. Changing the field order
        // changes every hash.
        return Float.floatToIntBits(this.dy3) + HashUtils.combineFloat(this.dx3, HashUtils.combineFloat(this.dy2, HashUtils.combineFloat(this.dx2, HashUtils.combineFloat(this.dy1, Float.floatToIntBits(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(", dx3=");
        sb.append(this.dx3);
        sb.append(", dy3=");
        // The output looks like RelativeCurveTo(dx1=1.0, dy1=2.0, ..., dy3=6.0), with the closing
        // parenthesis appended together with dy3.
        return MathUtils.appendFloatAndChar(sb, this.dy3, ')');
    }
}
