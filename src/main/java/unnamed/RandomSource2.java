package unnamed;

/**
 * A source of random numbers (kotlin.random.Random) whose subclasses supply the random bits: it
 * makes ints, longs, booleans, floats and doubles of them, in the whole range or in [from, until).
 * The default source (kotlin.random.Random.Default) is RandomGenerator.DEFAULT, which its users
 * read here under several names.
 */
public abstract class RandomSource2 extends RandomGenerator {
    public RandomSource2(int unused) {
        super(unused);
    }

    public int nextInt() {
        return nextBits(32);
    }

    public int nextInt(int until) {
        return nextIntRange(0, until);
    }

    public int nextInt(int from, int until) {
        return nextIntRange(from, until);
    }

    /**
     * An int in [from, until).
     */
    public int randomInt(int from, int until) {
        return nextInt(from, until);
    }

    /**
     * One of count choices: an int in [0, count).
     */
    public int randomChoice(int count) {
        return nextInt(count);
    }

    public long nextLong() {
        return nextLong2();
    }

    public long nextLong(long until) {
        return nextLongRange(0L, until);
    }

    public long nextLong(long from, long until) {
        return nextLongRange(from, until);
    }

    public boolean nextBoolean() {
        return nextBits(1) != 0;
    }

    public float nextFloat() {
        return nextBits(24) / 16777216.0f;
    }

    /**
     * A float in [0, 1).
     */
    public float nextFraction() {
        return nextFloat();
    }

    /**
     * A double in [0, 1) made of 53 random bits.
     */
    public double nextDouble() {
        return (((long) nextBits(26) << 27) + nextBits(27)) / 9.007199254740992E15;
    }

    @Override
    public int nextRawInt() {
        return nextInt();
    }
}
