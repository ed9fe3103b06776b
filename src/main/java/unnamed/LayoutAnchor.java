package unnamed;

/**
 * Where a child of an anchored layout is aligned along one axis (read by
 * AnchorLayoutUtils.computeAlignedOffset): the view with id (0 or not found: the layout itself),
 * an offset from its leading edge (negative: from its trailing edge), whether that view's padding
 * counts, and an optional percent of its size (-1 for none).
 */
public final class LayoutAnchor {
    public int id;
    public int offset;
    public boolean usePadding;
    public int percent = -1;
}
