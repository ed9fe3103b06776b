package unnamed;

import android.view.animation.Interpolator;

/**
 * One window insets animation as the listener sees it (WindowInsetsAnimationCompat in the copy):
 * its values live in the impl, which the callback wrapper replaces with a PlatformAnimationImpl
 * on API 30 and above, so they are read from the platform animation.
 */
public final class InsetsAnimationState {
    public Impl impl;

    public InsetsAnimationState(int typeMask, Interpolator interpolator, long durationMillis) {
        this.impl = new Impl(typeMask, interpolator, durationMillis);
    }

    /** The animation's values: the inset types it moves, its interpolator, duration and progress. */
    public static class Impl {
        public final int typeMask;
        public final Interpolator interpolator;
        public final long durationMillis;
        public float fraction;

        public Impl(int typeMask, Interpolator interpolator, long durationMillis) {
            this.typeMask = typeMask;
            this.interpolator = interpolator;
            this.durationMillis = durationMillis;
        }

        public float getFraction() {
            return this.fraction;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        /** The progress run through the interpolator; without one it is the raw progress. */
        public float getInterpolatedFraction() {
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                return interpolator.getInterpolation(getFraction());
            }
            return getFraction();
        }

        public long getDuration() {
            return this.durationMillis;
        }
    }
}
