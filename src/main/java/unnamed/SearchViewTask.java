/*
 * Runs one of two actions on a SearchView, chosen by a mode set at construction. Mode 0 updates
 * the view's focused state. Any other mode clears the cursor of its suggestions adapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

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
                androidx.appcompat.widget.SearchViewAccess.updateFocusedState(this.searchView);
                return;
            default:
                SearchView searchView = this.searchView;
                androidx.cursoradapter.widget.CursorAdapter adapter = androidx.appcompat.widget.SearchViewAccess.suggestionsAdapter(searchView);
                // The cursor is cleared only when the adapter passes isSuggestionsAdapter; any
                // other adapter is left unchanged.
                if (androidx.appcompat.widget.SearchViewAccess.isSuggestionsAdapter(adapter)) {
                    adapter.changeCursor(null);
                }
        }
    }
}
