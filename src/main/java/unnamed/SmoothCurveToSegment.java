package unnamed;

/**
 * Absolute reflective cubic segment (Compose's PathNode.ReflectiveCurveTo): the first control
 * point is the reflection of the previous one, so only the second control point (x1, y1) and the
 * end point (x2, y2) are stored.
 */
public final class SmoothCurveToSegment extends ValueFlags {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public SmoothCurveToSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmoothCurveToSegment)) {
            return false;
        }
        SmoothCurveToSegment other = (SmoothCurveToSegment) obj;
        return Float.compare(this.x1, other.x1) == 0 && Float.compare(this.y1, other.y1) == 0
                && Float.compare(this.x2, other.x2) == 0 && Float.compare(this.y2, other.y2) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y2) + HashUtils.combineFloat(this.x2, HashUtils.combineFloat(this.y1, Float.floatToIntBits(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return MathUtils.appendFloatAndChar(sb, this.y2, ')');
    }
}
