package unnamed;

/**
 * The feels-like temperature of a weather record: the provider's value (feelsLikeValue) when it
 * gives one, else computed from the record's own temperature, humidity and wind, which it holds.
 */
public final class FeelsLikeValue extends ErrorableFloatValue {
    public final ErrorableFloatValue temperature;
    public final ErrorableFloatValue humidity;
    public final WindState wind;
    public final ErrorableFloatValue feelsLikeValue = new ErrorableFloatValue(1);
    public float computedValue = Float.NaN;

    public FeelsLikeValue(ErrorableFloatValue temperature, ErrorableFloatValue humidity, WindState wind) {
        super(1);
        this.temperature = temperature;
        this.humidity = humidity;
        this.wind = wind;
    }

    /** Shown when it holds a value: no error and not NaN. */
    public final boolean isVisible() {
        return this.error == null && !Float.isNaN(this.value);
    }

    @Override
    public void reset() {
        super.reset();
        this.feelsLikeValue.reset();
        this.computedValue = Float.NaN;
    }
}
