package unnamed;

/**
 * A curve through CurvePoint keyframes whose values blend linearly: as floats for type 0, as
 * integers otherwise.
 */
public final class CurveFunction extends KeyframeEvaluator {
    public final int type;

    public CurveFunction(CurvePoint[] points, int type) {
        super(points);
        this.type = type;
    }

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        if (this.type == 0) {
            float from = ((Number) start).floatValue();
            return Float.valueOf(from + (((Number) end).floatValue() - from) * fraction);
        }
        int from = ((Number) start).intValue();
        return Integer.valueOf((int) (from + (((Number) end).intValue() - from) * fraction));
    }
}
