/*
 * A layer descriptor for one radar viewport point that adds a mutable load state. toString lists
 * the spec's x and y, the state and the period label.
 */
package unnamed;

public final class PeriodicStatePoint extends LayerDescriptor {
    /**
     * Null until assigned; StringBuilder.append then prints "null" in toString.
     */
    public LoadState2 state;

    public PeriodicStatePoint(ViewportPosition spec, TimeValue period, PrecipRadarLayer owner) {
        super(spec, period, owner);
    }

    @Override
    public final String toString() {
        int i = this.spec.x;
        int i2 = this.spec.y;
        LoadState2 loadState2 = this.state;
        String name = this.period.label;
        StringBuilder builder = StringUtil.builderOf("x=", i, ", y=", i2, ", state=");
        builder.append(loadState2);
        builder.append(", period=");
        builder.append(name);
        return builder.toString();
    }
}
