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

    /**
     * The view helpers that the Android screens reach under this name: shown (VISIBLE) or removed
     * from the layout (GONE).
     */
    public static void setVisible(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public static void setVisibleOrGone(android.view.View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Shown (VISIBLE) or hidden in place, keeping its room in the layout (INVISIBLE). */
    public static void setVisibleOrInvisible(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
}
