package unnamed;

/**
 * A keyframe of a curve: the value at a key position (the key is read as "value", the value at
 * it as "extra", as FloatAndSerializable names them).
 */
public class CurvePoint {
    public final float value;
    public final Object extra;

    public CurvePoint(float value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}
