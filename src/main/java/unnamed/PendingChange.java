package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A change waiting to be animated (RecyclerView DefaultItemAnimator's ChangeInfo): the holder that
 * fades out and the one that fades in, and where the item moves from and to. A side is cleared
 * (null) once its animation has ended.
 */
public final class PendingChange {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    @Override
    public String toString() {
        return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}';
    }
}
