/*
 * Runnable for a leanback SearchBar. Mode 0 copies the editor's current text into the search
 * query. Any other mode focuses the editor and fakes a tap to bring up the keyboard.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchBarEditorAccess;

public final class SearchBarRunnable implements Runnable {
    /**
     * 0 selects the query copy, and every other value runs the tap branch.
     */
    public final int mode;
    public final SearchBar searchBar;

    public SearchBarRunnable(SearchBar searchBar, int mode) {
        this.mode = mode;
        this.searchBar = searchBar;
    }

    @Override
    public final void run() {
        SearchBar searchBar = this.searchBar;
        switch (this.mode) {
            case 0:
                SearchBarEditorAccess.setSearchQueryInternal(searchBar, SearchBarEditorAccess.editorOf(searchBar).getText().toString());
                return;
            default:
                // simulate a tap on the text editor to bring up the keyboard
                SearchBarEditorAccess.editorOf(searchBar).requestFocusFromTouch();
                // Sends a down event (action 0) and then an up event (action 1) at the editor's
                // bottom-right corner (width, height), both stamped with the current uptime.
                SearchBarEditorAccess.editorOf(searchBar).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0,
                        SearchBarEditorAccess.editorOf(searchBar).getWidth(), SearchBarEditorAccess.editorOf(searchBar).getHeight(), 0));
                SearchBarEditorAccess.editorOf(searchBar).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1,
                        SearchBarEditorAccess.editorOf(searchBar).getWidth(), SearchBarEditorAccess.editorOf(searchBar).getHeight(), 0));
                return;
        }
    }
}
