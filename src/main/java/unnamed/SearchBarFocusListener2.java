/*
 * Reacts to focus changes on a SearchBar in one of two modes chosen by type. Type 0 posts a
 * SearchBarRunnable to the bar's handler when focus arrives and hides the keyboard when it leaves.
 * Any other type hides the keyboard and starts speech recognition if auto-start is set, and stops
 * recognition when focus leaves. Both modes then update the bar's UI for the new focus state.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchBarAccess;
import androidx.leanback.widget.SearchBarFocusAccess;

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
                if (z) {
                    SearchBarAccess.handlerOf(searchBar).post(new SearchBarRunnable(searchBar, 1));
                } else {
                    SearchBarFocusAccess.hideNativeKeyboard(searchBar);
                }
                SearchBarFocusAccess.updateUi(searchBar, z);
                return;
            default:
                if (z) {
                    SearchBarFocusAccess.hideNativeKeyboard(searchBar);
                    if (SearchBarFocusAccess.isAutoStartRecognition(searchBar)) {
                        searchBar.startRecognition();
                        // Clearing the flag limits the automatic start to the first focus gain.
                        SearchBarFocusAccess.setAutoStartRecognition(searchBar, false);
                    }
                } else {
                    searchBar.stopRecognition();
                }
                SearchBarFocusAccess.updateUi(searchBar, z);
                return;
        }
    }
}
