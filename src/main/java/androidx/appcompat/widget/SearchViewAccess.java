package androidx.appcompat.widget;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Reaches SearchView's package-private parts for the tree's copy of its runnables
 * (unnamed.SearchViewTask): the focused-state refresh of the search plate and submit area, the
 * suggestions adapter, whether that adapter is SearchView's own suggestions adapter, and the query
 * text field.
 */
public final class SearchViewAccess {
    private SearchViewAccess() {
    }

    public static void updateFocusedState(SearchView searchView) {
        searchView.updateFocusedState();
    }

    public static CursorAdapter suggestionsAdapter(SearchView searchView) {
        return searchView.mSuggestionsAdapter;
    }

    public static boolean isSuggestionsAdapter(Object adapter) {
        return adapter instanceof SuggestionsAdapter;
    }

    /** The query text field, whose dropdown shows the suggestions. */
    public static SearchView.SearchAutoComplete searchSrcTextView(SearchView searchView) {
        return searchView.mSearchSrcTextView;
    }

    /**
     * SearchView's own reaction to an edit of its query text: keeps the query, updates the submit,
     * voice and close buttons and the submit area, and tells the query listener.
     */
    public static void onTextChanged(SearchView searchView, CharSequence text) {
        searchView.onTextChanged(text);
    }

    /** Submits the query in the text field, as SearchView's own editor action does. */
    public static void onSubmitQuery(SearchView searchView) {
        searchView.onSubmitQuery();
    }
}
