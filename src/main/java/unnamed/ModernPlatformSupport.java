package unnamed;

/**
 * API 34 and up: the random numbers come from ThreadLocalRandom (ThreadLocalRandomSource).
 */
public final class ModernPlatformSupport extends PlatformSupport {
    @Override
    public final RandomBase defaultPlatformRandom() {
        return new ThreadLocalRandomSource();
    }
}
