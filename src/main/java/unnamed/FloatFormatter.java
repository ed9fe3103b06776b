/*
 * Formats a float by rounding it to an int and converting that to text.
 */
package unnamed;

public final class FloatFormatter extends WeatherUtils {
    @Override
    public final String format(float value) {
        return CommonHelpers.intToString(CollectionUtils2.roundToInt(value));
    }
}
