/*
 * Adapts an Animatable to the DrawableTransition start and cancel calls, choosing by kind whether
 * to call it directly (kind 0) or through an AnimatedVectorDrawableCompat cast (any other kind).
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatableController extends DrawableTransition {
    public final int kind;
    public final Animatable animatable;

    public AnimatableController(Animatable obj, int i) {
        super();
        this.kind = i;
        this.animatable = obj;
    }

    @Override
    public final void startAnimation() {
        switch (this.kind) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).start();
                return;
        }
    }

    @Override
    public final void cancelAnimation() {
        switch (this.kind) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).stop();
                return;
        }
    }
}
