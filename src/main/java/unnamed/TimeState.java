package unnamed;

/**
 * The moment that a landscape, a time bar or a widget shows (see MomentModel): live or a chosen
 * time, with the calls its users make. Between beginChange() and endChange() the moment is
 * suppressed, and endChange() announces it once.
 */
public class TimeState extends MomentModel {
    // Time stands still.
    public boolean paused;
    // A live moment follows the clock while playing.
    public boolean playing;
    // The time chosen on a time bar; null when none is.
    public Long selectedTime;
    public boolean suppressed;
    // Set once the moment's owner has started it (a forecast cell's moment, ForecastPanel); a
    // moment turned active is unpaused at that point.
    public boolean active;
    // The location whose moment this is (a forecast cell's LocationInfo, set by ForecastPanel
    // with the cell's time); typed Object because LocationInfo is not in the build yet.
    public Object locationInfo;
    private int changeDepth;
    private TimeState source;
    private final NoArgAction sourceListener = () -> {
        this.assign(this.source);
        return Unit.INSTANCE;
    };

    public final void beginChange() {
        this.changeDepth++;
        this.suppressed = true;
    }

    public final void endChange() {
        if (this.changeDepth == 0) {
            return;
        }
        this.changeDepth--;
        if (this.changeDepth == 0) {
            this.suppressed = false;
            apply();
        }
    }

    /**
     * Follows the other moment: takes its value now and on each of its changes.
     */
    public final void bind(TimeState other) {
        if (this.source == other) {
            return;
        }
        if (this.source != null) {
            this.source.onChange.remove(this.sourceListener);
        }
        this.source = other;
        if (other != null) {
            assign(other);
            other.onChange.add(this.sourceListener);
        }
    }

    public final boolean isLive() {
        return this.live;
    }

    public final boolean isManual() {
        return !this.live;
    }

    // Daytime is 6:00 to 18:00 local time.
    public final boolean isDaytime() {
        float hour = getHourOfDay();
        return hour >= 6.0f && hour < 18.0f;
    }

    public final boolean isDark() {
        return !isDaytime();
    }

    /**
     * Local time of the moment.
     */
    public final long now() {
        return getLocalTime();
    }

    public final long getTickTime() {
        return getLocalTime();
    }

    public final long getTimeMs() {
        return getGmt();
    }

    public final long time() {
        return getGmt();
    }

    public final long getTimeMillis() {
        return getGmt();
    }

    /**
     * Start of today in the moment's zone, whatever day the moment shows (a forecast widget's row
     * starts with today's live cell).
     */
    public final long getDate() {
        return Clock2.getStartOfDay(getDayEndCached());
    }

    public final long getDayTime() {
        return getLocalDayStart();
    }

    public final long getStartTime() {
        return getLocalDayStart();
    }

    /**
     * Shows the given local day.
     */
    public final void setDate(long date) {
        setLocalDay(date);
        apply();
    }

    public final void setTimeOffset(float timeZone) {
        setTimeZone(timeZone);
    }

    public final void reset() {
        setLive();
    }

    public final void resetToNow() {
        setLive();
    }

    public final void clear() {
        this.selectedTime = null;
        this.paused = false;
    }

    // Cached day values are taken again on the next read.
    public final void invalidate() {
        resetCache();
    }

    // A live moment announces the new time: once a minute, when its minute has moved on (its
    // readers, as the landscape's sound snapshot, tick it whenever they refresh).
    public final void tick() {
        if (this.live && !this.paused) {
            long minute = getGmt() / 60000L;
            if (minute != this.tickMinute) {
                this.tickMinute = minute;
                apply();
            }
        }
    }

    /** The minute that tick() last announced. */
    private long tickMinute = Long.MIN_VALUE;

    /**
     * The moment's time (GMT) as it stands now, kept by a reader that watches the moment's day
     * (MomentWeather, when it starts to watch).
     */
    public final long snapshot() {
        return getGmt();
    }
}
