package unnamed;

/**
 * The radar region of a location (QuadRenderer sorts the location into one by its country; its
 * order picks the radar layer in RadarSource.getRadarType).
 */
public enum LocationCategory {
    OTHER,
    UNITED_STATES,
    EU,
    EASTERN_ASIA,
    AUSTRALIA
}
