package unnamed;

import android.view.View;

import androidx.leanback.widget.SearchBar;

/**
 * One listener class serves two focus behaviours on the same SearchBar, chosen by type. Both paths
 * end by passing the focus state to d().
 */
public final class SearchBarFocusListener2 implements View.OnFocusChangeListener {
    public final int type;
    public final SearchBar searchBar;

    public SearchBarFocusListener2(SearchBar searchBar, int i) {
        this.type = i;
        this.searchBar = searchBar;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int type = this.type;
        SearchBar searchBar = this.searchBar;
        switch (type) {
            case 0:
                // Type 0: gaining focus posts a runnable rather than acting now, and losing focus
                // hides the soft keyboard.
                if (z) {
                    searchBar.h_2.post(new SearchBarRunnable(searchBar, 1));
                } else {
                    searchBar.i.hideSoftInputFromWindow(searchBar.a.getWindowToken(), 0);
                }
                searchBar.d(z);
                return;
            default:
                if (z) {
                    searchBar.i.hideSoftInputFromWindow(searchBar.a.getWindowToken(), 0);
                    // Any other type hides the keyboard on gain and runs a() once if j is set.
                    if (searchBar.j) {
                        searchBar.a();
                        searchBar.j = false;
                    }
                } else {
                    searchBar.b();
                }
                searchBar.d(z);
                return;
        }
    }
}
