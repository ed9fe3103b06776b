/*
 * Adapts java.util.Random to the shared RandomGenerator.PROVIDER. Every overridden generator
 * forwards to that provider, so code that takes a Random draws from the same stream as the rest of
 * the program. setSeed accepts only the call made while Random is being constructed.
 */
package unnamed;

import java.util.Random;

public final class GameRandom extends Random {
    /**
     * False until the first setSeed call, which java.util.Random makes from its own constructor.
     */
    public boolean seeded;

    @Override
    public final int next(int bits) {
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextBits(bits);
    }

    @Override
    public final boolean nextBoolean() {
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextBoolean2();
    }

    @Override
    public final void nextBytes(byte[] bytes) {
        // Throws NullPointerException on a null array before reaching the provider.
        bytes.getClass();
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        RandomBase random = RandomGenerator.PROVIDER;
        // The provider's underlying implementation fills the whole array in place.
        random.getImpl().nextBytes(bytes);
    }

    @Override
    public final double nextDouble() {
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextDouble();
    }

    @Override
    public final float nextFloat() {
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextFloat2();
    }

    @Override
    public final int nextInt() {
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextRawInt();
    }

    @Override
    public final long nextLong() {
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextLong2();
    }

    @Override
    public final void setSeed(long seed) {
        // The first call comes from the Random constructor and is let through
        if (!this.seeded)
            this.seeded = true;
        else
            Checks.fail("Setting seed is not supported.");
    }

    @Override
    public final int nextInt(int bound) {
        DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextIntBounded(bound);

    }
}
