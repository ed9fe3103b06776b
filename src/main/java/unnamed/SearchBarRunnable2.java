/*
 * Every variant reaches the SearchBar through the listener's target field, and from there the
 * bar's listener or the search screen, so that target must hold a SearchBar.
 */
package unnamed;

import android.text.TextUtils;

import yo.tv.patch.SearchBar;

/**
 * One runnable whose variant picks the job: 0 submits the query, 1 refreshes the controller, and
 * any other value focuses the speech orb, which then starts listening.
 */
public final class SearchBarRunnable2 implements Runnable {
    public final int variant;
    public final SearchActionListener owner;

    public SearchBarRunnable2(SearchActionListener searchActionListener, int i) {
        this.variant = i;
        this.owner = searchActionListener;
    }

    @Override
    public final void run() {
        int i = this.variant;
        SearchActionListener searchActionListener = this.owner;
        switch (i) {
            case 0:
                SearchBar searchBar = (SearchBar) searchActionListener.target;
                // TextUtils.isEmpty covers null too, so an empty or missing query does nothing,
                // and a null listener skips the callback.
                if (!TextUtils.isEmpty(searchBar.query)) {
                    TvSearchListener searchBarHandler = (TvSearchListener) searchBar.searchBarListener;
                    if (searchBarHandler != null) {
                        String str = searchBar.query;
                        searchBarHandler.onQuery(str);
                    }
                    break;
                }
                break;
            case 1:
                // Unlike case 0, this assumes the bar has a listener.
                TvSearchScreen searchController = ((TvSearchListener) ((SearchBar) searchActionListener.target).searchBarListener).getScreen();
                // ORs in bit 2 so the other flags stay set, then update applies the change.
                searchController.setFlags(searchController.getFlags() | 2);
                searchController.update();
                break;
            default:
                SearchBar searchBar2 = (SearchBar) searchActionListener.target;
                // The pending flag is raised first, so it is already set when focus moves to the
                // orb.
                searchBar2.pendingStart = true;
                searchBar2.speechOrbView.requestFocus();
                break;
        }
    }
}
