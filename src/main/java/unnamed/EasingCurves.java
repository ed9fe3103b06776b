package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * The easing curves that the tree's Compose animation copies (tween specs: RenderTransformFactory,
 * ripple and state-layer animations, slide transitions) name; each is one of the served Compose
 * easings. Which curve stands behind which name follows the Compose/Material code the callers copy
 * (the ripple's fade and state layer run linear, its radius and TweenSpec's default run
 * fast-out-slow-in).
 */
public final class EasingCurves {
    /** TweenSpec's default easing (RenderTransformFactory's defaults bit 4). */
    public static final Easing DEFAULT = EasingKt.getFastOutSlowInEasing();
    /** The state layer's tweens (45 ms in, 150 ms out, 15 ms default). */
    public static final Easing DEFAULT_CURVE = EasingKt.getLinearEasing();
    public static final Easing LINEAR = EasingKt.getLinearEasing();
    /** Ripple alpha and centre (75/225/150 ms). */
    public static final Easing standard = EasingKt.getLinearEasing();
    /** Ripple radius (225 ms). */
    public static final Easing alternate = EasingKt.getFastOutSlowInEasing();
    /** Slide transition alpha. */
    public static final Easing defaultCurve = EasingKt.getLinearEasing();
    /** Slide transition scale. */
    public static final Easing cubicCurve = EasingKt.getFastOutSlowInEasing();

    private EasingCurves() {
    }
}
