/*
 * Holds a single SourceRef in a final delegate field.
 */
package unnamed;

public final class SourceHolder3 {
    public final SourceRef delegate;

    public SourceHolder3(SourceRef delegate) {
        this.delegate = delegate;
    }
}
