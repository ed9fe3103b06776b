package unnamed;

/**
 * The app clock's class-init token: code about to read wall-clock time (a task's start time, a
 * landscape's pause time) reads one of these ids first, the way ResourceIds is read before stage
 * resources are used. The value itself carries nothing.
 */
public final class TimeDefaults {
    public static final int BASE = 0;
    public static final int base = 0;

    private TimeDefaults() {
    }
}
