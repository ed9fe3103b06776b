package unnamed;

import android.view.ViewTreeObserver;

/**
 * A menu popup of the tree's copy of AppCompat (AppCompat's StandardMenuPopup), as its detach
 * listener (AttachStateListener kind 1) reads it: the view tree observer its anchor's global
 * layout listener is registered on, and that listener, which a detach of the anchor removes.
 */
public class LayoutListenerHolder {
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
}
