package unnamed;

/**
 * Fades the sky's white alpha toward a target over a duration.
 */
public final class AlphaSource {
    public final SkyModel sky;
    public final PropertyAnimator animator;
    public float target = 1.0f;

    public AlphaSource(SkyModel sky) {
        this.sky = sky;
        // Any kind past 2 is the sky's white alpha.
        this.animator = new PropertyAnimator(sky, new ViewPropertyAccessor2("whiteAlpha", 3));
    }

    public final void setTarget(float target) {
        this.target = target;
    }

    public final void setDuration(long duration) {
        this.animator.setDuration(duration);
    }

    public final void start() {
        this.animator.setFloatValues(this.sky.getWhiteAlpha(), this.target);
        this.animator.startAnimation();
    }

    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    public final void cancel() {
        this.animator.cancelAnimation();
    }
}
