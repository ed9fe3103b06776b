/*
 * Merges scroll requests for a FragmentHost into one Runnable posted on its scroll view, then
 * applies the latest accepted position when that Runnable runs. schedule and run share the three
 * pending fields. run applies the position to the headers fragment, the pager callback and the
 * host, and then clears the fields.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPositionUpdater implements Runnable {
    public final FragmentHost owner;
    public int pendingScrollPosition;
    public int pendingScrollOffset;
    public boolean pendingAnimate;

    public ScrollPositionUpdater(FragmentHost owner) {
        this.owner = owner;
        // -1 means no request is pending; since the offset starts at -1, a first schedule with an
        // offset of -1 or more is accepted.
        this.pendingScrollPosition = -1;
        this.pendingScrollOffset = -1;
        this.pendingAnimate = false;
    }

    public final void schedule(int scrollPosition, int scrollOffset) {
        // A request with a smaller offset than the pending one is dropped; an equal or larger
        // offset replaces it.
        if (scrollOffset >= pendingScrollOffset) {
            pendingScrollPosition = scrollPosition;
            pendingScrollOffset = scrollOffset;
            pendingAnimate = true;
            FragmentHost owner = this.owner;
            // Removing before posting keeps at most one pending run of this Runnable in the queue.
            owner.scrollView.removeCallbacks(this);
            // A destroyed host still gets the pending fields updated, but nothing is posted.
            if (owner.destroyed) return;
            owner.scrollView.post(this);
        }
    }

    @Override
    public final void run() {
        int local;
        int position = pendingScrollPosition;
        boolean animate = pendingAnimate;
        if (position != -1) {
            FragmentHost owner = this.owner;
            owner.scrollPosition = position;
            // The headers fragment and the main fragment adapter; none after onDestroyView.
            GridFragment host = owner.headersFragment;
            if (host != null && owner.mainAdapter != null) {
                local = position;
                boolean animate2 = animate;
                host.setSelectedPosition(local, animate2);
                local = position;
                if (owner.shouldScroll(owner.adapter, local)) {
                    ScrollDispatcher scrollDispatcher = owner.scrollListener;
                    if (!owner.destroyed) {
                        GridFragment adapter = owner.headersFragment;
                        RecyclerView host2 = adapter.gridView;
                        // Scroll state 0 is SCROLL_STATE_IDLE. With headers hidden, no grid, or an
                        // idle grid the update is scheduled at once; otherwise an empty fragment
                        // replaces scale_frame and the scroll listener is removed and added again,
                        // so it is registered only once.
                        if (!owner.showingHeaders || host2 == null || host2.getScrollState() == 0) {
                            owner.scheduleUpdate();
                        } else {
                            androidx.fragment.app.FragmentManager fm = owner.getChildFragmentManager();
                            androidx.fragment.app.FragmentTransaction tx = CommonHelpers.newTransaction(fm, fm);
                            androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();
                            tx.replace(yo.app.R.id.scale_frame, fragment, (String) null);
                            tx.commit();
                            host2.removeOnScrollListener(scrollDispatcher);
                            host2.addOnScrollListener(scrollDispatcher);
                        }
                    }
                    // Updates are wanted unless headers can be shown and are showing.
                    owner.setShouldUpdate(!owner.canShowHeaders || !owner.showingHeaders);
                }
                TickerDialogHost pagerCallback = owner.pagerCallback;
                if (pagerCallback != null) {
                    BaseGridFragment childListener = (BaseGridFragment) (androidx.fragment.app.Fragment) pagerCallback.host;
                    childListener.setSelectedPosition(position, animate);
                }
                owner.refresh();
            }
        }
        // Reset even when nothing was applied, so the next schedule accepts any offset from -1 up.
        pendingScrollPosition = -1;
        pendingScrollOffset = -1;
        pendingAnimate = false;
    }
}
