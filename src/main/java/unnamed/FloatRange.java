package unnamed;

/**
 * A range of floats from min to max, for picking random values in it and for testing values
 * against it with an optional tolerance on both ends.
 */
public final class FloatRange {
    public final float min;
    public final float max;
    /**
     * The same bounds as min and max, under the names the random helpers read.
     */
    public final float start;
    public final float end;
    public float tolerance;

    /**
     * A range of one value (min = max = value); MigratoryBirdsPart and FlyThroughScene make their
     * fixed flap speed and near/far distances this way (the one-argument form is the
     * degenerate range, so random() returns the value).
     */
    public FloatRange(float value) {
        this(value, value);
    }

    public FloatRange(float min, float max) {
        this.min = min;
        this.max = max;
        this.start = min;
        this.end = max;
    }

    /**
     * A random value from min up to max.
     */
    public final float random() {
        return this.min + java.util.concurrent.ThreadLocalRandom.current().nextFloat() * (this.max - this.min);
    }

    public final float randomValue() {
        return random();
    }

    /**
     * A new range moved out by amount at both ends (in, when amount is negative): ArenaScriptAction
     * shrinks a level's walk range by the cow's width before picking its start x.
     */
    public final FloatRange extendBy(float amount) {
        return new FloatRange(this.min - amount, this.max + amount);
    }

    public final void setTolerance(float tolerance) {
        this.tolerance = tolerance;
    }

    public final boolean contains(float value) {
        return value >= this.min - this.tolerance && value <= this.max + this.tolerance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatRange)) {
            return false;
        }
        FloatRange range = (FloatRange) other;
        return Float.compare(this.min, range.min) == 0 && Float.compare(this.max, range.max) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.min) * 31 + Float.floatToIntBits(this.max);
    }

    @Override
    public final String toString() {
        return "FloatRange(min=" + this.min + ", max=" + this.max + ")";
    }

    /**
     * The value for a screen side, when the range holds one value per side (a gait's step
     * distances): side 1 gives min, any other side max.
     */
    public final Float get(int side) {
        return side == 1 ? this.min : this.max;
    }

    /**
     * A new range moved by amount at both ends (left, when amount is negative): UfoAbductionScript
     * shifts the cow's horizontal range left by its width before taking the release x.
     */
    public final FloatRange shift(float amount) {
        return new FloatRange(this.min + amount, this.max + amount);
    }
}
