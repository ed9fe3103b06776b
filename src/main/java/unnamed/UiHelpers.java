package unnamed;

import android.view.View;

import yo.app.R;

/**
 * The tree's copy of customview-poolingcontainer as its callers reach it: the holder of a view's
 * pooling-container listeners, kept in the view's tag and made on first use.
 */
public abstract class UiHelpers {
    public static ListenerHolder containerOf(View view) {
        ListenerHolder holder = (ListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (holder == null) {
            holder = new ListenerHolder(false);
            view.setTag(R.id.pooling_container_listener_holder_tag, holder);
        }
        return holder;
    }

    /**
     * Removes and returns the list's last element (Kotlin's removeLast), as the node walks pop
     * their depth-first stack; an empty list throws NoSuchElementException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T popLast(java.util.List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return (T) list.remove(list.size() - 1);
    }
}
