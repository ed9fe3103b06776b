package unnamed;

import java.util.Random;

/**
 * Every draw is forwarded to RandomGenerator.PROVIDER, so this instance's own seed state is never
 * used and it shares the provider's sequence.
 */
public final class GameRandom extends Random {
    public boolean seeded;

    @Override
    public final int next(int bits) {
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextBits(bits);
    }

    @Override
    public final boolean nextBoolean() {
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextBoolean2();
    }

    @Override
    public final void nextBytes(byte[] bytes) {
        // Throws for a null array before any draw.
        bytes.getClass();
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        RandomBase random = RandomGenerator.PROVIDER;
        random.getRandom().nextBytes(bytes);
    }

    @Override
    public final double nextDouble() {
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextDouble2();
    }

    @Override
    public final float nextFloat() {
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextFloat2();
    }

    @Override
    public final int nextInt() {
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextRawInt();
    }

    @Override
    public final long nextLong() {
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextLong2();
    }

    /**
     * seeded has no initializer, so it is still false when the superclass constructor calls this
     * method.
     */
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
        RandomWrapper randomProvider = RandomGenerator.DEFAULT_INSTANCE;
        return RandomGenerator.PROVIDER.nextIntBounded(bound);

    }
}
