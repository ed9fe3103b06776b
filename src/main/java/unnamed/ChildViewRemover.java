/*
 * Removes a RecyclerView child by index. It first sends the child-detached notification through an
 * androidx access helper and clears the view's animation. An index with no child skips both steps
 * but still calls removeViewAt.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildViewRemover implements RecyclerViewCallback, ChildViewCallback {
    public final RecyclerView recyclerView;

    public ChildViewRemover(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void removeChildAt(int index) {
        RecyclerView recyclerView = this.recyclerView;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            androidx.recyclerview.widget.RecyclerViewChildAccess.dispatchChildDetached(recyclerView, childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
}
