/*
 * Holds three mutable int fields, each starting at zero, with no behavior of its own.
 */
package unnamed;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
