package unnamed;

/**
 * Binds one stats row into a ParamSink by fixed positional index. Field declaration order differs
 * from binding order, so the indices in invoke are what callers depend on.
 */
public final class StatsRecord implements ScopeInitializer {
    public final String appVersion;
    public final String locale;
    public final String name;
    public final String referrer;
    public final String source;
    public final String platform;

    public final long eventCount;
    public final long lastSessionTime;
    public final long screenDensity;
    public final long screenHeight;
    public final long screenWidth;
    public final long sessionCount;
    public final long sessionTime;
    public final long startTime;
    public final long duration;
    public final long endTime;

    public final Long userId;

    public StatsRecord(String name, long startTime, long endTime, long duration, long eventCount, Long userId, String locale, String platform, long screenWidth, long screenHeight, long screenDensity, String appVersion, String referrer, String source, long sessionCount, long sessionTime, long lastSessionTime) {
        super();

        this.name = name;
        this.appVersion = appVersion;
        this.locale = locale;
        this.platform = platform;
        this.referrer = referrer;
        this.source = source;
        this.startTime = startTime;
        this.duration = duration;
        this.endTime = endTime;
        this.eventCount = eventCount;
        this.lastSessionTime = lastSessionTime;
        this.screenDensity = screenDensity;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.sessionCount = sessionCount;
        this.sessionTime = sessionTime;
        this.userId = userId;

    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ParamSink or the cast throws ClassCastException. Slots 0 to 17
        // follow constructor-parameter order except slot 10.
        ParamSink paramSink = (ParamSink) obj;
        paramSink.setString(0, name);
        paramSink.setLong(1, startTime);
        paramSink.setLong(2, endTime);
        paramSink.setLong(3, duration);
        paramSink.setLong(4, eventCount);
        paramSink.setLong(5, userId);
        paramSink.setString(6, locale);
        paramSink.setString(7, platform);
        paramSink.setLong(8, screenWidth);
        paramSink.setLong(9, screenHeight);
        // Slot 10 has no field and is always bound to 0, so screenDensity goes to 11. Inserting a
        // value here shifts every later index.
        paramSink.setLong(10, 0L);
        paramSink.setLong(11, screenDensity);
        paramSink.setString(12, appVersion);
        paramSink.setString(13, referrer);
        paramSink.setString(14, source);
        paramSink.setLong(15, sessionCount);
        paramSink.setLong(16, sessionTime);
        paramSink.setLong(17, lastSessionTime);
        return UnitValue.INSTANCE;
    }
}
