package unnamed;

/**
 * The values along one axis of a chart, held for its owner.
 */
public final class AxisSeries {
    public final SeriesOwner owner;
    public final AxisKey key;
    public float[] values = new float[0];

    public AxisSeries(SeriesOwner owner, AxisKey key) {
        this.owner = owner;
        this.key = key;
    }

    public final void setValues(float[] values) {
        this.values = values;
    }
}
