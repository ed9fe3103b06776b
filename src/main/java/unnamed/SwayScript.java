/*
 * Holds an array of SwingItem entries, null until it is assigned.
 */
package unnamed;

public final class SwayScript {
    public SwingItem[] items;
}
