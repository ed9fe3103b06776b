package unnamed;

/**
 * Holds a PlaceholderCallback as a SourceHolder.
 */
public final class WrapperHolder2 implements SourceHolder {
    public final PlaceholderCallback source;

    public WrapperHolder2(PlaceholderCallback source) {
        this.source = source;
    }
}
