package unnamed;

import android.util.Log;

/**
 * Tracks back-stack growth to remember where the named entry was pushed, and reacts when popping
 * goes back below it.
 */
public final class BrowseBackStackListener implements BackStackListener {
    public final FragmentHost fragment;
    public int lastEntryCount;
    public int savedIndex;

    public BrowseBackStackListener(FragmentHost fragmentHost) {
        this.fragment = fragmentHost;
        this.lastEntryCount = fragmentHost.getFragmentManager().E();
        this.savedIndex = -1;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentHost fragmentHost = this.fragment;
        if (fragmentHost.getFragmentManager() == null) {
            Log.w("BrowseSupportFragment", "getFragmentManager() is null, stack:", new Exception());
            return;
        }
        int entryCount = fragmentHost.getFragmentManager().E();
        int lastCount = this.lastEntryCount;
        if (entryCount > lastCount) {
            androidx.fragment.app.BackStackRecord record = (androidx.fragment.app.BackStackRecord) fragmentHost.getFragmentManager().d.get(entryCount - 1);
            // Only a push carrying this fragment's back-stack name records its index.
            if (fragmentHost.backStackName.equals(record.i)) {
                this.savedIndex = entryCount - 1;
            }
        } else if (entryCount < lastCount && this.savedIndex >= entryCount) {
            ItemListAdapter2 itemListAdapter2 = fragmentHost.adapter;
            if (itemListAdapter2 == null || itemListAdapter2.items.size() == 0) {
                androidx.fragment.app.FragmentManager fragmentManager = fragmentHost.getFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = FragmentUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.c(fragmentHost.backStackName);
                transaction.g(false);
                // Returning early leaves lastEntryCount unchanged, so the re-pushed entry is seen
                // as growth on the next callback.
                return;
            }
            this.savedIndex = -1;
            if (!fragmentHost.showingHeaders) {
                fragmentHost.showHeaders(true);
            }
        }
        this.lastEntryCount = entryCount;
    }
}
