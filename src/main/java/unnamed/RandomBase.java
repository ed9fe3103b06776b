package unnamed;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    /**
     * Takes the upper {@code bitCount} bits of a random int; yields 0 when {@code bitCount} is 0.
     */
    @Override
    public final int nextBits(int bitCount) {
        // The upper bitCount bits are shifted down. -bitCount>>31 is all ones for 1..32 and 0 for
        // 0; e.g. bitCount 3 keeps the top 3 bits, giving 0..7.
        return this.getImpl().nextInt() >>> 32 - bitCount & -bitCount >> 31;
    }

    @Override
    public final boolean nextBoolean() {
        return this.getImpl().nextBoolean();
    }

    @Override
    public final float nextFloat() {
        return this.getImpl().nextFloat();
    }

    @Override
    public final int nextInt() {
        return this.getImpl().nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return this.getImpl().nextInt(until);
    }

    @Override
    public final long nextLong() {
        return this.getImpl().nextLong();
    }

    public final double nextDouble() {
        return this.getImpl().nextDouble();
    }

    /** A random long in [from, until) (from when the range is empty). */
    public final long randomLong(long from, long until) {
        long span = until - from;
        return span > 0L ? from + Math.floorMod(this.getImpl().nextLong(), span) : from;
    }

    public abstract Random getImpl();

    public RandomBase() {
        super(0);
    }
}
