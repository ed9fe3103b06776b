package unnamed;

/**
 * The fling decay of Android's scrolling (Compose's SplineBasedFloatDecayAnimationSpec): values
 * follow the fling spline of a calculator with the platform's scroll friction.
 */
public final class FlingDecay {
    public final FlingMath calculator;

    public FlingDecay(UnitConverter density) {
        this.calculator = new FlingMath(FlingConstants.scrollFriction, density);
    }
}
