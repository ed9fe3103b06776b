/*
 * Wraps a ContentInfoWrapper and reports that object's own text as its toString result.
 */
package unnamed;

public final class ToStringWrapper {
    public final ContentInfoWrapper delegate;

    public ToStringWrapper(ContentInfoWrapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
