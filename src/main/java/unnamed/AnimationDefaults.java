/*
 * Holds one shared RenderTransformFactory built from fixed arguments and the default easing curve.
 */
package unnamed;

public abstract class AnimationDefaults {

    public static final RenderTransformFactory defaultSpec = new RenderTransformFactory(15, EasingCurves.DEFAULT_CURVE, 2);
}
