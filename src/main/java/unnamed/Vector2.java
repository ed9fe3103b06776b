/*
 * Mutable two-component float vector, with x at index 0 and y at index 1, offering arithmetic,
 * rotation, normalisation and tolerant equality. The arithmetic, rotation and normalising methods
 * return new vectors with their own arrays. set and normalizeInPlace instead overwrite this
 * vector. Every constructor points all seven array fields at one two-element array, so a write
 * through any of them shows in all.
 */
package unnamed;

import java.util.Arrays;

public final class Vector2 {
    public final float[] components;
    /**
     * The same array as components, under the names other callers read it by.
     */
    public final float[] coords;
    public final float[] values;
    public final float[] v;
    public final float[] storage;
    public final float[] data;
    public final float[] position;

    public Vector2(Vector2 other) {
        // Calling getClass() here only forces a NullPointerException when the argument is null.
        other.getClass();
        this.components = new float[2];
        // The new vector gets its own array; only the two values are copied from other.
        this.coords = this.values = this.v = this.storage = this.data = this.position = this.components;
        this.components[0] = other.components[0];
        this.components[1] = other.components[1];
    }

    /** The second component, y (Vector2(x, y)). */
    public final float getY() {
        return this.components[1];
    }

    public final Vector2 copy() {
        return new Vector2(this.components[0], this.components[1]);
    }

    public final Vector2 div(float scalar) {
        // Dividing by zero follows float rules and gives infinite or NaN components, which
        // isFinite reports as false.
        return new Vector2(this.components[0] / scalar, this.components[1] / scalar);
    }

    /**
     * Reads matrix.components as [a, b, c, d] and returns (a*x + c*y, b*x + d*y); for example, (0,
     * 1, -1, 0) maps (1, 0) to (0, 1).
     */
    public Vector2 transform(Vector4 matrix) {
        float m00 = matrix.components[0];
        float x = this.components[0];
        float m10 = matrix.components[2];
        float y = this.components[1];
        float m01 = matrix.components[1];
        float m11 = matrix.components[3];
        return new Vector2(m00 * x + m10 * y, m01 * x + m11 * y);
    }

    /**
     * Returns the zero vector when the length is below 1e-6; otherwise it scales a copy by
     * 1/length.
     */
    public final Vector2 normalizedOrZero() {
        float magnitude = components[0];
        float mag2 = components[0] * magnitude + components[1] * components[1];
        if ((float)Math.sqrt((double)mag2) < 1.0E-6f) {
            return new Vector2(0.0f, 0.0f);
        }
        Vector2 copy = new Vector2(components[0], components[1]);
        float magnitude2 = components[0];
        float invMag = 1.0f / (float)Math.sqrt((double)(components[0] * magnitude2 + components[1] * components[1]));
        return copy.times(invMag);
    }

    public final Vector2 normalizedSafe() {
        float x = this.components[0];
        float y = this.components[1];
        float lengthSquared = x * x + y * y;
        // This tests the squared length, so the cutoff is a length of about 0.001: (0.0005, 0)
        // becomes (0, 0) here but (1, 0) in normalizedOrZero.
        if (lengthSquared < 1.0E-6F) {
            return new Vector2();
        } else {
            float invLength = 1.0F / (float)Math.sqrt(lengthSquared);
            return new Vector2(this.components[0] * invLength, this.components[1] * invLength);
        }
    }

