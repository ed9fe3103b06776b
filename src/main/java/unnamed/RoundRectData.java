/*
 * Holds a rounded rectangle as four float edges plus one packed corner radius per corner. Each
 * long packs an x radius in its upper 32 bits and a y radius in its lower 32 bits, as float bit
 * patterns. equals and hashCode cover all eight fields. toString prints a single radius when all
 * corners match, and per-corner values otherwise.
 */
package unnamed;

/**
 * Rounded rectangle: its edges plus one packed radius value per corner.
 */
public final class RoundRectData {
    public final float left;
    public final float top;
    public final float right;

    public final float bottom;

    /**
     * For example, a circular radius of 4 has both halves equal to 0x40800000, the bits of 4.0f.
     */
    public final long topLeftRadius;

    public final long topRightRadius;

    public final long bottomRightRadius;

    public final long bottomLeftRadius;

    /** The empty rounded rectangle at the origin (Compose's RoundRect.Zero). */
    public static final RoundRectData ZERO = new RoundRectData(0.0f, 0.0f, 0.0f, 0.0f, 0L, 0L, 0L, 0L);

    public RoundRectData(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoundRectData) {
                RoundRectData other = (RoundRectData)obj;
                // Float.compare makes NaN edges equal to each other and keeps 0.0 and -0.0 apart,
                // unlike ==.
                if (java.lang.Float.compare(this.left, other.left) == 0 && java.lang.Float.compare(this.top, other.top) == 0 && java.lang.Float.compare(this.right, other.right) == 0 && java.lang.Float.compare(this.bottom, other.bottom) == 0 && this.topLeftRadius == other.topLeftRadius && this.topRightRadius == other.topRightRadius && this.bottomRightRadius == other.bottomRightRadius && this.bottomLeftRadius == other.bottomLeftRadius) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the edges, then each radius as (int)(r ^ r >>> 32), with multiplier 31, in the
        // same field order equals uses.
        int q = HashUtils.combineFloat(this.top, java.lang.Float.floatToIntBits(this.left) * 0x1F, 0x1F);
        int q1 = HashUtils.combineFloat(this.right, q, 0x1F);
        int q2 = HashUtils.combineFloat(this.bottom, q1, 0x1F);
        return (((((int)(this.topLeftRadius ^ this.topLeftRadius>>>32)) + q2) * 0x1F + ((int)(this.topRightRadius ^ this.topRightRadius>>>32))) * 0x1F + ((int)(this.bottomRightRadius ^ this.bottomRightRadius>>>32))) * 0x1F + ((int)(this.bottomLeftRadius ^ this.bottomLeftRadius>>>32));
    }

    @Override
    public final String toString() {
        String ltwh = new StringBuilder().append(AnalyticsHolder.formatFloat(this.left, 1)).append(", ").append(AnalyticsHolder.formatFloat(this.top, 1)).append(", ").append(AnalyticsHolder.formatFloat(this.right, 1)).append(", ").append(AnalyticsHolder.formatFloat(this.bottom, 1)).toString();
        long tl = this.topLeftRadius;
        long tr = this.topRightRadius;
        boolean sameTop = tl == tr;
        long tr2 = this.bottomRightRadius;
        long bl = this.bottomLeftRadius;
        // Four identical packed radii print one value: "radius=" when the halves match, otherwise
        // "x=" and "y=".
        if (sameTop && tr == tr2 && tr2 == bl) {
            if (Float.intBitsToFloat((int)(tl >> 32)) == Float.intBitsToFloat((int)(tl & 0xFFFFFFFFL))) {
                return MathUtils.newBuilderThree("RoundRect(rect=", ltwh, ", radius=").append(AnalyticsHolder.formatFloat(Float.intBitsToFloat((int)(tl >> 32)), 1)).append(')').toString();
            }
            return MathUtils.newBuilderThree("RoundRect(rect=", ltwh, ", x=").append(AnalyticsHolder.formatFloat(Float.intBitsToFloat((int)(tl >> 32)), 1)).append(", y=").append(AnalyticsHolder.formatFloat(Float.intBitsToFloat((int)(tl & 0xFFFFFFFFL)), 1)).append(')').toString();


        }

        return MathUtils.newBuilderThree(
                "RoundRect(rect=", ltwh, ", topLeft="
        ).append(cornerRadiusToString(tl)).append(", topRight=").append(
                cornerRadiusToString(tr)
        ).append(", bottomRight=").append(cornerRadiusToString(tr2)).append(
                ", bottomLeft="
        ).append(
                cornerRadiusToString(bl)
        ).append(')').toString();
    }

    /**
     * Whether all four corners have the same circular radius (Compose's RoundRect.isSimple).
     */
    public final boolean isSimple() {
        long r = this.topLeftRadius;
        // Requires identical packed values on all four corners and also equal halves, so a uniform
        // elliptical corner is not simple.
        return Float.intBitsToFloat((int) (r >> 32)) == Float.intBitsToFloat((int) r) && r == this.topRightRadius && r == this.bottomRightRadius && r == this.bottomLeftRadius;
    }

    /**
     * A packed corner radius as Compose's CornerRadius prints it.
     */
    static String cornerRadiusToString(long radius) {
        // The shift takes the upper half, and the int cast keeps only the lower 32 bits.
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) radius);
        if (x == y) {
            return "CornerRadius.circular(" + AnalyticsHolder.formatFloat(x, 1) + ")";
        }
        return "CornerRadius.elliptical(" + AnalyticsHolder.formatFloat(x, 1) + ", " + AnalyticsHolder.formatFloat(y, 1) + ")";
    }
}
