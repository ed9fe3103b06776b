package unnamed;

/**
 * The alarm clock's log lines, tagged "AlarmClock" and written only while the switch is on (moved
 * here from the CrashReporter grab bag, which keeps delegates).
 */
public final class AlarmClockLog {
    /**
     * While false, both alarm-clock helpers return before any formatting or logging.
     */
    public static boolean alarmClockLoggingEnabled;

    private AlarmClockLog() {
    }

    public static void logAlarmClock(String message, Object... args) {
        if (alarmClockLoggingEnabled) {
            DebugLog.logFormat("AlarmClock", message, args);
        }
    }

    public static void logAlarmClockFormatted(String format, Object... args) {
        if (alarmClockLoggingEnabled) {
            DebugLog.log("AlarmClock", String.format(format, args));
        }
    }
}
