/*
 * Holds a value for the superclass plus an index and a count that starts at zero.
 */
package unnamed;

public final class IndexedCounter extends SelectionHelper {
    public int index;
    public int count;

    public IndexedCounter(int value, int index) {
        super(value);
        this.index = index;
        this.count = 0;
    }
}
