package unnamed;

/**
 * The precipitation icons among the weather icons (WeatherIconPicker): rain and snow, each a
 * group of light, regular and heavy. A group is named by its regular icon.
 */
public final class IconCodes {
    public static final int PRECIP_NONE = -1;
    public static final int GROUP_1 = WeatherIconPicker.RAIN;
    public static final int LIGHT_1 = GROUP_1 - 1;
    public static final int HEAVY_1 = GROUP_1 + 1;
    public static final int GROUP_2 = WeatherIconPicker.SNOW;
    public static final int LIGHT_2 = GROUP_2 - 1;
    public static final int HEAVY_2 = GROUP_2 + 1;

    public static final int toIconGroup(int icon) {
        if (icon >= LIGHT_1 && icon <= HEAVY_1) {
            return GROUP_1;
        }
        if (icon >= LIGHT_2 && icon <= HEAVY_2) {
            return GROUP_2;
        }
        return PRECIP_NONE;
    }

    public static final boolean isPrecipitation(int icon) {
        return toIconGroup(icon) != PRECIP_NONE;
    }

    /**
     * The precipitation level of an icon within its group: 0 for an icon without precipitation,
     * then 1 light, 2 regular, 3 heavy (WeatherLayer hides the lower-level icon of two that
     * overlap).
     */
    public static final int getLevel(int icon) {
        int group = toIconGroup(icon);
        if (group == PRECIP_NONE) {
            return 0;
        }
        return icon - group + 2;
    }
}
