/*
 * Models a moment that is either live, following the current clock, or fixed at a stored GMT time,
 * together with a time-zone offset in hours. Local times, day checks and formatted text are all
 * derived from GMT plus that offset. Setters switch between live and fixed modes, keep a fixed
 * local time when dayPart is set or localLock holds, and notify listeners through markDirty. A
 * cached current local time, with its own expiry, backs the same-day check.
 */
package unnamed;

import rs.core.MpLoggerKt;

public class LocationModel {
    
    /**
     * Starts true, so markDirty does nothing until a setter clears it. Listeners are notified only
     * on a change from false to true.
     */
    public boolean dirty = true;
    public boolean live = true;
    public final Signal listeners;

    public  long gmt;

    public long localTime;

    public boolean localLock;

    /**
     * Offset from GMT in hours. For example, 5.5 adds 19800000 ms in getLocalMsFixed.
     */
    public float timeZone;

    /**
     * Holds the current local time computed in getDayEndCached. A value of 0 means nothing is
     * cached.
     */
    public long cachedDayEnd;
    /**
     * Wall-clock ms, stored as a float, at which the cached value must be recomputed.
     */
    public float cacheExpiry;
    public boolean useDeviceClock;
    /**
     * Set to "day" only by setLocalDay. While it is non-null, a time-zone change recomputes gmt
     * from localTime, so the local time stays fixed.
     */
    public String dayPart;
    
    public LocationModel() {
        // gmt 0 equals the field's initial value, so setGmt returns early and the model stays
        // live.
        this(0L,  0.0f);
    }

    public LocationModel(long gmt, float timezone) {
        setGmt(gmt);
        setTimeZone(timezone);
        this.listeners = new Signal(false);
    }
    
    public final void markDirty() {
        // Callers clear dirty and then call this to force exactly one dispatch.
        if(dirty) {
            return;
        }
        this.dirty = true;

        this.listeners.dispatch(this);
    }
    
    public final void  assign(LocationModel model) {
        if (model == null) {
            MpLoggerKt.severe("Moment.assign(), moment missing");
            return;
        }
        // Two live models compare by time zone only, so an equal source copies nothing and
        // notifies no one.
        if (equals(model)) {
            return;
        }
        this.setGmt(model.getGmtMs());
        // The check reads the gmt just copied. A fixed value of 0, or one under 365 days of ms, is
        // logged but still kept.
        if (!model.live && (getGmtMs() == 0L || getGmtMs() < 31536000000L)) {
            CrashlyticsReporter.setCustomKeyLong(getGmtMs(), "gmt");
            CrashlyticsReporter.logException(new IllegalStateException("gmt is unexpected, skipped"));
        }
        
        this.localTime = model.localTime;
        this.live = model.live;
        this.dayPart = model.dayPart;
        this.useDeviceClock = model.useDeviceClock;
        this.setTimeZone(model.timeZone);
        if (this.localLock != model.localLock) {
            this.dirty = false;
            this.localLock = model.localLock;
        }
        // Clearing dirty right before markDirty makes every completed assign notify listeners
        // once.
        this.dirty = false;
        this.markDirty();
    }

    public final long getGmt() {
        if (this.live) {
            // Live mode reads the device clock or Clock2, depending on useDeviceClock.
            long currentTime = this.useDeviceClock ? System.currentTimeMillis() : Clock2.getCurrentTime();
            if (currentTime == 0L) {
                DebugLog.report("gmt is NaN");
            }

            return currentTime;
        }
        if (this.getGmtMs() == 0L) {
            CrashlyticsReporter.setCustomKeyBoolean("isLive", this.live);
            CrashlyticsReporter.logException(new IllegalStateException("gmt is NaN"));

        }

        return this.getGmtMs();
    }

    public final long getLocalDayStart() {
        long local_time = getLocalTime();
        if (local_time < 31536000000L) {
            CrashlyticsReporter.setCustomKeyBoolean("isLive", this.live);
            CrashlyticsReporter.setCustomKeyString("t", Long.valueOf(local_time).toString());
            DebugLog.report("t < year");
        }

        // Local times under one day are raised to one day before the start of that day is taken.
        if(local_time < 86400000L) {
            local_time = 86400000L;
        }
        return Clock2.getStartOfDay(local_time);
    }

    public final long getLocalTime() {
        return Clock2.applyTimeOffset(getGmt(), timeZone);
    }

    /** The moment's time in its location's local time. */
    public long getTime() {
        return getLocalTime();
    }

