/*
 * Hides a view once its animation ends. Mode 0 sets it GONE, so it also gives up its layout space.
 * Any other mode sets it INVISIBLE, so it keeps its space. Start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener
        implements Animation.AnimationListener {
    public final int mode;
    public final View view;

    public VisibilityAnimationListener(final int invisibility, final View view) {
        super();
        mode = invisibility;
        this.view = view;
    }

    private final void onRepeat(final Animation animation) {}

    private final void onStart(final Animation animation) {}

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // The mode is fixed at construction, so the same listener always hides its view the same
        // way each time an animation ends.
        switch (mode) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
