/*
 * One editor-action listener serves four search inputs, chosen by kind: a leanback
 * GuidedActionAdapter, the app's SearchBar, leanback's SearchBar and an AppCompat SearchView.
 * Returning true marks the editor action as consumed; false lets the text view handle it.
 */
package unnamed;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import yo.tv.patch.SearchBar;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public SearchActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override 
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        Object obj = this.target;
        boolean z = false;
        switch (i2) {
            case 0:
                androidx.leanback.widget.GuidedActionAdapter actionView = (androidx.leanback.widget.GuidedActionAdapter) obj;
                // Action ids 5 and 6 (EditorInfo next and done) fill the action and move on, 1
                // (none) fills it and stays, and any other id is not consumed.
                if (i == 5 || i == 6) {
                    androidx.leanback.widget.GuidedActionAdapterAccess.groupOf(actionView).fillAndGoNext(actionView, textView);
                    z = true;
                } else if (i == 1) {
                    androidx.leanback.widget.GuidedActionAdapterAccess.groupOf(actionView).fillAndStay(actionView, textView);
                    z = true;
                }
                return z;

            case 1:
                SearchBar searchBar = (SearchBar) obj;
                Handler handler = searchBar.handler;
                // Search or unspecified (3 or 0) and none (1) act only while a searchBarListener
                // is set, whereas go (2) acts regardless. Each case hides the keyboard and then
                // posts SearchBarRunnable2 with its own code after 500 ms.
                if ((3 == i || i == 0) && searchBar.searchBarListener != null) {
                    searchBar.hideNativeKeyboard();
                    handler.postDelayed(new SearchBarRunnable2(this, 0), 500L);
                    z = true;
                } else if (1 != i || searchBar.searchBarListener == null) {
                    if (2 == i) {
                        searchBar.hideNativeKeyboard();
                        handler.postDelayed(new SearchBarRunnable2(this, 2), 500L);
                        z = true;
                    }
                } else {
                    searchBar.hideNativeKeyboard();
                    handler.postDelayed(new SearchBarRunnable2(this, 1), 500L);
                    z = true;
                }
                return z;

            case 2:
                androidx.leanback.widget.SearchBar searchBar2 = (androidx.leanback.widget.SearchBar) obj;
                // Only go (2) is handled: the soft keyboard is hidden from the editor's window,
                // and KeyAction runs after 500 ms on the bar's handler.
                if (2 == i) {
                    InputMethodManager inputMethodManager = (InputMethodManager) searchBar2.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                    View view = androidx.leanback.widget.SearchBarEditorAccess.editorOf(searchBar2);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    androidx.leanback.widget.SearchBarAccess.handlerOf(searchBar2).postDelayed(new KeyAction(this, 24), 500L);
                    z = true;
                }
                return z;

            default:
                SearchView searchView = (SearchView) obj;
                // Every action id submits the query and is consumed.
                androidx.appcompat.widget.SearchViewAccess.onSubmitQuery(searchView);
                return true;
        }
    }
}
