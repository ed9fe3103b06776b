package unnamed;

/**
 * One interval of a forecast: from startTime to endTime (GMT ms), its weather, the request that
 * brought it and that request's update time; next is the following interval.
 */
public final class ForecastEntry {
    public long startTime;
    public long endTime;
    public WeatherInfo2 weather;
    public ForecastEntry next;
    public String requestId;
    public long updateTime;
    // The provider the interval came from (WeatherForecast.fillNowcasting sets it on a forecast
    // interval it trims to start at the nowcast end).
    public String source;

    public final String toDebugString() {
        return "start=" + Clock2.formatDateTimeOrDefault(this.startTime) + ", end=" + Clock2.formatDateTimeOrDefault(this.endTime) + "\n" + this.weather;
    }
}
