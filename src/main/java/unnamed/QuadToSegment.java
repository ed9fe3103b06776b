/*
 * An immutable QuadTo path segment holding two points with value equality. Equality uses
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0. The hash is built from
 * floatToIntBits to match that equality.
 */
package unnamed;

public final class QuadToSegment extends ValueFlags {
      public final float x1;
      public final float y1;
      public final float x2;
      public final float y2;

      public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
      }

      @Override
      public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (!(object instanceof QuadToSegment)) {
                return false;
            } else {
                QuadToSegment other = (QuadToSegment)object;
                // The fields are compared in order, and the first difference returns false.
                if (Float.compare(this.x1, other.x1) != 0) {
                    return false;
                } else if (Float.compare(this.y1, other.y1) != 0) {
                    return false;
                } else if (Float.compare(this.x2, other.x2) != 0) {
                    return false;
                } else {
                    return Float.compare(this.y2, other.y2) == 0;
                }
            }
        }
      }

      @Override
      public final int hashCode() {
        byte multiplier = 31;
        // This is a multiply-by-31 chain seeded with x1's bits, with y2's bits added last.
        int result = Float.floatToIntBits(this.x1) * multiplier;
        result = LangUtil.hashFloat(this.y1, result, multiplier);
        result = LangUtil.hashFloat(this.x2, result, multiplier);
        return result + Float.floatToIntBits(this.y2);
      }

      @Override
      public final String toString() {
        StringBuilder builder = new StringBuilder("QuadTo(x1=").append(this.x1).append(", y1=").append(this.y1).append(", x2=").append(this.x2).append(", y2=");
        // This yields text such as "QuadTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0)".
        return MathUtils.appendFloatAndChar(builder, this.y2, ')');
      }
}
