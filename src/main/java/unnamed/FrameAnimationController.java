/*
 * Drives an AnimationDrawable by animating its "currentIndex" property with an ObjectAnimator. The
 * timing comes from a SegmentedInterpolator built from the per-frame durations, so each frame
 * stays on screen for its own duration rather than an equal slice of the total. The constructor
 * builds the whole animator. The overridden methods only start, cancel or reverse it, and the
 * reversed flag is stored and reported but never acted on here.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationController extends DrawableTransition {
    public final ObjectAnimator animator;
    public final boolean reversed;

    public FrameAnimationController(
            final AnimationDrawable drawable,
            final boolean forward,
            final boolean reversed
    ) {
        super();

        final int lastIndex = drawable.getNumberOfFrames() - 1;
        // With forward set, the index runs from the last frame down to 0, so 4 frames sweep 3 to
        // 0; otherwise the sweep is 0 to 3.
        final int firstIndex = forward ? lastIndex : 0;
        final int secondIndex = forward ? 0 : lastIndex;

        final SegmentedInterpolator interpolator = new SegmentedInterpolator();
        final int segmentCount = drawable.getNumberOfFrames();
        interpolator.segmentCount = segmentCount;
        int[] durations = interpolator.segmentDurations;
        // The interpolator's existing durations array is reused only when it can hold every frame;
        // otherwise a new one is allocated.
        if (durations == null || durations.length < segmentCount) {
            durations = new int[segmentCount];
            interpolator.segmentDurations = durations;
        }

        int totalDuration = 0;
        for (int i = 0; i < segmentCount; ++i) {
            // getDuration expects index as: 0 is the first element in drawable
            final int index = forward ? (segmentCount - i - 1) : i;
            final int duration = drawable.getDuration(index);
            durations[i] = duration;
            totalDuration += duration;
        }
        interpolator.totalDuration = totalDuration;

        final ObjectAnimator animator = ObjectAnimator.ofInt(
                drawable, "currentIndex", new int[]{firstIndex, secondIndex});
        // With auto-cancel on, starting this animator cancels any other running ObjectAnimator on
        // the same drawable and property.
        animator.setAutoCancel(true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);

        this.reversed = reversed;
        this.animator = animator;
    }

    @Override
    public final void cancelAnimation() {
        animator.cancel();
    }

    @Override
    public final boolean isReversed() {
        return reversed;
    }

    @Override
    public final void reverseAnimation() {
        animator.reverse();
    }

    @Override
    public final void startAnimation() {
        animator.start();
    }
}
