package unnamed;

/**
 * A value ramp: values at key positions, blended linearly in between (type as LerpEvaluator's: 0
 * floats, else ints).
 */
public final class ValueRamp extends LerpEvaluator {
    public ValueRamp(RampStop[] stops, int type) {
        super(stops, type);
    }

    public final Object valueAt(float x) {
        return evaluate(x);
    }
}
