package unnamed;

/**
 * Stateless provider; every instance equals every other and always yields SizeValue.DEFAULT.
 */
public final class SingletonValueProvider implements SizeProvider {
    @Override
    public final Object size(Continuation2 omega) {
        return SizeValue.DEFAULT;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SingletonValueProvider) && SizeValue.DEFAULT.equals(SizeValue.DEFAULT));
    }

    @Override
    public final int hashCode() {
        return SizeValue.DEFAULT.hashCode();
    }
}
