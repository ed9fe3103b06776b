/*
 * Mutable holder for two long values, startUs and endUs, with no behaviour.
 */
package unnamed;

public final class LongPair2 {
    public long startUs;
    public long endUs;
}
