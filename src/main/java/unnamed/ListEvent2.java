package unnamed;

/**
 * A change of one row of the blocked commenters list: the row at position was changed or removed.
 * The activity's list listener redraws or removes that row of its adapter.
 */
public final class ListEvent2 {
    public final int position;
    public final boolean changed;
    public final boolean removed;

    public ListEvent2(int position, boolean changed, boolean removed) {
        this.position = position;
        this.changed = changed;
        this.removed = removed;
    }
}
