package unnamed;

/**
 * An easing curve: maps the linear progress of an animation (0..1) to its eased progress.
 */
public abstract class EasingBase {
    public abstract float interpolate(float fraction);

    /**
     * Compose's updateChangedFlags, under the name some restart lambdas call (see ComposeFlags).
     */
    public static int updateChangedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }
}
