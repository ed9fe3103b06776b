package unnamed;

import android.view.ViewTreeObserver;

/**
 * A cascading menu popup of the tree's copy of AppCompat (AppCompat's CascadingMenuPopup), as its
 * detach listener (AttachStateListener kind 3) reads it: the view tree observer its anchor's
 * global layout listener is registered on, and that listener, which a detach of the anchor
 * removes.
 */
public class LayoutObserverState {
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
}
