package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {

    public final int action;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    /**
     * Action 0 shows the keyboard, action 1 hides it, action 2 shows the view, and any other
     * value requests focus and the keyboard.
     */
    @Override
    public final void run() {
        int i = this.action;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                searchView.requestFocusAndShowKeyboard();
                break;
            case 1:
                searchView.clearFocusAndHideKeyboard();
                break;
            case 2:
                searchView.show();
                break;
            default:
                if (searchView.isAutoShowKeyboard()) searchView.requestFocusAndShowKeyboard();
                return;
        }
    }
}
