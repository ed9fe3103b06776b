/*
 * Holds one NpSource that is fixed at construction.
 */
package unnamed;

public final class SourceHolder {
    public final NpSource source;

    public SourceHolder(NpSource source) {
        this.source = source;
    }
}
