package unnamed;

/**
 * A temperature leap found by the tomorrow check (TemperatureLeapCheckTask): tomorrow's forecast
 * interval at time with its temperature, and the interval one day earlier (previousTime) with
 * previousTemperature. Times are GMT ms, temperatures in Celsius.
 */
public final class LeapInfo {
    public final long time;
    public final float temperature;
    public final long previousTime;
    public final float previousTemperature;

    public LeapInfo(long time, float temperature, long previousTime, float previousTemperature) {
        this.time = time;
        this.temperature = temperature;
        this.previousTime = previousTime;
        this.previousTemperature = previousTemperature;
    }

    @Override
    public String toString() {
        return "LeapInfo(time=" + time + ", temperature=" + temperature + ", previousTime=" + previousTime
                + ", previousTemperature=" + previousTemperature + ")";
    }
}
