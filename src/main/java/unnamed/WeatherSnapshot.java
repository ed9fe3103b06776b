package unnamed;

/**
 * The weather report a ReportWeatherWorker sends, as read from its input data: when it was
 * observed (timestamp, ms GMT) and how long it may wait before it is too old to send (maxAge, ms).
 */
public final class WeatherSnapshot {
    public long timestamp;
    public long maxAge;
}
