package unnamed;

import android.text.TextUtils;

import yo.tv.patch.SearchBar;

/**
 * One runnable whose variant picks the job: 0 submits the query, 1 refreshes the controller, and
 * any other value focuses the editor.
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
                // An empty or null query is never submitted. A missing handler also skips
                // submission.
                if (!TextUtils.isEmpty(searchBar.query)) {
                    SearchBarHandler searchBarHandler = searchBar.handler;
                    if (searchBarHandler != null) {
                        String str = searchBar.query;
                        ((ObjectEventForwarder) searchBarHandler).target.onQuery(str);
                    }
                    break;
                }
                break;
            case 1:
                SearchController searchController = ((ObjectEventForwarder) ((SearchBar) searchActionListener.target).handler).target;
                // Flag bit 2 is set before refresh so the refresh sees it.
                searchController.flags |= 2;
                searchController.refresh();
                break;
            default:
                SearchBar searchBar2 = (SearchBar) searchActionListener.target;
                // focusPending is set before requesting focus, so a focus callback that runs
                // during requestFocus already sees it.
                searchBar2.focusPending = true;
                searchBar2.textEditor.requestFocus();
                break;
        }
    }
}
