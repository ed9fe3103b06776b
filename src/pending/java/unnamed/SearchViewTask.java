package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * mode 0 calls k() on the view; any other mode clears the suggestions data, but only when the
 * adapter is a QuerySuggestionsAdapter.
 */
public final class SearchViewTask implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewTask(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.searchView.k();
                return;
            default:
                SearchView searchView = this.searchView;
                QueryAdapter adapter = searchView.L;
                if (adapter instanceof QuerySuggestionsAdapter) {
                    adapter.setData(null);
                }
        }
    }
}
