package unnamed;

import java.util.ArrayList;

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
    /** The main-axis size under the name that the measure result's scroll shift reads. */
    public final int size;
    /**
     * Where the line placed the item, packed as an IntOffset: the cross-axis offset in the high 32
     * bits and the main-axis offset in the low 32 bits (the layout's x and y when it is
     * vertical). A scroll shift of the measure result (ListItemPlaceable) moves the low half.
     */
    public long offset;
    /** An item that stays where it is when the list scrolls (pinned), so a shift leaves it. */
    public boolean isPinned;
    /** The item's key, and the placeables measured for it. */
    public Object key;
    public final ArrayList placeables = new ArrayList();
    /** The animator of the item placements (an ItemAnimator), whose animations go by item key. */
    public Object animator;

    public LinePart(int length) {
        this.length = length;
        this.size = length;
    }

    /** Places the item at the line's main-axis offset and its slot's cross-axis offset. */
    public final void place(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight, int row, int column) {
        this.mainAxisOffset = mainAxisOffset;
        this.crossAxisOffset = crossAxisOffset;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.primary = row;
        this.secondary = column;
        this.offset = (long) crossAxisOffset << 32 | mainAxisOffset & 0xffffffffL;
        this.placed = true;
    }
}
