/*
 * Value object holding the four offsets of a relative reflective curve, compared, hashed and
 * printed field by field in dx1, dy1, dx2, dy2 order.
 */
package unnamed;

public final class RelativeCurveSegment extends ValueFlags {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    /**
     * Arguments arrive in dx1, dy1, dx2, dy2 order, which differs from the order the fields are
     * declared in; 2 goes to the superclass.
     */
    public RelativeCurveSegment(float f, float f2, float f3, float f4) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveSegment)) {
            return false;
        }
        RelativeCurveSegment relativeCurveSegment = (RelativeCurveSegment) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based hash.
        if (Float.compare(this.dx1, relativeCurveSegment.dx1) != 0 || Float.compare(this.dy1, relativeCurveSegment.dy1) != 0 || Float.compare(this.dx2, relativeCurveSegment.dx2) != 0 || Float.compare(this.dy2, relativeCurveSegment.dy2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        float f = this.dx1;
        // The hash starts from the bits of dx1 times 31 and folds in the other fields in the same
        // order equals checks them.
        int iFloatToIntBits = Float.floatToIntBits(f) * 31;
        int iFloatToIntBits2 = LangUtil.hashFloat(this.dy1, iFloatToIntBits, 31);
        int iFloatToIntBits3 = LangUtil.hashFloat(this.dx2, iFloatToIntBits2, 31);
        return iFloatToIntBits3 + Float.floatToIntBits(this.dy2);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return MathUtils.appendFloatAndChar(sb, this.dy2, ')');
    }
}
