/*
 * A plain mutable holder for four int offsets and a RecyclerView view holder.
 */
package unnamed;

public final class ItemOffsets {
    public int startOffset;
    public int endOffset;
    public int scrollOffset;
    public int lastOffset;
    public androidx.recyclerview.widget.RecyclerView.ViewHolder orientationHelper;
}
