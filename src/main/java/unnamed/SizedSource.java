/*
 * Pairs a count with a two-argument function; both are fixed when the object is built.
 */
package unnamed;

public final class SizedSource {
    public final int count;
    public final BinaryFunction source;

    public SizedSource(int i, BinaryFunction binaryFunction) {
        this.count = i;
        this.source = binaryFunction;
    }
}
