package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * The values of an insets animation taken from the platform's WindowInsetsAnimation (API 30 and
 * above; WindowInsetsAnimationCompat.Impl30 in the copy): the progress is read from and written
 * to the platform animation.
 */
public final class PlatformAnimationImpl extends InsetsAnimationState.Impl {
    public final WindowInsetsAnimation animation;

    public PlatformAnimationImpl(WindowInsetsAnimation animation) {
        super(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
        this.animation = animation;
    }

    @Override
    public float getFraction() {
        return this.animation.getFraction();
    }

    @Override
    public void setFraction(float fraction) {
        this.animation.setFraction(fraction);
    }

    @Override
    public float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public long getDuration() {
        return this.animation.getDurationMillis();
    }
}
