package unnamed;

/**
 * A moment (see Moment) as the moment controller drives it: its local time in ms, live or
 * fixed; each change is announced on onChange.
 */
public class MomentModel extends Moment {
    public final Signal onChange = listeners;
    public final Signal signal = listeners;
    public final Signal changes = listeners;
    // The time zone is the device's own rather than the location's.
    public boolean deviceTimeZone;

    public final long getLocalTimeMs() {
        return getLocalMs();
    }

    public final void setLocalTimeMs(long value) {
        setLocalTime(value);
    }

    /**
     * GMT time of the moment.
     */
    public final long getTime() {
        return getGmt();
    }
}
