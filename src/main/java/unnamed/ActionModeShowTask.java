package unnamed;

import android.view.Gravity;
import android.view.View;

/**
 * Shows a delegate's floating action mode bar (AppCompat's show-action-mode-popup runnable): the
 * popup goes to the top of the window across its width, and the bar fades in when the sub-decor
 * has been laid out, or appears at once otherwise.
 */
public final class ActionModeShowTask implements Runnable {
    public final CompatDelegate host;

    public ActionModeShowTask(CompatDelegate host) {
        this.host = host;
    }

    @Override
    public final void run() {
        CompatDelegate host = this.host;
        View view = host.actionModeView;
        host.actionModePopup.showAtLocation(view, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // A fade still running is stopped first, so only one animator drives the bar's alpha.
        WeakViewAnimator running = host.fadeAnim;
        if (running != null) {
            running.cancel();
        }
        if (host.subDecor != null && androidx.core.view.ViewCompat.isLaidOut(host.subDecor)) {
            view.setAlpha(0.0F);
            WeakViewAnimator animator = new WeakViewAnimator(view);
            animator.setAlpha(1.0F);
            host.fadeAnim = animator;
            animator.setListener(new AnimationEndListener2(this, 0));
        } else {
            view.setAlpha(1.0F);
            view.setVisibility(View.VISIBLE);
        }
    }
}