    /**
     * Tolerance of 1e-6 per component; hashCode is constant, so nearly-equal vectors hash
     * alike.
     */
    @Override
    public final boolean equals(Object other) {
        // null and non-Vector2 arguments are unequal; (1, 2) equals (1.0000005, 2) because each
        // difference is within 1e-6.
        if (other != null) {
            if (!(other instanceof Vector2)) {
                return false;
            }

            float left = this.components[0];
            float right = ((Vector2)other).components[0];
            if (!(Math.abs(left - right) > 1.0E-6f)) {
                left = this.components[1];
                float r = ((Vector2)other).components[1];
                if (!(Math.abs(left - r) > 1.0E-6f)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Vector2 rotate(float angleDegrees) {
        Vector2 rotated = this.copy();

        // Degrees are converted to radians by multiplying by pi/180. Positive angles turn
        // counterclockwise in a y-up frame, so rotating (1, 0) by 90 gives about (0, 1).
        double radians = angleDegrees * 0.017453292f;
        float sin = (float)Math.sin(radians);
        float cos = (float)Math.cos(radians);

        float[] components = rotated.components;
        float x = components[0];
        float y = components[1];
        components[0] = x * cos - y * sin;
        components[1] = y * cos + x * sin;
        return rotated;
    }

    public final boolean isFinite() {
        // NaN and infinite components fail these comparisons, so only a vector with two finite
        // components returns true.
        if (Math.abs(this.components[0]) <= Float.MAX_VALUE) {
            if (Math.abs(this.components[1]) <= Float.MAX_VALUE) {
                return true;
            }
        }
        return false;
    }

    public final Vector2 minus(Vector2 rhs) {
        rhs.getClass();
        return new Vector2(this.components[0] - rhs.components[0], this.components[1] - rhs.components[1]);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Overwrites this vector with its unit vector. The caller must ensure a nonzero length,
     * because this method has no near-zero guard like normalizedOrZero's.
     */
    public final void normalizeInPlace() {
        float magnitude = this.components[0];
        float mag2 = this.components[0] * magnitude + this.components[1] * this.components[1];
        float invMag = 1.0f / (float)Math.sqrt((double)mag2);

        float[] values = this.components;
        values[0] *= invMag;
        values[1] *= invMag;
    }

    public final Vector2 plus(Vector2 rhs) {
        rhs.getClass();
        return new Vector2(this.components[0] + rhs.components[0], this.components[1] + rhs.components[1]);
    }

    /**
     * Writes the values into this vector's existing array, so every alias field sees them.
     */
    public final void set(Vector2 src) {
        src.getClass();
        this.components[0] = src.components[0];
        this.components[1] = src.components[1];
    }

    /** minus and times under the names the Kotlin callers use. */
    public final Vector2 subtract(Vector2 rhs) {
        return minus(rhs);
    }

    public final Vector2 multiply(float scalar) {
        return times(scalar);
    }

    public final Vector2 times(float scalar) {
        return new Vector2(this.components[0] * scalar, this.components[1] * scalar);
    }

    /** The vector scaled by the factor (times). */
    public final Vector2 scaleBy(float factor) {
        return times(factor);
    }

    /**
     * Multiplies component by component: (2, 3) with (4, 5) gives (8, 15).
     */
    public final Vector2 timesComponents(Vector2 other) {
        other.getClass();
        return new Vector2(this.components[0] *  other.components[0], this.components[1] *  other.components[1]);
    }

    @Override
    public final String toString() {
        // Prints, for example, x:1.0 y:2.0.
        return "x:" + this.components[0] + " y:" + this.components[1];
    }

    public Vector2(float x, float y) {
        this.components = new float[2];
        this.coords = this.values = this.v = this.storage = this.data = this.position = this.components;
        this.components[0] = x;
        this.components[1] = y;
    }

    public Vector2(float scalar) {
        this.components = new float[2];
        this.coords = this.values = this.v = this.storage = this.data = this.position = this.components;
        this.components[0] = scalar;
        this.components[1] = scalar;
    }

    /**
     * Copies the first two entries. An array shorter than two throws
     * ArrayIndexOutOfBoundsException, and later edits to values do not reach this vector.
     */
    public Vector2(float[] values) {
        this.components = new float[2];
        this.coords = this.values = this.v = this.storage = this.data = this.position = this.components;
        this.components[0] = values[0];
        this.components[1] = values[1];
    }

    /**
     * Both components start at 0, Java's array default.
     */
    public Vector2() {
        this.components = new float[2];
        this.coords = this.values = this.v = this.storage = this.data = this.position = this.components;
    }
}
