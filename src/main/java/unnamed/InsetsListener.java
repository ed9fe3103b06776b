/*
 * Turns window-inset changes on a laid-out view into inset animations. lastInsets holds the last
 * insets seen, and each onApplyWindowInsets call compares the new insets with it type by type.
 * When something moved, the call picks an interpolator and duration, attaches an
 * InsetsAnimationState to the view, and starts a ValueAnimator on the next pre-draw. Every path
 * ends by dispatching the raw insets through InsetsAnimationHelper.dispatchInsets. lastInsets is
 * replaced on every path except the one that skips insets the view's callback already dispatched.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationListener callback;
    public WindowInsetsCompat lastInsets;

    /**
     * Seeds the baseline from the root insets, passed through a builder chosen by SDK level (34,
     * 30, 29 or older). With no root insets the baseline stays null, and the first laid-out call
     * fetches it.
     */
    public InsetsListener(View view, InsetsAnimationListener callback) {
        this.callback = callback;
        WindowInsetsCompat insetsCompat = WindowInsetsHelper2.getRootWindowInsetsCompat(view);
        WindowInsetsCompat lastInsets = null;

        if (insetsCompat != null) {
            int sdk = Build.VERSION.SDK_INT;
            lastInsets = (sdk >= 34 ? new ForwardingDispatcher(insetsCompat)
                    : (sdk >= 30 ? new InsetsBuilder30(insetsCompat)
                    : (sdk >= 29 ? new InsetsBuilderBase(insetsCompat) : new DispatcherBase(insetsCompat)))).createDefaults();
        }

        this.lastInsets = lastInsets;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat compat;
        // Before layout there is nothing to animate from, so the insets are only recorded.
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsCompat.toCompat(view, windowInsets);
            return InsetsAnimationHelper.dispatchInsets(view, windowInsets);
        }

        compat = WindowInsetsCompat.toCompat(view, windowInsets);
        InsetsImpl newInsetsImpl = compat.impl;

        
        WindowInsetsCompat oldInsets = this.lastInsets;
        // Without a baseline, the root insets are tried again. If they are still absent, this call
        // becomes the baseline and no animation runs.
        if (oldInsets == null) {
            oldInsets = WindowInsetsHelper2.getRootWindowInsetsCompat(view);
            this.lastInsets = oldInsets;
            if (oldInsets == null) {
                this.lastInsets = compat;
                return InsetsAnimationHelper.dispatchInsets(view, windowInsets);
            }
        }

        InsetsAnimationListener savedCallback = InsetsAnimationHelper.getCallback(view);
        // Insets equal to what the view's saved callback already dispatched start no new
        // animation.
        if (savedCallback != null && Objects.equals(savedCallback.mDispachedInsets, compat)) {
            return InsetsAnimationHelper.dispatchInsets(view, windowInsets);
        }

        int[] grew = new int[1];
        int[] shrunk = new int[1];
        // Visits the ten type bits 1, 2, 4 up to 512. A type counts as grown or shrunk only when
        // exactly one of the two holds. For example, top 24→0 with bottom 0→48 is both and is
        // skipped, and so is an unchanged type.
        for (int i = 1; i <= 512; i <<= 1) {

            EdgeInsets newInsets = newInsetsImpl.getInsets(i);
            EdgeInsets oldInsets2 = oldInsets.impl.getInsets(i);

            boolean grew2 = !(newInsets.left <= oldInsets2.left && newInsets.top <= oldInsets2.top && newInsets.right <= oldInsets2.right && newInsets.bottom <= oldInsets2.bottom);

            boolean shrunk2 = newInsets.left < oldInsets2.left || newInsets.top < oldInsets2.top || newInsets.right < oldInsets2.right || newInsets.bottom < oldInsets2.bottom;

            if (grew2 != shrunk2) {
                if (grew2) {
                    grew[0] |= i;
                } else {
                    shrunk[0] |= i;
                }
            }
        }

        int insetChanges = grew[0];
        int insetFilltypes = shrunk[0];
        int insetTypes = insetChanges | insetFilltypes;
        // No type moved in a single direction, so the insets are recorded and dispatched.
        if (insetTypes == 0) {
            this.lastInsets = compat;
            return InsetsAnimationHelper.dispatchInsets(view, windowInsets);
        }

        Interpolator interpolator;
        // Growth in bit 0x8 comes first, then a shrink in 0x8, then growth or shrink within mask
        // 0x207 (bits 1, 2, 4 and 512). Other types get no interpolator.
        if ((insetChanges & 0x8) != 0) {
            interpolator = InsetsAnimationHelper.interpolator;
        } else if ((insetFilltypes & 0x8) != 0) {
            interpolator = InsetsAnimationHelper.imeHideInterpolator;
        } else if ((insetChanges & 0x207) != 0) {
            interpolator = InsetsAnimationHelper.barsShowInterpolator;
        } else if ((insetFilltypes & 0x207) != 0) {
            interpolator = InsetsAnimationHelper.barsHideInterpolator;
        } else {
            interpolator = null;
        }


        // Any change whose types include bit 0x8 runs for 160 ms; all others run for 250 ms.
        long duration = (insetTypes & 0x8) != 0 ? 160L : 250L;

        InsetsAnimationState animation = new InsetsAnimationState(insetTypes, interpolator, duration);
        // The state starts at fraction 0, and its duration is what sets the animator's length.
        animation.impl.setFraction(0F);

        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(animation.impl.getDuration());

        EdgeInsets newInsets2 = newInsetsImpl.getInsets(insetTypes);
        EdgeInsets oldInsets3 = oldInsets.impl.getInsets(insetTypes);
        // Bounds are the per-side min and max of old and new insets over all animated types; for
        // example, bottom 0 → 48 gives 0 and 48.
        EdgeInsets minInsets = EdgeInsets.of(Math.min(newInsets2.left, oldInsets3.left), Math.min(newInsets2.top, oldInsets3.top), Math.min(newInsets2.right, oldInsets3.right), Math.min(newInsets2.bottom, oldInsets3.bottom));

        EdgeInsets maxInsets = EdgeInsets.of(Math.max(newInsets2.left, oldInsets3.left), Math.max(newInsets2.top, oldInsets3.top), Math.max(newInsets2.right, oldInsets3.right), Math.max(newInsets2.bottom, oldInsets3.bottom));

        InsetsBounds bounds = new InsetsBounds(minInsets, maxInsets);

        // The animation is attached before the animator exists in any listener. The update
        // listener gets the old insets, the new insets and the type mask, and the start waits for
        // the view's next pre-draw.
        InsetsAnimationHelper.attachAnimation(view, animation, compat, false);
        animator.addUpdateListener(new InsetsAnimationUpdater(animation, compat, oldInsets, insetTypes, view));
        animator.addListener(new AnimatorCallbackListener(4, view, animation));
        androidx.core.view.OneShotPreDrawListener.add(view, new AnimationStarter(view, animation, bounds, animator));
        // The new insets become the baseline for the next comparison.
        this.lastInsets = compat;
        return InsetsAnimationHelper.dispatchInsets(view, windowInsets);
    }
}
