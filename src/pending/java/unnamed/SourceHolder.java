package unnamed;

/**
 * Holds one SourceItem unchanged.
 */
public final class SourceHolder {
    public final SourceItem source;

    public SourceHolder(SourceItem source) {
        this.source = source;
    }
}
