/*
 * Holds two mutable long fields with no checks between them.
 */
package unnamed;

public final class LongPair3 {
    public long lowerBound;
    public long upperBound;
}
