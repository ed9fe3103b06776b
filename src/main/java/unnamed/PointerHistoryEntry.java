package unnamed;

/**
 * One historical point of a pointer change (Compose's HistoricalChange): the time and position of
 * a movement reported between two pointer events, with the gesture factor and delta carried with
 * it and the position as the event first reported it. Positions are packed offsets.
 */
public final class PointerHistoryEntry {
    public final long uptime;
    public final long position;
    public final float factor;
    public final long delta;
    public final long rawPosition;

    public PointerHistoryEntry(long uptime, long position, float factor, long delta, long rawPosition) {
        this.uptime = uptime;
        this.position = position;
        this.factor = factor;
        this.delta = delta;
        this.rawPosition = rawPosition;
    }

    @Override
    public final String toString() {
        return "HistoricalChange(uptimeMillis=" + this.uptime + ", position=" + PackedOffset.asString(this.position) + ')';
    }
}
