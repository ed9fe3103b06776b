package unnamed;

/**
 * A source of random numbers (kotlin.random.Random) under the name that the platform-backed
 * sources extend.
 */
public abstract class RandomSource extends RandomSource2 {
    public RandomSource(int unused) {
        super(unused);
    }
}