    @Override
    public final boolean equals(Object obj) {
        LocationModel other = (LocationModel)obj;
        if (other != null) {
            if (this.live == other.live) {
                // Live models compare only by time zone, because their gmt follows the clock.
                if (this.live) {
                    if (this.timeZone == other.timeZone) {
                        return true;
                    }
                } else if (getGmtMs() == other.getGmtMs() && this.timeZone == other.timeZone) {
                    return true;
                }
            }

        }
        return false;
    }

    public final boolean isBeforeNow() {
        long current_time;
        if (this.useDeviceClock) {
            current_time = System.currentTimeMillis();
        } else {
            current_time = Clock2.getCurrentTime();
        }

        long apply_time_offset2 = Clock2.applyTimeOffset(current_time, this.timeZone);
        return this.getLocalMs() < apply_time_offset2;

    }

    public final boolean isToday() {
        long current_time;
        if (this.useDeviceClock) {
            current_time = System.currentTimeMillis();
        } else {
            current_time = Clock2.getCurrentTime();
        }

        long apply_time_offset = Clock2.applyTimeOffset(current_time, this.timeZone);
        return Clock2.daysBetween(this.getLocalMs(), apply_time_offset) == 0L;
    }

    public final boolean isTomorrow() {
        long current_time;
        if (this.useDeviceClock) {
            current_time = System.currentTimeMillis();
        } else {
            current_time = Clock2.getCurrentTime();
        }

        // Shifting now forward one day makes a moment tomorrow come out zero days away.
        long apply_time_offset =  (Clock2.applyTimeOffset(current_time, this.timeZone) + 86400000L);
        return Clock2.daysBetween(this.getLocalMs(), apply_time_offset) == 0L;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: a live model contributes 1 in place of the gmt hash.
        int hash = HashUtils.combineFloat(this.timeZone, (this.live ? 1 : (int)(this.gmt ^ this.gmt>>>32)) * 0x1F, 0x1F);
        return hash;
    }

    public final String formatDay() {
        String today;
        if (this.isToday()) {
            today = LocaleManager.translate("Today");
        } else if (this.isTomorrow()) {
            today = LocaleManager.translate("Tomorrow");
        } else {
            today = Clock2.formatShortDate(this.getLocalMs());
        }

        String time = Clock2.formatHourMinute(this.getLocalMs());
        time = time != null ? time : "?";

        // Other dates use a comma before the time, while today and tomorrow use a plain space.
        if (!this.isToday() && !this.isTomorrow()) {
            return StringConcat.concat(today, ", ", time);
        }

        return StringConcat.concat(today, " ", time);
    }

    public final long getGmtMs() {
        if (this.live) {
            return this.getGmt();
        }

        return this.gmt;
    }

    public final float getHourOfDay() {
        // For example, local ms of 1.5 days leaves 43200000 after the modulo, which gives 12.0.
        return (((float)(this.getLocalMs() % 86400000L))) / 3600000.0f;
    }

    public final long getLocalMs() {
        if (this.live) {
            return this.getLocalTime();
        }

        // In fixed mode, local time is gmt plus the offset in hours times 3600000.
        return getGmtMs() + (long)(this.timeZone * 3600000.0f);
    }

    /**
     * Uses the fixed formula even when live, while getLocalMs hands live models to
     * Clock2.applyTimeOffset.
     */
    public final long getLocalMsFixed() {
        return getGmtMs() + (long)(this.timeZone * 3600000.0f);
    }

    public final void setLive() {
        if (live) {
            return;
        }

        this.live = true;
        this.dayPart = null;
        this.dirty = false;
        this.markDirty();
    }

    public final void resetCache() {
        this.dirty = false;
        this.cachedDayEnd = 0L;
    }

    public final boolean isSameDayAsCached() {
        return Clock2.daysBetween(this.getLocalMs(), this.getDayEndCached()) == 0L;
    }

