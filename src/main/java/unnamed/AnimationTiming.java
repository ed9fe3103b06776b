package unnamed;

/**
 * 300 ms timing with the default easing curve.
 */
public abstract class AnimationTiming {

    /**
     * Shared 300 ms default timing.
     */
    public static final RenderTransformFactory DEFAULT_TIMING =
            RenderTransformFactory.tween(300, EasingCurves.DEFAULT);
}
