package unnamed;

/**
 * The item range of one loaded page of a PagedItemList: its first index and the index after its
 * last item (the list starts with the empty page 0..0).
 */
public final class PageBounds {
    public final int start;
    public final int end;

    public PageBounds(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
