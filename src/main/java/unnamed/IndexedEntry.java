/*
 * Pairs a LocationEntry with an int index in one immutable value.
 */
package unnamed;

public final class IndexedEntry {
    public final int index;
    public final LocationEntry entry;

    public IndexedEntry(int entryIndex, LocationEntry location) {
        this.index = entryIndex;
        this.entry = location;
    }
}
