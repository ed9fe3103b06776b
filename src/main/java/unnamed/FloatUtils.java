package unnamed;

/**
 * A boxed Compose Dp (the value class that ValueConverter turns to and from a FloatBox vector,
 * that the surface code provides as the absolute elevation, and that AnimationSpecs animates to).
 * Static Dp helpers live in FloatMath.
 */
public final class FloatUtils implements Comparable<FloatUtils> {
    public final float value;

    public FloatUtils(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(FloatUtils other) {
        return Float.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatUtils && Float.compare(this.value, ((FloatUtils) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return FloatMath.format(this.value);
    }
}
