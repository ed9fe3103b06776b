/*
 * A mutable pair of a text and an integer count, with no behaviour of its own.
 */
package unnamed;

public final class NamedCount {
    public String text;
    public int count;
}
