package unnamed;

/**
 * Both conversions return their input unchanged; the mapper is stored but unused here.
 */
public class IdentityScale {
    public final StageProjector mapper;

    public IdentityScale(StageProjector mapper) {
        this.mapper = mapper;
    }
    public float toDisplay(float value) {
        return value;
    }

    public float fromDisplay(float value) {
        return value;
    }

    /** The stage projector that the actor's world coordinates are projected with. */
    public final StageProjector getStageProjector() {
        return this.mapper;
    }

    /** A projected x into the actor's parent space (toDisplay works on the x slot). */
    public final float mapX(float x) {
        return toDisplay(x);
    }

    /** A projected y into the actor's parent space (fromDisplay works on the y slot). */
    public final float mapY(float y) {
        return fromDisplay(y);
    }
}
