/*
 * Holds four floats as an animation vector. The index switches map 0 to 3 onto v1 to v4, so a loop
 * from 0 to getSize() reads or writes every component. AnimationUtils.updateState copies
 * velocities this way, and AnimationRun checks each component for NaN this way.
 */
package unnamed;

/**
 * A four-component animation vector (Compose's AnimationVector4D): v1 to v4 are components 0 to 3.
 */
public final class AnimationVector4D extends Measurer {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public AnimationVector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    /**
     * Indices 0 to 3 read v1 to v4; any other index reads 0.
     */
    @Override
    public float getValue(int i) {
        // Out-of-range indices read 0 instead of throwing, so a loop sized by a larger vector
        // still runs.
        switch (i) {
            case 0:
                return this.v1;
            case 1:
                return this.v2;
            case 2:
                return this.v3;
            case 3:
                return this.v4;
            default:
                return 0.0f;
        }
    }

    @Override
    public int getSize() {
        return 4;
    }

    /**
     * Returns a new instance holding the current four values; writes to either object do not reach
     * the other.
     */
    @Override
    public Measurer copy() {
        return new AnimationVector4D(this.v1, this.v2, this.v3, this.v4);
    }

    /**
     * A zero vector of the same size, which AnimationRun uses as the start velocity when it has
     * none.
     */
    @Override
    public Measurer newVector() {
        return new AnimationVector4D(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Zeroes this instance in place, where newVector allocates a fresh one.
     */
    @Override
    public void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
        this.v4 = 0.0f;
    }

    /**
     * Any index outside 0 to 3 is ignored.
     */
    @Override
    public void setValue(float f, int i) {
        switch (i) {
            case 0:
                this.v1 = f;
                break;
            case 1:
                this.v2 = f;
                break;
            case 2:
                this.v3 = f;
                break;
            case 3:
                this.v4 = f;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AnimationVector4D)) {
            return false;
        }
        AnimationVector4D other = (AnimationVector4D) obj;
        // Each component is compared with float ==, one by one in order.
        return other.v1 == this.v1 && other.v2 == this.v2 && other.v3 == this.v3 && other.v4 == this.v4;
    }

    @Override
    public int hashCode() {
        // Folds v1 to v3 in order through HashHelpers.addFloat with 31, starting from 0; the raw
        // bits of v4 are then added without that step.
        int hash = HashHelpers.addFloat(this.v1, 0, 31);
        hash = HashHelpers.addFloat(this.v2, hash, 31);
        hash = HashHelpers.addFloat(this.v3, hash, 31);
        return hash + Float.floatToIntBits(this.v4);
    }

    @Override
    public String toString() {
        return "AnimationVector4D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3 + ", v4 = " + this.v4;
    }
}
