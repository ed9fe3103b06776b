package unnamed;

/**
 * The thunderstorm of a weather record: active when the record has one.
 */
public final class ThunderstormParams extends SerializableParams {
    public boolean active;
    // Whether the storm comes with an overcast sky, and its strength; copied with the record.
    public boolean overcast;
    public int level;

    public ThunderstormParams(int kind) {
        super(kind);
    }

    /** Whether a thunderstorm is going on (active). */
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public void readFrom(kotlinx.serialization.json.JsonObject data) {
        super.readFrom(data);
        this.active = isSet() && this.value != null;
    }

    @Override
    public void reset() {
        super.reset();
        this.active = false;
    }

    /** Provided when it holds a value: a new weather's thunderstorm holds NaN (WeatherInfo2), which is none. */
    @Override
    public boolean isProvided() {
        return this.value != null && !(this.value instanceof Float && ((Float) this.value).isNaN());
    }

    public final void copyFrom(ThunderstormParams other) {
        this.value = other.value;
        this.error = other.error;
        this.source = other.source;
        this.active = other.active;
        this.overcast = other.overcast;
        this.level = other.level;
    }
}
