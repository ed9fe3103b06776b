/*
 * Runnable that acts on a SearchBar's text editor according to kind. Kind 0 copies the editor's
 * current text into the search query. Any other kind focuses the editor and feeds it a synthetic
 * tap.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import yo.tv.patch.SearchBar;

public final class SearchBarTask implements Runnable {

    public final SearchBar bar;
    public final int kind;

    public SearchBarTask(SearchBar bar, int kind) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SearchBar bar = this.bar;

        switch (kind) {
            case 0:
                bar.setSearchQueryInternal(bar.searchTextEditor.getText().toString());
                break;
            default:
                bar.searchTextEditor.requestFocusFromTouch();

                // A down event and then an up event, both placed at the editor's width and height,
                // which is its bottom-right corner in its own coordinates, with meta state 0, so
                // the editor handles them as a touch at that point.
                bar.searchTextEditor.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        (float) bar.searchTextEditor.getWidth(),
                        (float) bar.searchTextEditor.getHeight(),
                        0));

                bar.searchTextEditor.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        (float) bar.searchTextEditor.getWidth(),
                        (float) bar.searchTextEditor.getHeight(),
                        0));
        }
    }
}
