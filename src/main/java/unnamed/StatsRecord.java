/*
 * Holds one statistics row and, when invoked with a SqliteStatement, binds every field to eighteen
 * parameter slots in a fixed order. The order follows the constructor's parameter order plus one
 * extra slot held at zero, so any statement used with this must list its parameters in the same
 * sequence.
 */
package unnamed;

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

    /**
     * Arguments are stored as given, with no validation or defaults.
     */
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
        // The argument must be a SqliteStatement; any other type fails the cast with
        // ClassCastException.
        SqliteStatement paramSink = (SqliteStatement) obj;
        paramSink.bindString(0, name);
        paramSink.bindLong(1, startTime);
        paramSink.bindLong(2, endTime);
        paramSink.bindLong(3, duration);
        paramSink.bindLong(4, eventCount);
        paramSink.bindLong(5, userId);
        paramSink.bindString(6, locale);
        paramSink.bindString(7, platform);
        paramSink.bindLong(8, screenWidth);
        paramSink.bindLong(9, screenHeight);
        // Slot 10 has no matching field and is always bound to zero. This puts screenDensity and
        // every later value one slot past its position in the constructor.
        paramSink.bindLong(10, 0L);
        paramSink.bindLong(11, screenDensity);
        paramSink.bindString(12, appVersion);
        paramSink.bindString(13, referrer);
        paramSink.bindString(14, source);
        paramSink.bindLong(15, sessionCount);
        paramSink.bindLong(16, sessionTime);
        paramSink.bindLong(17, lastSessionTime);
        // The statement with its bound values is the real output; the unit value only satisfies
        // the interface's return type.
        return UnitValue.INSTANCE;
    }
}
