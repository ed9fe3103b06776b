package androidx.recyclerview.widget;

import android.view.View;

/**
 * Reaches RecyclerView's package-private child detach dispatch (it tells the adapter and the
 * child-attach listeners that the child is detached) for the tree's copy of its child helper
 * callback (unnamed.ChildViewRemover).
 */
public final class RecyclerViewChildAccess {
    private RecyclerViewChildAccess() {
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
