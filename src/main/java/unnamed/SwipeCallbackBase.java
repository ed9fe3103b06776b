/*
 * Base for swipe callbacks: subclasses must draw each item, and onSelected is an optional hook
 * that does nothing by default.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeCallbackBase {
    public abstract void onDrawItem(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i, int j);

    public void onSelected(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
    }
}
