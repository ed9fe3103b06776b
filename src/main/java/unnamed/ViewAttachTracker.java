package unnamed;

import android.view.View;

/**
 * Counts the users of a view's window insets: the first one sets the view's insets listeners, the
 * last one to go (DisposableAction2's default kind) removes them and the attach listener.
 */
public final class ViewAttachTracker {
    public int attachCount;
    public View.OnAttachStateChangeListener attachListener;
}
