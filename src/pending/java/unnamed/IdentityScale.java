package unnamed;

/**
 * Both conversions return their input unchanged; the mapper is stored but unused here.
 */
public class IdentityScale {
    public final FloatMap mapper;

    public IdentityScale(FloatMap mapper) {
        this.mapper = mapper;
    }
    public float toDisplay(float value) {
        return value;
    }

    public float fromDisplay(float value) {
        return value;
    }
}
