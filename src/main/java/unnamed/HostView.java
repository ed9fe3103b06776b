package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The Android view that hosts composed content (Compose's AbstractComposeView and the owner view
 * inside it), as the tree's copy of Compose UI reads it. The app's composables run in the served
 * Compose UI's views, so this copy declares only what its callers use: it is a view group.
 */
public abstract class HostView extends ViewGroup implements NodeOwner {
    /**
     * The autofill manager, or null when semantic autofill is off.
     */
    public CaptureManager captureManager;

    public HostView(Context context) {
        super(context);
    }

    /**
     * Dispatches a key event the view group's own way, as the focus owner falls back to when no
     * focused node takes it (Compose's super.dispatchKeyEvent).
     */
    public static Boolean handleKeyEvent(HostView view, android.view.KeyEvent event) {
        return view.superDispatchKeyEvent(event);
    }

    /**
     * Dispatches a generic motion event the view group's own way, as the focus owner falls back to
     * when no focused node takes it (Compose's super.dispatchGenericMotionEvent).
     */
    public static Boolean handleMotionEvent(HostView view, android.view.MotionEvent event) {
        return view.superDispatchGenericMotionEvent(event);
    }

    private boolean superDispatchKeyEvent(android.view.KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private boolean superDispatchGenericMotionEvent(android.view.MotionEvent event) {
        return super.dispatchGenericMotionEvent(event);
    }

    public abstract RectTracker getRectManager();

    /**
     * The attached layout nodes by id.
     */
    public abstract androidx.collection.MutableIntObjectMap getLayoutNodeMap();

    /**
     * Called once the applier has applied a batch of changes to the tree.
     */
    public abstract void onEndApplyChanges();

    /**
     * Disposes the composition of the view's content, if any (Compose's
     * AbstractComposeView.disposeComposition); a later attach composes it again.
     */
    public abstract void disposeComposition();

    /**
     * The density the view's content is measured with (Compose's Owner.density).
     */
    public abstract UnitConverter getDensity();

    /**
     * The layout direction of the view's content (Compose's Owner.layoutDirection).
     */
    public abstract androidx.compose.ui.unit.LayoutDirection getHostLayoutDirection();

    /**
     * Whether layout bounds are drawn over the content (Compose's Owner.showLayoutBounds, the
     * developer option "Show layout bounds").
     */
    public abstract boolean getShowLayoutBounds();
}
