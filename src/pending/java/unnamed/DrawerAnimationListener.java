package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.DrawerLayoutUtils;

/**
 * Forwards every frame of the drawer animation to DrawerLayoutUtils.
 */
public final class DrawerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DrawerLayoutUtils.a(valueAnimator);
    }
}
