/*
 * Adapts the platform WindowInsetsAnimation.Callback to an InsetsAnimationListener. Each platform
 * animation gets one InsetsAnimationState, cached in animationMap from its first callback until
 * onEnd, so the listener sees the same state object throughout. onProgress refills one reused list
 * with the running animations and their fractions, and passes the listener a read-only view of it.
 * onStart converts bounds to the listener's form and back.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallbackWrapper extends WindowInsetsAnimation.Callback {

    public final InsetsAnimationListener callback;
    public ArrayList<InsetsAnimationState> animations;
    public List<InsetsAnimationState> animationsView;
    /**
     * Keyed by the platform animation object; entries are added by getOrCreateAnimation and
     * removed only in onEnd.
     */
    public final HashMap<WindowInsetsAnimation, InsetsAnimationState> animationMap = new HashMap<>();

    public InsetsAnimationCallbackWrapper(InsetsAnimationListener callback) {
        super(callback.getDispatchMode());
        this.callback = callback;
    }

    public final InsetsAnimationState getOrCreateAnimation(WindowInsetsAnimation animation) {
        InsetsAnimationState animationCompat = this.animationMap.get(animation);
        if (animationCompat == null) {
            animationCompat = new InsetsAnimationState(0, null, 0L);
            // impl is only set on API 30 or later, where WindowInsetsAnimation exists.
            if (Build.VERSION.SDK_INT >= 30) {
                animationCompat.impl = new PlatformAnimationImpl(animation);
            }
            this.animationMap.put(animation, animationCompat);
        }
        return animationCompat;
    }

    public final void onEnd(WindowInsetsAnimation animation) {
        this.callback.onEnd(this.getOrCreateAnimation(animation));
        // Removed after the listener call, so onEnd still receives the cached state and not a new
        // one.
        this.animationMap.remove(animation);
    }

    public final void onPrepare(WindowInsetsAnimation animation) {
        this.callback.onPrepare(this.getOrCreateAnimation(animation));
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        List runningAnimations = this.animations;
        if (runningAnimations == null) {
            // Created once with the incoming list's size as capacity. The unmodifiable view wraps
            // this same list, so later clears and adds show through it.
            runningAnimations = new ArrayList(list.size());
            this.animations = (ArrayList) runningAnimations;
            this.animationsView = Collections.unmodifiableList((ArrayList) runningAnimations);
        } else {
            ((ArrayList) runningAnimations).clear();
        }
        // Walks the platform list backwards, so the listener's list holds the animations in
        // reverse order.
        for (int i = list.size() - 1; i >= 0; --i) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) list.get(i);
            InsetsAnimationState animationCompat = this.getOrCreateAnimation(animation);
            float fraction = animation.getFraction();
            // The fraction is copied into the state before the listener reads it.
            animationCompat.impl.setFraction(fraction);
            this.animations.add(animationCompat);
        }
        WindowInsetsCompat windowInsetsCompat =
                WindowInsetsCompat.toCompat(null, windowInsets);
        return this.callback.onProgress(
                windowInsetsCompat, this.animationsView
        ).toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState animationCompat = this.getOrCreateAnimation(animation);
        InsetsBounds boundsCompat = new InsetsBounds(bounds);
        boundsCompat = this.callback.onStart(animationCompat, boundsCompat);
        BoundsHelper.prepare();
        return BoundsHelper.createBounds(boundsCompat.lower.toPlatform(),
                boundsCompat.upper.toPlatform());
    }
}
