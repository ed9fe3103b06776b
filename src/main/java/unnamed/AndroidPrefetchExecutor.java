package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The Android prefetch executor of a lazy layout (Compose's AndroidPrefetchScheduler): requests
 * wait in pendingRequests and run from one post on the view (scheduled while it is posted). A
 * run takes the waiting requests off the queue; the items' precomposition that Compose does there
 * is not in the tree, so nothing more is done with them.
 */
public final class AndroidPrefetchExecutor implements PrefetchExecutor, Runnable {
    public final View view;
    public final ArrayList<RequestEntry> pendingRequests = new ArrayList<>();
    public boolean scheduled;

    public AndroidPrefetchExecutor(View view) {
        this.view = view;
    }

    @Override
    public final void schedule(PrefetchRequest request) {
        this.pendingRequests.add(new RequestEntry(0, request));
        if (!this.scheduled) {
            this.scheduled = true;
            this.view.post(this);
        }
    }

    @Override
    public final void run() {
        this.scheduled = false;
        this.pendingRequests.clear();
    }
}
