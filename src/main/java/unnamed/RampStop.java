package unnamed;

/**
 * A stop of a ramp: at key position value the ramp gives extra.
 */
public final class RampStop extends CurvePoint {
    public RampStop(float value, Object extra) {
        super(value, extra);
    }
}
