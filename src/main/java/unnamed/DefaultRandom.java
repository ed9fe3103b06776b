package unnamed;

import java.util.Random;

/**
 * The default source of random numbers (kotlin.random.Random.Default): it draws from the
 * platform's default source, which RandomGenerator.PLATFORM makes on first use.
 */
public final class DefaultRandom extends RandomBase {
    private RandomBase platformRandom;

    @Override
    public final Random getImpl() {
        RandomBase random = this.platformRandom;
        if (random == null) {
            random = RandomGenerator.PLATFORM.defaultPlatformRandom();
            this.platformRandom = random;
        }
        return random.getImpl();
    }

    /** A random double from 0 up to 1 (Random.nextDouble), under the name TrainEventHandler uses. */
    public final double nextValue() {
        return nextDouble();
    }
}
