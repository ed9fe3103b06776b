package unnamed;

import java.util.Arrays;

/**
 * Mutable 3D float vector (x, y, z in components 0 to 2); normalize scales it in place.
 */
public final class Vector3 {
    public float[] components;
    /**
     * The same array as components, under the names other callers read it by.
     */
    public float[] coords;
    public float[] values;
    public float[] v;
    public float[] storage;

    public Vector3() {
        this.components = new float[3];
        this.coords = this.values = this.v = this.storage = this.components;
    }

    public Vector3(float value) {
        this(value, value, value);
    }

    public Vector3(float x, float y, float z) {
        this.components = new float[]{x, y, z};
        this.coords = this.values = this.v = this.storage = this.components;
    }

    /** A new vector holding the first three values of the array. */
    public Vector3(float[] values) {
        this(values[0], values[1], values[2]);
    }

    /** A new vector with the same components. */
    public final Vector3 copy() {
        return new Vector3(this.components[0], this.components[1], this.components[2]);
    }

    public final float get(int index) {
        return this.components[index];
    }

    public final float length() {
        float x = this.components[0];
        float y = this.components[1];
        float z = this.components[2];
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Scales the vector to length 1; a vector shorter than 1e-6 becomes zero, avoiding a divide by
     * zero.
     */
    public final Vector3 normalize() {
        float length = length();
        if (length < 1.0E-6f) {
            Arrays.fill(this.components, 0.0f);
        } else {
            this.components[0] /= length;
            this.components[1] /= length;
            this.components[2] /= length;
        }
        return this;
    }

    public final boolean isFinite() {
        for (float value : this.components) {
            if (Float.isNaN(value) || Float.isInfinite(value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Vector3 && Arrays.equals(this.components, ((Vector3) other).components);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.components);
    }

    @Override
    public final String toString() {
        return "Vector3(" + this.components[0] + ", " + this.components[1] + ", " + this.components[2] + ")";
    }
}
