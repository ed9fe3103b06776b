package unnamed;

/**
 * The default source of random numbers (kotlin.random.Random.Default) under the names its users
 * take; all of them are RandomGenerator.DEFAULT.
 */
public final class RandomHolder {
    public static final DefaultRandom defaultInstance = RandomGenerator.DEFAULT;
    public static final DefaultRandom instance = defaultInstance, random = defaultInstance, source = defaultInstance;

    private RandomHolder() {
    }
}
