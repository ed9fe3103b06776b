package unnamed;

/**
 * Constants of the fling spline: the deceleration rate is ln(0.78) / ln(0.9).
 */
public abstract class FlingPhysics {
    public static final float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
}
