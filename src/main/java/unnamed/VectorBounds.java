package unnamed;

/**
 * The unbounded limits of an animatable value (Compose Animatable's negativeInfinityBounds1D..4D
 * and positiveInfinityBounds1D..4D): one vector per dimension with every component at negative
 * or positive infinity, so clamping to them changes nothing.
 */
public final class VectorBounds {
    private VectorBounds() {
    }

    public static final AnimationVector1D LOWER_1D = new AnimationVector1D(Float.NEGATIVE_INFINITY);
    public static final FloatPair2 LOWER_2D = new FloatPair2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector3D LOWER_3D = new AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector4D LOWER_4D = new AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector1D UPPER_1D = new AnimationVector1D(Float.POSITIVE_INFINITY);
    public static final FloatPair2 UPPER_2D = new FloatPair2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector3D UPPER_3D = new AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector4D UPPER_4D = new AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
}
