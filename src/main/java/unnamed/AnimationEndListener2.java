/*
 * Handles fade-animation callbacks for an action-mode view, with the behaviour chosen by kind:
 * kinds 0 and 1 show the view and any other kind hides it. Kind 0 reaches the shared
 * CompatDelegate through an ActionModeShowTask, kind 1 takes it directly, and the hide path takes
 * it from a HomeProviders' secondary field. On start the show paths make the view visible. On end
 * every path detaches itself from the delegate's fadeAnim and clears that field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationEndListener2 implements AnimationCallbacks {

    /**
     * Selects the branch in every callback: 0 and 1 are show paths and any other value is the hide
     * path. The constructor does not check the value.
     */
    public final int kind;
    /**
     * Each callback casts this by kind: ActionModeShowTask for 0, CompatDelegate for 1,
     * HomeProviders otherwise. A mismatched pair fails with ClassCastException only when a
     * callback runs.
     */
    public final Object target;

    public AnimationEndListener2(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ActionModeShowTask) target).host.actionModeView.setVisibility(View.VISIBLE);
                break;
            case 1:
                CompatDelegate host = (CompatDelegate) target;
                host.actionModeView.setVisibility(View.VISIBLE);
                // Only the kind-1 start asks the parent to dispatch window insets again, and only
                // when the parent is a View.
                if (host.actionModeView.getParent() instanceof View) {
                    View parent = (View) host.actionModeView.getParent();
                    androidx.core.view.ViewCompat.requestApplyInsets(parent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0:
                CompatDelegate holder = ((ActionModeShowTask) target).host;
                // Alpha is pinned to 1 so the view ends fully opaque whatever value the fade
                // reached. The listener is detached before fadeAnim is nulled so this object
                // receives no further calls.
                holder.actionModeView.setAlpha(1.0F);
                holder.fadeAnim.setListener(null);
                holder.fadeAnim = null;
                break;
            case 1:
                CompatDelegate host = (CompatDelegate) target;
                host.actionModeView.setAlpha(1.0F);
                host.fadeAnim.setListener(null);
                host.fadeAnim = null;
                break;
            default:
                // Hide path: the view goes GONE, the context view's mode is killed, fadeAnim is
                // cleared, and subDecor gets an insets request whether or not a popup was used.
                HomeProviders wrapper = (HomeProviders) target;

                CompatDelegate owner = (CompatDelegate) wrapper.secondary;
                owner.actionModeView.setVisibility(View.GONE);
                PopupWindow popup = owner.actionModePopup;
                // With a popup, dismissing it replaces the insets request on the inline parent,
                // which happens only when no popup exists.
                if (popup != null) {
                    popup.dismiss();
                } else if (owner.actionModeView.getParent() instanceof View) {
                    View parent = (View) owner.actionModeView.getParent();
                    androidx.core.view.ViewCompat.requestApplyInsets(parent);
                }

                ((androidx.appcompat.widget.ActionBarContextView) owner.actionModeView).killMode();
                owner.fadeAnim.setListener(null);
                owner.fadeAnim = null;
                // Unlike the parent request above, this one runs on every hide.
                ViewGroup contentParent = owner.subDecor;
                androidx.core.view.ViewCompat.requestApplyInsets(contentParent);
                break;
        }
    }

    // A cancelled fade needs no handling of its own; the end callback that follows does the work.
    @Override
    public final void onAnimationCancel() {
    }
}
