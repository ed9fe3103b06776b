/*
 * Tracks when data was last fetched and reports it as expired once it is older than maxAge,
 * checked on the scheduler captured at construction.
 */
package unnamed;

public final class FreshnessChecker {

    public final Signal changeEvents = new Signal(false);
    public String cityName;
    public final CallbackScheduler dispatcher;
    public final WeatherInfo2 observers;
    public long lastFetchTime;
    public long maxAge;
    public boolean stale;

    public FreshnessChecker() {
        this.observers = new WeatherInfo2();
        // 900000 ms, which is fifteen minutes.
        this.maxAge = 900000L;

        // Uses the calling thread's engine when there is one, and the main engine otherwise.
        CallbackScheduler engine = EngineLocator.current();
        if (engine == null) {
            engine = EngineLocator.main();
        }

        this.dispatcher = engine;
        this.observers.reset();
    }

    public final boolean isExpired() {
        CallbackScheduler engine = this.dispatcher;
        ((ThreadBoundObject) engine).checkThread();
        boolean result = true;

        // A null lastFetchTime counts as expired. Otherwise, with maxAge 900000 and a fetch at
        // 1000, time 901000 is still fresh and 901001 is expired.
        if (!Clock2.isNullTime(this.lastFetchTime)) {
            long now = Clock2.getCurrentTime();
            if (now <= this.lastFetchTime + this.maxAge) {
                result = false;
            }
        }

        return result;
    }
}
