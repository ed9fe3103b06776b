/*
 * Immutable value holding one arc segment's parameters: two ellipse radii, theta, two boolean
 * flags and a start point, all set once in the constructor, which always passes the constant 3 to
 * ValueFlags. equals, hashCode and toString each read all seven fields, so two segments built from
 * the same seven values compare equal, hash alike and print alike.
 */
package unnamed;

public final class ArcToSegment extends ValueFlags {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    /**
     * Float.compare is used rather than ==, so a NaN field equals NaN and 0.0 differs from -0.0.
     * This matches the floatToIntBits values used in hashCode. Fields are checked in declaration
     * order, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArcToSegment)) {
            return false;
        }
        ArcToSegment that = (ArcToSegment) other;

        if (Float.compare(this.horizontalEllipseRadius, that.horizontalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.verticalEllipseRadius, that.verticalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.theta, that.theta) != 0) {
            return false;
        }
        if (this.isMoreThanHalf != that.isMoreThanHalf) {
            return false;
        }
        if (this.isPositiveArc != that.isPositiveArc) {
            return false;
        }
        if (Float.compare(this.arcStartX, that.arcStartX) != 0) {
            return false;
        }
        return Float.compare(this.arcStartY, that.arcStartY) == 0;
    }

    /**
     * Folds the fields from horizontalEllipseRadius to arcStartY, multiplying the running value by
     * 31 between steps. 1231 and 1237 are the values Boolean.hashCode gives for true and false.
     */
    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.arcStartY) + LangUtil.hashFloat(this.arcStartX, ((this.isPositiveArc ? 1231 : 1237) + ((this.isMoreThanHalf ? 1231 : 1237) + LangUtil.hashFloat(this.theta, LangUtil.hashFloat(this.verticalEllipseRadius, Float.floatToIntBits(this.horizontalEllipseRadius) * 31, 31), 31)) * 31) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(this.arcStartX);
        sb.append(", arcStartY=");
        // The last value is written through MathUtils.appendFloatAndChar with ')' as the closing
        // character. Note that the text starts with "ArcTo(" rather than the class name.
        return MathUtils.appendFloatAndChar(sb, this.arcStartY, ')');
    }
}
