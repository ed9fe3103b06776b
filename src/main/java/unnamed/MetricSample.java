package unnamed;

import java.util.Map;

/**
 * One performance metric sample queued for the tracer's metrics upload: its name, value, unit,
 * capture time in Unix nanoseconds, attributes, and the group key samples are batched by (one
 * request per group).
 */
public final class MetricSample {
    public final String name;
    public final double value;
    public final String unit;
    public final long timeUnixNano;
    public final Map attributes;
    public final String group;

    public MetricSample(String name, double value, String unit, long timeUnixNano, Map attributes, String group) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.timeUnixNano = timeUnixNano;
        this.attributes = attributes;
        this.group = group;
    }
}
