package unnamed;

/**
 * A moment in time at a location: live (following the clock) or a chosen local time, with the
 * location's time zone in hours. Changes are announced on onChange by apply().
 */
public final class MomentModel {
    public boolean isLive = true;
    public float timeZone;
    // The time zone is the device's own rather than the location's.
    public boolean deviceTimeZone;
    public final Signal onChange = new Signal(false);
    private long localTimeMs;
    private boolean changed;

    /**
     * Local time at the moment's time zone; live moments follow the clock.
     */
    public final long getLocalTimeMs() {
        if (isLive) {
            return Clock2.getTimeAtOffset(timeZone);
        }
        return localTimeMs;
    }

    public final void setLocalTimeMs(long value) {
        if (!isLive && localTimeMs == value) return;
        isLive = false;
        localTimeMs = value;
        changed = true;
        apply();
    }

    /**
     * GMT time of the moment.
     */
    public final long getTime() {
        if (isLive) {
            return Clock2.getCurrentTime();
        }
        return localTimeMs - (long) (timeZone * 3600000L);
    }

    public final void setLive() {
        if (isLive) return;
        isLive = true;
        changed = true;
        apply();
    }

    public final void setTimeZone(float value) {
        if (timeZone == value) return;
        timeZone = value;
        changed = true;
    }

    /**
     * Announces the changes made since the last call; true when there were any.
     */
    public final boolean update() {
        if (!changed) return false;
        changed = false;
        Event event = new Event(EventWrapper.CHANGE);
        event.data = this;
        onChange.dispatch(event);
        return true;
    }

    public final void apply() {
        update();
    }
}
