package unnamed;

/**
 * Below API 34: each thread gets its own java.util.Random (RandomProvider).
 */
public final class LegacyPlatformSupport extends PlatformSupport {
    @Override
    public final RandomBase defaultPlatformRandom() {
        return new RandomProvider();
    }
}
