package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The location search view's suggestion list as its callers move it: scrollTo brings an item's
 * position into view.
 */
public final class SuggestionList {
    public final RecyclerView view;

    public SuggestionList(RecyclerView view) {
        this.view = view;
    }

    public final void scrollTo(int index) {
        this.view.scrollToPosition(index);
    }
}
