package unnamed;

/**
 * A landscape file's view item with the storage node it was read from.
 */
public final class SortableEntry {
    public final LandscapeViewItem item;
    public final LandscapeSource source;

    public SortableEntry(LandscapeViewItem item, LandscapeSource source) {
        this.item = item;
        this.source = source;
    }
}
