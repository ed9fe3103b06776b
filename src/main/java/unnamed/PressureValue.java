package unnamed;

import java.util.Map;

/**
 * The air pressure of a weather record, with the value at sea level and, over a forecast day, its
 * minimum, maximum and average.
 */
public final class PressureValue extends ErrorableFloatValue {
    public float seaLevelValue = Float.NaN;
    public float minimum = Float.NaN;
    public float maximum = Float.NaN;
    public float average = Float.NaN;
    // The pressure trend at the station and at sea level (the pressure arrow widgets tilt by it;
    // NaN hides the arrow). Nothing in the tree reads them from the weather JSON yet.
    public float trend = Float.NaN;
    public float seaLevelTrend = Float.NaN;

    public PressureValue(int kind) {
        super(kind);
    }

    @Override
    public void reset() {
        super.reset();
        this.seaLevelValue = Float.NaN;
        this.trend = Float.NaN;
        this.seaLevelTrend = Float.NaN;
    }

    @Override
    public void readFrom(kotlinx.serialization.json.JsonObject json) {
        super.readFrom(json);
        this.seaLevelValue = json == null ? Float.NaN : JsonUtils.getJsonFloat(json, "seaLevel");
    }

    @Override
    public void writeTo(Map map) {
        super.writeTo(map);
        if (!Float.isNaN(this.seaLevelValue)) {
            JsonUtils.putDouble(map, "seaLevel", this.seaLevelValue);
        }
    }

    public final void copyFrom(PressureValue other) {
        super.copyFrom(other);
        this.seaLevelValue = other.seaLevelValue;
        this.trend = other.trend;
        this.seaLevelTrend = other.seaLevelTrend;
    }
}
