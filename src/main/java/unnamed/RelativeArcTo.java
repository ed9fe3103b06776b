/*
 * Immutable value describing a relative arc: two ellipse radii, theta, two boolean flags and an
 * arcStartDx/arcStartDy offset. equals, hashCode and toString cover all seven fields, so instances
 * built from the same numbers compare equal and hash alike.
 */
package unnamed;

public final class RelativeArcTo extends ValueFlags {
    public final float arcStartDx;
    public final float arcStartDy;
    public final float horizontalEllipseRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalEllipseRadius;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }

        if(!(object0 instanceof RelativeArcTo)) {
            return false;
        }

        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the bit-based hashing below.
        if(Float.compare(this.horizontalEllipseRadius, ((RelativeArcTo)object0).horizontalEllipseRadius) != 0) {
            return false;
        }

        if(Float.compare(this.verticalEllipseRadius, ((RelativeArcTo)object0).verticalEllipseRadius) != 0) {
            return false;
        }

        if(Float.compare(this.theta, ((RelativeArcTo)object0).theta) != 0) {
            return false;
        }

        if(this.isMoreThanHalf != ((RelativeArcTo)object0).isMoreThanHalf) {
            return false;
        }

        if(this.isPositiveArc != ((RelativeArcTo)object0).isPositiveArc) {
            return false;
        }

        return Float.compare(this.arcStartDx, ((RelativeArcTo)object0).arcStartDx) == 0 ? Float.compare(this.arcStartDy, ((RelativeArcTo)object0).arcStartDy) == 0 : false;
    }

    @Override
    public int hashCode() {
        // Floats are folded in order through LangUtil.hashFloat with multiplier 31 (0x1F),
        // starting from floatToIntBits(horizontalEllipseRadius) * 31.
        int hash = LangUtil.hashFloat(this.verticalEllipseRadius, Float.floatToIntBits(this.horizontalEllipseRadius) * 0x1F, 0x1F);
        // The booleans contribute 1231 (0x4CF) for true and 1237 (0x4D5) for false, the same
        // constants Boolean.hashCode uses, and each is followed by a multiply by 31.
        int flagsHash = ((LangUtil.hashFloat(this.theta, hash, 0x1F) + (this.isMoreThanHalf ? 0x4CF : 0x4D5)) * 0x1F + (this.isPositiveArc ? 0x4CF : 0x4D5)) * 0x1F;
        int startHash = LangUtil.hashFloat(this.arcStartDx, flagsHash, 0x1F);
        // The bits of arcStartDy are added last without a further multiply.
        return Float.floatToIntBits(this.arcStartDy) + startHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        stringBuilder0.append(this.horizontalEllipseRadius);
        stringBuilder0.append(", verticalEllipseRadius=");
        stringBuilder0.append(this.verticalEllipseRadius);
        stringBuilder0.append(", theta=");
        stringBuilder0.append(this.theta);
        stringBuilder0.append(", isMoreThanHalf=");
        stringBuilder0.append(this.isMoreThanHalf);
        stringBuilder0.append(", isPositiveArc=");
        stringBuilder0.append(this.isPositiveArc);
        stringBuilder0.append(", arcStartDx=");
        stringBuilder0.append(this.arcStartDx);
        stringBuilder0.append(", arcStartDy=");
        // The last value and the closing parenthesis are appended together, giving text such as
        // RelativeArcTo(horizontalEllipseRadius=1.0, ..., arcStartDy=2.0).
        return StringHelpers.appendFloatAndChar(stringBuilder0, this.arcStartDy, ')');
    }
}
