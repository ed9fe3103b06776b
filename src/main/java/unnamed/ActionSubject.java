package unnamed;

/**
 * A stable reference to a group of a slot table in the tree's Compose runtime copy (Compose's
 * Anchor): location is the group's index; in a table being written, an index at or after the gap
 * is kept negative, counted back from the end, so it survives inserts before it. A removed group's
 * anchor is marked invalid with Integer.MIN_VALUE.
 */
public final class ActionSubject {
    public int location;

    public ActionSubject(int location) {
        this.location = location;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    /** The group index in a table that is not being written. */
    public final int toIndexFor(ActionTarget table) {
        return table.anchorIndex(this);
    }

    /**
     * The group index in a table that is being written: a negative location counts back from the
     * writer's size (its capacity less the gap).
     */
    public final int toIndexFor(ActionSink writer) {
        int location = this.location;
        return location < 0 ? writer.getCapacity() - writer.groupGapLen + location : location;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}
