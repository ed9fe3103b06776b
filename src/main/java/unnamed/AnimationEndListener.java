/*
 * Routes animation callbacks by kind. Kind 0 treats the owner as an EditorSession and emits null
 * on its counts signal when an animation ends. Any other kind treats the owner as a
 * LandscapeOrganizerFragment and stops all tracking on its eventTracker. Start and repeat
 * callbacks take no action for either kind.
 */
package unnamed;

import android.view.animation.Animation;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private void ignoreAnimation(Animation animation) {
    }

    private void ignoreAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // The getClass call only dereferences the animation, so a null animation throws
                // NullPointerException before the signal is emitted.
                animation.getClass();
                ((Signal) ((EditorSession) obj).counts).emit(null);
                return;
            default:
                // Every kind other than 0 ends up here, so the owner must be a
                // LandscapeOrganizerFragment or the cast throws.
                LandscapeOrganizerFragment landscapeOrganizerFragment = (LandscapeOrganizerFragment) obj;
                int startCategory = LandscapeOrganizerFragment.startCategory;
                landscapeOrganizerFragment.eventTracker.stopAll();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 0:
                animation.getClass();
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                animation.getClass();
                return;
            default:
                return;
        }
    }
}