    public final long getDayEndCached() {
        // The cache is cleared once the wall clock reaches cacheExpiry. A NaN expiry never
        // triggers this.
        if (!Float.isNaN(this.cacheExpiry) && this.cacheExpiry <= System.currentTimeMillis()) {
            this.cachedDayEnd = 0L;
        }
        if (this.cachedDayEnd == 0L) {
            long current_time;
            if (this.useDeviceClock) {
                current_time = System.currentTimeMillis();
            } else {
                current_time = Clock2.getCurrentTime();
            }

            this.cachedDayEnd = Clock2.applyTimeOffset(current_time, this.timeZone);
            // The ms left until local midnight, for example 21600000 when local time is 18:00.
            long untilDayEnd = 86400000L - this.cachedDayEnd % 86400000L;
            long expiryMs = System.currentTimeMillis() + untilDayEnd;
            this.cacheExpiry = (float) expiryMs;
            // Near current epoch values a float steps by 131072 ms. Any rounding above the exact
            // instant is stepped down, so the expiry falls at or before local midnight.
            if (this.cacheExpiry > (double) expiryMs) {
                this.cacheExpiry = Math.nextDown(this.cacheExpiry);
            }
            Clock2.getStartOfDay(this.cachedDayEnd);

        }

        return this.cachedDayEnd;
    }

    public final void setGmt(long gmt) {
        if (this.gmt == gmt) {
            return;
        }

        this.gmt = gmt;
        // Values of 0 or under 365 days of ms are stored and logged, but leave live as it was.
        // Valid values switch to fixed mode and drop dayPart.
        if (gmt != 0L && gmt >= 31536000000L) {
            this.live = false;
            this.dayPart = null;
            this.dirty = false;
            return;
        }
        CrashlyticsReporter.setCustomKeyLong(getGmtMs(), "gmt");
        CrashlyticsReporter.logException(new IllegalStateException("gmt is unexpected, skipped"));

    }

    public final void setLocalDay(long daytime) {
        long day_millis = Clock2.truncateToDay(daytime);
        // 54000000 ms is 15 hours, so the moment is pinned at 15:00 local time on that day.
        long day_start = day_millis + 54000000L;
        // A fixed model already pinned to the same day is left untouched.
        if (!this.live && Checks.equalsNullSafe(this.dayPart, "day") && this.localTime == day_start) {
            return;
        }

        this.localTime = day_start;
        this.setGmtFromLocal(day_start);
        this.dayPart = "day";
        // dirty is left false without notifying, so the next markDirty call dispatches.
        this.dirty = false;
    }

    public final void setLocalTime(long localTimeMs) {
        if (localTimeMs < 86400000L) {
            CrashlyticsReporter.setCustomKeyLong(localTimeMs, "localTimeMs");
            CrashlyticsReporter.logException(new IllegalStateException("localTimeMs less than a day"));
        }

        this.setGmtFromLocal(localTimeMs);
        this.dayPart = null;
        // Unlike setLocalDay, this notifies, provided dirty was false.
        this.markDirty();
    }

    @Override
    public final String toString() {
        StringBuilder localLockSB = new StringBuilder();
        if (this.live) {
            localLockSB.append("live\n");
        }

        localLockSB.append("gmt=");
        localLockSB.append(Clock2.formatDateTime(this.getGmt()));
        localLockSB.append("\nlocal=");
        localLockSB.append(Clock2.formatDateTime(this.getLocalTime()));
        localLockSB.append("\ntimeZone=");
        localLockSB.append(this.timeZone);
        localLockSB.append("\n");
        if (this.localLock) {
            localLockSB.append("localLock\n");
        }

        return StringBuilderUtils.appendAndBuild(localLockSB.append("dayPart="), this.dayPart, "\n");
    }

    public final void setTimeZone(float extraTime) {
        if (Float.isNaN(extraTime)) {
            MpLoggerKt.severe("Moment.set-timeZone(), v=" + extraTime);
            return;
        }

        if (this.timeZone != extraTime) {
            // The cached local time depends on the offset, so it is dropped first.
            this.resetCache();
            if (this.localLock && !this.live) {
                // Keeps local time fixed. Moving from offset 2 to 3, for example, shifts gmt by
                // -3600000 ms.
                setGmt(this.getGmtMs() + (long) ((this.timeZone - extraTime) * 60.0f * 60000.0f));
            }

            this.timeZone = extraTime;
            if (this.dayPart != null) {
                this.setGmtFromLocal(this.localTime);
            }
        }
    }

    public final void setGmtFromLocal(long localMs) {
        // Switching to fixed mode first makes getGmtMs return the stored gmt for the comparison
        // below.
        this.live = false;
        long gmtMs = Clock2.localToUtc(localMs, this.timeZone);
        if (gmtMs == 0L) {
            DebugLog.report("gmt is NaN");
        }

        if (this.getGmtMs() == gmtMs) {
            return;
        }

        this.setGmt(gmtMs);
        this.dirty = false;
    }

}
