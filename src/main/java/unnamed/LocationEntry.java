package unnamed;

/**
 * One choice of a location's weather properties list: its id, title and value, and the
 * observation station when the choice is a station.
 */
public final class LocationEntry {
    public final String id;
    public final String title;
    public final String value;
    public final ObservationStation station;

    public LocationEntry(String id, String title, String value, ObservationStation station) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.station = station;
    }
}
