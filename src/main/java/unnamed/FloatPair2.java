package unnamed;

/**
 * A two-component animation vector (Compose's AnimationVector2D): first and second are
 * components 0 and 1. The converters pack sizes and offsets into it.
 */
public final class FloatPair2 extends Measurer {
    public float first;
    public float second;

    public FloatPair2(float first, float second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Index 0 reads first, 1 reads second; any other index reads 0.
     */
    @Override
    public float getValue(int i) {
        return i == 0 ? this.first : i == 1 ? this.second : 0.0f;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public Measurer copy() {
        return new FloatPair2(this.first, this.second);
    }

    @Override
    public void reset() {
        this.first = 0.0f;
        this.second = 0.0f;
    }

    /**
     * Any index other than 0 and 1 is ignored.
     */
    @Override
    public void setValue(float f, int i) {
        if (i == 0) {
            this.first = f;
        } else if (i == 1) {
            this.second = f;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FloatPair2)) {
            return false;
        }
        FloatPair2 other = (FloatPair2) obj;
        return other.first == this.first && other.second == this.second;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.first) * 31 + Float.floatToIntBits(this.second);
    }

    @Override
    public String toString() {
        return "AnimationVector2D: v1 = " + this.first + ", v2 = " + this.second;
    }
}
