package unnamed;

/**
 * The density that a ScaledTimeTracker converts with (its scale and unit size), and the ruler
 * values that the trackers sharing it record, made on first use.
 */
public abstract class DensityProvider {
    public KeyedFloatMap valueMap;

    public abstract float getScale();

    public abstract float getUnitSize();
}
