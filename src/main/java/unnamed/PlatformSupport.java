package unnamed;

/**
 * What differs between platform levels (kotlin.internal.PlatformImplementations): the default
 * source of random numbers.
 */
public abstract class PlatformSupport {
    public abstract RandomBase defaultPlatformRandom();
}
