package unnamed;

/**
 * A change of one item of a landscape list (author or recent items): the item at index was updated
 * or removed; pending while its store has not yet committed the change.
 */
public final class ItemChange {
    public final int index;
    public final Object item;
    public boolean updated;
    public boolean removed;
    public boolean pending;

    public ItemChange(int index, Object item, boolean updated, boolean removed) {
        this.index = index;
        this.item = item;
        this.updated = updated;
        this.removed = removed;
    }

    // The category of the changed item.
    public final String categoryId() {
        return ((LandscapeViewItem) this.item).category;
    }
}
