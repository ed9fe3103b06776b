package unnamed;

/**
 * An entry that SortComparator kind 8 sorts by its order number, smallest first.
 */
public class OrderedEntry {
    /** The entry's place in the sort order. */
    public long order;
}
