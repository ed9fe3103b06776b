package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows a view when its show animation starts (the counterpart of VisibilityAnimationListener,
 * which hides it when a hide animation ends). The kind is kept as given.
 */
public final class ShowAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;
    public final Object target;

    public ShowAnimationListener(int kind, View view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
