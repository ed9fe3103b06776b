package unnamed;

/**
 * Picks weather icon frames for the time bar: a record's day icon, and the frame of an icon by day
 * or after sunset (the cloud icons 0-3 have night frames NIGHT_SHIFT further on).
 */
public final class WeatherPicker {
    public static final int getIconCode(WeatherInfo2 info) {
        return WeatherIconPicker.iconIndexForState(info, false);
    }

    public static final int getFrame(int iconCode, boolean isSunset) {
        if (isSunset && iconCode >= 0 && iconCode < WeatherIconPicker.NIGHT_SHIFT) {
            return iconCode + WeatherIconPicker.NIGHT_SHIFT;
        }
        return iconCode;
    }
}
