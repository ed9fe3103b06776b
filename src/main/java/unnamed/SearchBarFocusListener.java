/*
 * Reacts to focus changes on a SearchBar in one of two ways chosen by kind, and reports the new
 * focus state afterwards in both.
 */
package unnamed;

import android.view.View;

import yo.tv.patch.SearchBar;

public final class SearchBarFocusListener implements View.OnFocusChangeListener {
    public final int kind;

    public final SearchBar searchBar;

    public SearchBarFocusListener(SearchBar searchBar, int kind) {
        this.kind = kind;
        this.searchBar = searchBar;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchBar searchBar = this.searchBar;
        switch (this.kind) {
            case 0:
                if (hasFocus) {
                    // Posting runs the task after the current message, once focus handling has
                    // finished; losing focus hides the keyboard.
                    searchBar.searchTextEditor.post(new SearchBarTask(searchBar, 1));
                } else {
                    searchBar.hideNativeKeyboard();
                }
                searchBar.updateFocusState(hasFocus);
                return;
            default:
                if (hasFocus) {
                    searchBar.hideNativeKeyboard();
                    // A pending start begins listening on focus and the flag is cleared, so a
                    // later focus does not start again; losing focus stops listening.
                    if (searchBar.pendingStart) {
                        searchBar.startListening();
                        searchBar.pendingStart = false;
                    }
                } else {
                    searchBar.stopListening();
                }
                searchBar.updateFocusState(hasFocus);
                return;
        }
    }
}
