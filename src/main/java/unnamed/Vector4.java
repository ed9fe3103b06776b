package unnamed;

import java.util.Arrays;

/**
 * Four floats x, y, z, w.
 */
public final class Vector4 {
    public float[] components;
    /** The same array under the names some readers use (a Vector4() gets its array set by its user). */
    public float[] storage, values;
    /** The same array under the names that the ripple and particle shaders' callers read. */
    public float[] v, data;

    public Vector4(Vector3 vector, float w) {
        float[] buffer = new float[4];
        this.components = this.storage = this.values = buffer;
        this.v = this.data = buffer;
        buffer[0] = vector.components[0];
        buffer[1] = vector.components[1];
        buffer[2] = vector.components[2];
        buffer[3] = w;
    }

    /**
     * Components are compared with a 1e-6 tolerance.
     */
    @Override
    public final boolean equals(Object other) {
        float[] thisComponents = this.components;

        if (other == null || !(other instanceof Vector4 v2)) {
            return false;
        } else {
            float[] thatComponents = v2.components;

            float epsilon = 1.0E-6F;

            if (Math.abs(thisComponents[0] - thatComponents[0]) > epsilon) {
                return false;
            } else if (Math.abs(thisComponents[1] - thatComponents[1]) > epsilon) {
                return false;
            } else if (Math.abs(thisComponents[2] - thatComponents[2]) > epsilon) {
                return false;
            } else {
                return !(Math.abs(thisComponents[3] - thatComponents[3]) > epsilon);
            }
        }
    }

    /**
     * Equality uses a tolerance and is not transitive, so every vector shares one hash
     * to keep near-equal vectors hashing alike.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("x:")
           .append(this.components[0]);

        sb.append(" y:");
        sb.append(this.components[1]);
        sb.append(" z:");
        sb.append(this.components[2]);
        sb.append(" w:");
        sb.append(this.components[3]);

        return sb.toString();
    }

    public Vector4(float x, float y, float z, float w) {
        float[] buffer = new float[4];
        this.components = this.storage = this.values = buffer;
        this.v = this.data = buffer;
        buffer[0] = x;
        buffer[1] = y;
        buffer[2] = z;
        buffer[3] = w;
    }


    public Vector4(float n) {
        this(n, n, n, n);
    }


    /**
     * Leaves components null; use of the vector before assignment fails.
     */
    public Vector4() {
    }
}
