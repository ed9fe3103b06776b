/*
 * Adapts View.OnLayoutChangeListener to a NineArgFunction, so every layout change of a view it is
 * registered on reaches that function.
 */
package unnamed;

import android.view.View;

/**
 * Hands a view's layout changes to a nine-argument layout function (EditorPreviewFragment's
 * HorizonLevelUpdater).
 */
public final class LayoutChangeWrapper implements View.OnLayoutChangeListener {
    public final NineArgFunction listener;
    public final int kind;

    public LayoutChangeWrapper(NineArgFunction listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Passes the view, its new bounds and its old bounds on unchanged, in the listener's own
        // order.
        this.listener.invoke(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
