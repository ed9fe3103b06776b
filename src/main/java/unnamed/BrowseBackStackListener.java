/*
 * Follows a fragment's back stack to remember the index of the entry named backStackName, which
 * marks the headers as hidden. load runs with the saved state after creation, and save stores the
 * index. onBackStackChanged compares each new entry count with the last one seen. When that entry
 * is popped, the headers come back, unless the adapter is empty, in which case the entry is pushed
 * again.
 */
package unnamed;

import android.util.Log;

public final class BrowseBackStackListener implements BackStackListener {
    public final FragmentHost fragment;
    public int lastEntryCount;
    public int savedIndex;

    public BrowseBackStackListener(FragmentHost fragmentHost) {
        this.fragment = fragmentHost;
        // Seeded with the current count so the first change is measured against the real stack.
        this.lastEntryCount = fragmentHost.getFragmentManager().getBackStackEntryCount();
        this.savedIndex = -1;
    }

    /** Restores the index of the headers entry; without saved state, hidden headers push one. */
    public final void load(android.os.Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.savedIndex = savedInstanceState.getInt("headerStackIndex", -1);
            // -1 means no headers entry was recorded, so the headers are showing.
            this.fragment.showingHeaders = this.savedIndex == -1;
        } else if (!this.fragment.showingHeaders) {
            this.fragment.getFragmentManager().beginTransaction().addToBackStack(this.fragment.backStackName).commit();
        }
    }

    public final void save(android.os.Bundle outState) {
        outState.putInt("headerStackIndex", this.savedIndex);
    }

    @Override
    public final void onBackStackChanged() {
        FragmentHost fragmentHost = this.fragment;
        if (fragmentHost.getFragmentManager() == null) {
            Log.w("BrowseSupportFragment", "getFragmentManager() is null, stack:", new Exception());
            return;
        }
        int entryCount = fragmentHost.getFragmentManager().getBackStackEntryCount();
        int lastCount = this.lastEntryCount;
        if (entryCount > lastCount) {
            androidx.fragment.app.FragmentManager.BackStackEntry record = fragmentHost.getFragmentManager().getBackStackEntryAt(entryCount - 1);
            if (fragmentHost.backStackName.equals(record.getName())) {
                // When the stack grows and the top entry carries the name, its index is recorded:
                // going from 2 to 3 entries stores 2.
                this.savedIndex = entryCount - 1;
            }
        } else if (entryCount < lastCount && this.savedIndex >= entryCount) {
            ItemListAdapter2 itemListAdapter2 = fragmentHost.adapter;
            // With an empty adapter, the entry is pushed back and the method returns before
            // lastEntryCount is updated.
            if (itemListAdapter2 == null || itemListAdapter2.items.size() == 0) {
                androidx.fragment.app.FragmentManager fragmentManager = fragmentHost.getFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(fragmentManager, fragmentManager);
                transaction.addToBackStack(fragmentHost.backStackName);
                transaction.commit();
                return;
            }
            this.savedIndex = -1;
            if (!fragmentHost.showingHeaders) {
                fragmentHost.startHeadersTransition(true);
            }
        }
        this.lastEntryCount = entryCount;
    }
}
