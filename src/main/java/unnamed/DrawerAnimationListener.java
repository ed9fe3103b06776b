package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.DrawerLayoutUtils;

/**
 * Forwards every frame of the drawer animation to DrawerLayoutUtils.
 */
public final class DrawerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /** The drawer whose scrim the animation fades (the library's listener is made for one drawer). */
    public final DrawerLayout drawerLayout;

    public DrawerAnimationListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(this.drawerLayout).onAnimationUpdate(valueAnimator);
    }
}
