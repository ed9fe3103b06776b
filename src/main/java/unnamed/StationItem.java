package unnamed;

/**
 * Selectable weather station entry with location, distance and lazily computed availability.
 */
public final class StationItem extends ChoiceItem {
    public final LazyValue availability;
    public final String sourceUrl;
    public ObservationStation station;
    public double latitude;
    public boolean enabled;
    public boolean checked;
    public String notes;
    public float distance;
    public double longitude;
    public String description;
    // The station id as shown beside the name (WeatherUtils.parseStation sets it with label).
    public String normalizedId;
    // False for personal stations ("pws", "madis"); set by WeatherUtils.parseStation.
    public boolean isOfficial;
    // How long ago the station's last observation was made ("5 min ago"), and whether it is older
    // than an hour; set by WeatherProviderListController when the station's weather loads.
    public String timeAgo;
    public boolean outdated;

    public StationItem(String id, String name, String sourceUrl, ObservationStation listener) {
        super(ItemTypes.TYPE_STATION, id, name, null);
        this.sourceUrl = sourceUrl;
        this.station = listener;
        // NaN means the distance is not known yet. Test it with Float.isNaN, since NaN never
        // compares equal.
        this.distance = Float.NaN;
        this.notes = "";
        // Availability is computed on the first isAvailable call and then reused.
        Initializer init = new Initializer(this, 22);
        this.availability = new LazyValue(init);
    }

    public final boolean isAvailable() {
        Object leader = this.availability.getValue();
        // The lazy value must be a non-null Boolean. Otherwise unboxing throws.
        return (Boolean)leader;
    }

    @Override
    public final String toString() {
        String base;
        base = super.toString();
        String url = this.sourceUrl;
        // Yields, for example, "base: id/url".
        return StringConcat.join(base, ": ", this.identifier, "/", url);
    }
}
