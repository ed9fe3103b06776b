/*
 * Animation-end listener on ActionBarImpl whose kind picks the cleanup. Kind 0 finishes hiding the
 * action mode: it undoes translations, hides the container, clears the animation, ends the pending
 * callback and re-requests insets. Other kinds only clear the animation and ask the container for
 * a new layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeAnimationEnd extends SimpleAnimationListener {
    public final int kind;
    public final ActionBarImpl host;
    public ActionModeAnimationEnd(ActionBarImpl host, int kind) {
        this.kind = kind;
        this.host = host;
    }
    @Override
    public final void onAnimationEnd() {
        int idx = this.kind;
        ActionBarImpl host = this.host;
        switch (idx) {
            case 0:
                if (host.animateContent) {
                    View anchorView = host.contentView;
                    // Translations are reset only when content animation is on and a content view
                    // exists.
                    if (anchorView != null) {
                        anchorView.setTranslationY(0.0f);
                        host.container.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE.
                host.container.setVisibility(8);
                host.container.setTransitioning(false);
                host.currentAnimation = null;
                HomeProviders callback = host.pendingCallback;
                // The mode is delivered before both fields are cleared, so a pending callback runs
                // once.
                if (callback != null) {
                    callback.onDestroyActionMode(host.pendingMode);
                    host.pendingMode = null;
                    host.pendingCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = host.overlayLayout;
                if (overlayLayout == null) {
                    return;
                }
                // Insets are re-requested now that the container is gone.
                androidx.core.view.ViewCompat.requestApplyInsets(overlayLayout);
                return;
            default:
                host.currentAnimation = null;
                host.container.requestLayout();
                return;
        }
    }
}
