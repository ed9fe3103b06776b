/*
 * Immutable value holding three coordinate pairs, (x1, y1), (x2, y2) and (x3, y3), that passes 2
 * to its ValueFlags superclass. Two instances are equal when all six floats match, and the hash
 * combines the same six fields.
 */
package unnamed;

public final class CurveTo extends ValueFlags {
    public final float x1;
    public final float x2;
    public final float x3;
    public final float y1;
    public final float y2;
    public final float y3;
    public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CurveTo)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 from -0.0. That
        // matches the bit patterns hashCode uses, so equal objects hash alike.
        if(Float.compare(this.x1, ((CurveTo)other).x1) != 0) {
            return false;
        }
        if(Float.compare(this.y1, ((CurveTo)other).y1) != 0) {
            return false;
        }
        if(Float.compare(this.x2, ((CurveTo)other).x2) != 0) {
            return false;
        }
        if(Float.compare(this.y2, ((CurveTo)other).y2) != 0) {
            return false;
        }
        if(Float.compare(this.x3, ((CurveTo)other).x3) != 0) {
            return false;
        }
        if(Float.compare(this.y3, ((CurveTo)other).y3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with x1's bits times 31, then folds y1 through x3 in through
        // HashHelpers.addFloat; y3's bits are added last without a further multiply.
        int hash = Float.floatToIntBits(this.x1) * 31;
        hash = HashHelpers.addFloat(this.y1, hash, 31);
        hash = HashHelpers.addFloat(this.x2, hash, 31);
        hash = HashHelpers.addFloat(this.y2, hash, 31);
        hash = HashHelpers.addFloat(this.x3, hash, 31);
        return Float.floatToIntBits(this.y3) + hash;
    }

    @Override
    public final String toString() {
        // The helper receives y3 and the closing ')', giving text such as "CurveTo(x1=0.0, y1=1.0,
        // x2=2.0, y2=3.0, x3=4.0, y3=5.0)".
        return StringBuilderUtils.appendAndClose(
                new StringBuilder("CurveTo(x1=").append(this.x1)
                        .append(", y1=").append(this.y1)
                        .append(", x2=").append(this.x2)
                        .append(", y2=").append(this.y2)
                        .append(", x3=").append(this.x3)
                        .append(", y3="),
                this.y3,
                ')');
    }
}
