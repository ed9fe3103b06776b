/*
 * Debounces search-bar text edits into a single posted callback. Only onTextChanged acts; the
 * other watcher callbacks and the private helpers are empty. mode picks the bar type: 0 means the
 * app's own SearchBar, and any other value means a leanback SearchBar reached through
 * SearchBarAccess.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import yo.tv.patch.SearchBar;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * 0 selects the app SearchBar branch and every other value the leanback branch, so
     * searchBarView and callback must be of the matching types.
     */
    public final int mode;
    public final Runnable callback;
    public final RelativeLayout searchBarView;

    public SearchTextWatcher(RelativeLayout searchBarView, Runnable callback, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.searchBarView = searchBarView;
    }

    private final void onEditableUpdated(Editable editable) {
    }

    private final void onEditableReset(Editable editable) {
    }

    private final void onTextChangedInternal(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onTextChangeCleared(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                RelativeLayout relativeLayout = this.searchBarView;
                Runnable runnable = this.callback;
                Handler handler = ((SearchBar) relativeLayout).handler;
                // Edits made while the bar ignores text changes schedule nothing.
                if (!((SearchBar) relativeLayout).ignoreTextChanges) {
                    // Removing before posting keeps at most one run pending: three quick
                    // keystrokes leave one callback in the queue, not three.
                    handler.removeCallbacks((SearchBarTask) runnable);
                    handler.post((SearchBarTask) runnable);
                }
                return;
            default:
                Object obj = this.searchBarView;
                Runnable runnable2 = this.callback;
                Handler handler2 = androidx.leanback.widget.SearchBarAccess.handlerOf((androidx.leanback.widget.SearchBar) obj);
                // Edits made while speech recognition is running schedule nothing.
                if (!androidx.leanback.widget.SearchBarAccess.isRecognizing((androidx.leanback.widget.SearchBar) obj)) {
                    handler2.removeCallbacks((SearchBarRunnable) runnable2);
                    handler2.post((SearchBarRunnable) runnable2);
                }
                return;
        }
    }
}
