/*
 * Mutable holder for a RecyclerView's scroll state and x/y offsets, plus a dirty flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
    public boolean dirty;
    public int scrollState;
    public int scrollX;
    public RecyclerView recyclerView;
    public int scrollY;
}
