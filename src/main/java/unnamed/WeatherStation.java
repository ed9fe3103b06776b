package unnamed;

/**
 * A weather station that current weather can come from: its id, name and provider ("metar" when
 * the server names none), where it is and how far, and whether it is official; the others are
 * private (personal) stations. label is the id to show beside the name when they differ.
 */
public final class WeatherStation {
    public final String id;
    public final String name;
    public final String provider;
    public final String url;
    public String label;
    public String normalizedId;
    public boolean isOfficial = true;
    public float distance = Float.NaN;
    public double latitude = Double.NaN;
    public double longitude = Double.NaN;

    public WeatherStation(String id, String name, String provider, String url) {
        this.id = id;
        this.name = name;
        this.provider = provider;
        this.url = url;
    }

    public final boolean isPrivate() {
        return !this.isOfficial;
    }
}
