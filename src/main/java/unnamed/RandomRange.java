package unnamed;

/**
 * Picks random indexes in 0 until count (HeadLiftTask draws the football commercial's attachment
 * with it). The constructor keeps the compiled default-argument form of its callers: the second
 * argument stands for the parameters left at their defaults, which the mask (bits 1 to 3) marks.
 */
public final class RandomRange {
    public final int count;

    public RandomRange(int count, int unused, int defaultsMask) {
        this.count = count;
    }

    /** A uniformly drawn index in 0 until count, from the shared random source. */
    public final int nextInt() {
        return RandomGenerator.PROVIDER.nextInt(this.count);
    }
}
