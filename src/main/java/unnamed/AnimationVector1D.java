/*
 * Holds one float as an animation vector. getValue and setValue accept any index, so code that
 * loops from 0 to getSize() works on it. copy and newVector each return a new instance that shares
 * no state with this one.
 */
package unnamed;

/**
 * A one-component animation vector (Compose's AnimationVector1D): value is component 0.
 */
public final class AnimationVector1D extends Measurer {
    public float value;

    public AnimationVector1D(float value) {
        this.value = value;
    }

    /**
     * Index 0 reads value; any other index reads 0.
     */
    @Override
    public float getValue(int i) {
        return i == 0 ? this.value : 0.0f;
    }

    @Override
    public int getSize() {
        return 1;
    }

    /**
     * AnimationRun copies the given start velocity through this, so later writes to the caller's
     * vector leave the run's start velocity as it was.
     */
    @Override
    public Measurer copy() {
        return new AnimationVector1D(this.value);
    }

    /**
     * A zero vector of the same size; AnimationRun uses it as the start velocity when it is given
     * none.
     */
    @Override
    public Measurer newVector() {
        return new AnimationVector1D(0.0f);
    }

    @Override
    public void reset() {
        this.value = 0.0f;
    }

    /**
     * Any index other than 0 is ignored.
     */
    @Override
    public void setValue(float f, int i) {
        if (i == 0) {
            this.value = f;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AnimationVector1D && ((AnimationVector1D) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
