package unnamed;

/**
 * Stateless provider; every instance equals every other and always yields ImageSize.ORIGINAL.
 */
public final class SingletonValueProvider implements SizeProvider {
    @Override
    public final Object size(Continuation2 omega) {
        return ImageSize.ORIGINAL;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SingletonValueProvider) && ImageSize.ORIGINAL.equals(ImageSize.ORIGINAL));
    }

    @Override
    public final int hashCode() {
        return ImageSize.ORIGINAL.hashCode();
    }
}
