package unnamed;

/**
 * Weather icon indexes that are not icons: UNKNOWN where a record gives no sky (as
 * WeatherIconPicker answers then).
 */
public final class IconType {
    public static final int UNKNOWN = -1;
}
