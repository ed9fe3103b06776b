package unnamed;

/**
 * A successful weather request of the last minute: when it finished, its URL without no_cache and
 * citem, and its citem (WeatherDownloadTask reports repeats of one URL within a minute).
 */
public final class WeatherTimestamp {
    public long timestamp;
    public String url;
    public String citem;
}
