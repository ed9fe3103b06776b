package unnamed;

/**
 * The default source of random numbers (kotlin.random.Random.Default) under the names its users
 * take; all of them are RandomGenerator.DEFAULT.
 */
public final class RandomSource2 {
    public static final DefaultRandom PROVIDER = RandomGenerator.DEFAULT;
    public static final DefaultRandom DEFAULT = PROVIDER, DEFAULT_INSTANCE = PROVIDER, defaultRandom = PROVIDER, defaultSource = PROVIDER,
            generator = PROVIDER, instance = PROVIDER, local = PROVIDER, main = PROVIDER, random = PROVIDER, shared = PROVIDER;

    private RandomSource2() {
    }
}
