package unnamed;

/**
 * One measured item of a lazy grid line (PartSchedule): its main-axis length, and where the line
 * placed it: the main- and cross-axis offsets, the layout's size and its row (primary) and column
 * (secondary), as the grid's measure result (ListItemPlaceable) lists it in its items.
 */
public final class LinePart {
    /** The item's size along the main axis. */
    public final int length;
    public int mainAxisOffset;
    public int crossAxisOffset;
    public int layoutWidth;
    public int layoutHeight;
    /** The line (row) of the item. */
    public int primary = -1;
    /** The slot (column) of the item in its line. */
    public int secondary = -1;
    /** Set once the line has placed the item. */
    public boolean placed;

    public LinePart(int length) {
        this.length = length;
    }

    /** Places the item at the line's main-axis offset and its slot's cross-axis offset. */
    public final void place(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight, int row, int column) {
        this.mainAxisOffset = mainAxisOffset;
        this.crossAxisOffset = crossAxisOffset;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.primary = row;
        this.secondary = column;
        this.placed = true;
    }
}
