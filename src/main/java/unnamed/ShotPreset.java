package unnamed;

/**
 * One screenshot preset of LandscapeShotController (buildPresets keys them "1".."13"): the
 * landscape to show, the weather files for current weather and forecast, the moment (startTime,
 * with endTime for animated shots), whether the moment is live, and the location name to show
 * (VillageNameApplier falls back to it when the locale gives no name).
 */
public final class ShotPreset {
    public String landscapeId;
    public String currentWeather;
    public String forecastWeather;
    public long startTime;
    public long endTime;
    public boolean live;
    public boolean animated;
    public String locationName;
    /**
     * Whether the preset is shot for the full version's store page, or for the free one's; the
     * weather callback reads the one for the running version. No preset sets them.
     */
    public boolean premiumFlag;
    public boolean freeFlag;
}
