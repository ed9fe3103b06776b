/*
 * Adapts the platform Animatable2 callback by forwarding each drawable's animation start and end,
 * with the same drawable, to the held AnimationCallbackWrapper.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter
extends Animatable2.AnimationCallback {
    public final AnimationCallbackWrapper callback;

    public AnimationCallbackAdapter(AnimationCallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.callback.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.callback.onAnimationStart(drawable);
    }
}
