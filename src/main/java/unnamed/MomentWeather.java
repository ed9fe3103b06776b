/*
 * Holds the weather-related state of one calendar day at a location: its date, day of year,
 * temperature range, season id, sun and moon rise/set times and sun visibility. Most values are
 * computed lazily on first read and cached in fields. update() clears those caches, moves to the
 * day of the holder's current moment, and fires notifier when the day or the season changes.
 * reset() clears the updated flag so the next update() runs again. The season id comes from a
 * debug override, then a location override, then the location's season map. A season-map result is
 * then pushed toward or away from winter using snow and forecast temperatures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rs.core.MpLoggerKt;

public final class MomentWeather {
    /**
     * Descriptors for isEnabled and debugSeasonId; their values are kept in enabledValue and
     * seasonIdValue.
     */
    public static final Property2[] propertyDelegates = {
            new PropertyRef(MomentWeather.class, "isEnabled", "isEnabled()Z", 0),
            new PropertyRef(MomentWeather.class, "debugSeasonId", "getDebugSeasonId()Ljava/lang/String;", 0)};
    public final LandscapeInfoHolder context;
    /**
     * Changed by update() only when the moment falls on a different day, so it can be any instant
     * within the day it stands for.
     */
    public long gmtMillis;
    public static final String defaultSeasonId = "summer";
    /**
     * Lazily filled per-day caches that update() clears. A null field, or NaN for visibilityValue,
     * means not yet computed.
     */
    public String seasonIdCache;
    public TwilightTimes sunRiseSetCache;
    public TwilightTimes moonRiseSetCache;
    public TwilightTimes nightInfo;
    public ValueRange temperatureRange;
    /**
     * Set when getTemperatureRange() runs, so a null temperatureRange also counts as a cached
     * answer.
     */
    public boolean rangeComputed;
    public double visibilityValue;
    public boolean visible;


    public final StateCallback stageListener;
    public final ActionDispatcher notifier;
    /**
     * Its min slot holds the current value, starting as false.
     */
    public final ValueRange enabledValue;
    /**
     * When its min slot is non-null, getSeasonId() returns it directly and does not cache it.
     */
    public final ValueRange seasonIdValue;
    public final ClickHandler changeHandler;
    public boolean disposed;
    /**
     * True after update() has run for the current moment; reset() clears it.
     */
    public boolean updated;
    /**
     * Makes update() treat the day as changed once even if the date did not move; update()
     * consumes it.
     */
    public boolean dateChanged;
    public DayChangeWatcher dayCache;
    public int dayOfYear;

    public MomentWeather(LandscapeInfoHolder context) {
        this.context = context;
        this.notifier = new ActionDispatcher(false);
        this.enabledValue = new ValueRange(12, Boolean.FALSE, new UnitCallbackAdapter(0, new StateCallback(this, 0)));
        this.seasonIdValue = new ValueRange(12, null, new UnitCallbackAdapter(0, new StateCallback(this, 1)));
        this.stageListener = new StateCallback(this, 2);
        this.changeHandler = new ClickHandler(this, 29);
    }

    /**
     * progress = (gmt - start) / (end - start) places gmt within the interval from this entry to
     * the next. For example, 13:00 between 12:00 and 15:00 gives 1/3. scaleOffset then combines
     * progress with the two temperatures. A null entry or a NaN end value gives NaN; a last entry
     * with no successor returns its own temperature.
     */
    public static float interpolateTemperature(long gmt, ForecastEntry entry) {
        if (entry == null) {
            return Float.NaN;
        }

        WeatherInfo2 weather = entry.weather;
        ForecastEntry next = entry.next;

        if (next == null) {
            return weather.temperature.value;
        }

        long start = entry.startTime;
        long end = next.startTime;
        float elapsed = (float) (gmt - start);
        float progress = elapsed / (end - start);

        // Progress outside 0..1 means gmt lies outside this entry's interval. It is reported and
        // clamped to the nearer end.
        if (progress < 0.0f) {
            Diagnostics.reportError("findForecastTemperatureAt() gmt < gmtStart");
            progress = 0.0f;
        } else if (progress > 1.0f) {
            Diagnostics.reportError("findForecastTemperatureAt() gmt > gmtEnd");
            progress = 1.0f;
        }

        ErrorableFloatValue nextTemperature = next.weather.temperature;

        float temp1 = weather.temperature.value;
        float temp2 = nextTemperature.value;

        if (Float.isNaN(temp1) || Float.isNaN(temp2)) {
            return Float.NaN;
        }

        return FloatMath.scaleOffset(temp2, temp1, progress, temp1);
    }

    /**
     * Does nothing until reset() clears updated. When there is no location info it marks itself
     * updated without touching any state.
     */
    public final void update() {
        if (this.updated) {
            return;
        }

        LandscapeInfoHolder holder = this.context;
        WeatherModel location = holder.location;
        TimeState time = holder.moment;

        if (location.getInfo() == null) {
            this.updated = true;
            return;
        }

        // The previous season id is read before the caches are cleared so it can be compared with
        // the recomputed one. With no date yet there is nothing to compare, so null is used.
        String oldSeasonId = Clock2.isNullTime(this.gmtMillis) ? null : getSeasonId();
        this.rangeComputed = false;
        this.seasonIdCache = null;
        this.sunRiseSetCache = null;
        this.nightInfo = null;
        this.moonRiseSetCache = null;
        this.visibilityValue = Double.NaN;

        if (location.getInfo() == null) {
            this.updated = true;
            return;
        }

        boolean changed = this.dateChanged;
        this.dateChanged = false;
        long gmt = time.getGmt();
        // gmtMillis stays put while the moment moves within the same day, which keeps the per-day
        // caches tied to that day.
        if (Clock2.daysBetween(this.gmtMillis, gmt) != 0) {
            this.gmtMillis = gmt;
            changed = true;
        }

        // A NaN moment is logged to Crashlytics and leaves dayOfYear unchanged.
        if (Clock2.isNullTime(gmt)) {
            CrashlyticsReporter.setCustomKey("moment", "" + time);
            CrashlyticsReporter.logException(new IllegalStateException("moment.date is NaN"));
        } else {
            this.dayOfYear = Clock2.getDayOfYear(gmt);
        }

        // This getSeasonId() call also refills seasonIdCache for the new day.
        boolean sameSeason = KotlinHelpers.areEqual(oldSeasonId, getSeasonId());
        if (changed || !sameSeason) {
            this.notifier.dispatch();
        }

        this.updated = true;
    }

    /**
     * Collects temperature samples between the two times. Each end that falls inside the forecast
     * gets an interpolated value, and every interval start between them is added. Example:
     * intervals at 0, 3, 6 and 9 h with start 1 h and end 7 h give samples at 1, 7, 3 and 6 h. A
     * start before the forecast scans from index 0, and an end past it scans to the last interval.
     */
    public final ValueRange buildTemperatureRange(long startGmt, long endGmt) {
        ValueRange ur = new ValueRange(22, null, null);
        WeatherForecast timeline = this.context.location.components.weather.forecast;
        List entries = timeline.getForecastIntervals();
        int startIndex = timeline.getIntervalIndex(startGmt);
        int endIndex = timeline.getIntervalIndex(endGmt);

        // An index of -1 means the time lies in no forecast interval; with both ends outside there
        // is nothing to add.
        if (startIndex == -1 && endIndex == -1) {
            return null;
        }

        ArrayList arrayList = (ArrayList) entries;
        int index;
        if (startIndex == -1) {
            index = 0;
        } else {
            ur.add(startGmt, interpolateTemperature(startGmt, (ForecastEntry) arrayList.get(startIndex)));
            index = startIndex + 1;
            // A start in the last interval leaves no later interval starts, so only the start
            // sample is returned, even if endGmt is covered too.
            if (index == arrayList.size()) {
                return ur;
            }
        }

        if (endIndex == -1) {
            endIndex = arrayList.size() - 1;
        } else {
            ur.add(endGmt, interpolateTemperature(endGmt, (ForecastEntry) arrayList.get(endIndex)));
        }

        if (index <= endIndex) {
            while (true) {
                ForecastEntry entry = (ForecastEntry) arrayList.get(index);
                float temp = entry.weather.temperature.value;
                ur.add(entry.startTime, temp);

                if (index == endIndex) {
                    break;
                }
                index++;
            }
        }

        // A range that gathered no samples has no min or max and is reported as null.
        if ((TimedValue) ur.min == null || (TimedValue) ur.max == null) {
            MpLoggerKt.severe("range.min or range.max is null, range=" + ur);
            return null;
        }

        return ur;
    }

    /**
     * Built once per day from the earth position and the local day moved to UTC. Returns null,
     * without caching, when the location has no info.
     */
    public final TwilightTimes getMoonRiseSet() {
        LocationInfo dv = this.context.location.getInfo();
        if (dv == null) {
            return null;
        }

        TwilightTimes cached = this.moonRiseSetCache;
        if (cached == null) {
            TwilightTimes initialMoon = new TwilightTimes(dv.getEarthPosition(), Clock2.localToUtc(this.gmtMillis, dv.getTimeZone()), dv.getTimeZone(), "moonRiseSet");
            this.moonRiseSetCache = initialMoon;
            return initialMoon;
        }
        return cached;
    }

    /**
     * Resolution order: debug override, cache, location season override, the owner's (or its
     * parent's) seasonId, then the season map for the date with weather adjustments. Snow cover
     * today above zero forces winter. A map winter with zero snow, or with a forecast max of at
     * least 5, becomes the nearer neighbouring season. Otherwise a max of -2 or less, or a min
     * below -5 with snow now or in the day's forecast, forces winter.
     */
    public final String getSeasonId() {
        Property2[] delegates = MomentWeather.propertyDelegates;
        delegates[1].getClass();
        String debugSeasonId = (String) this.seasonIdValue.min;
        if (debugSeasonId != null) {
            return debugSeasonId;
        }

        String cached = this.seasonIdCache;
        if (cached == null) {
            if (!Clock2.isNullTime(this.gmtMillis)) {
                long date = this.gmtMillis;
                WeatherModel location = this.context.location;
                ValueRange range = getTemperatureRange();
                LocationInfo info = location.getInfo();
                ThreadBoundObject thread = location.thread;
                String seasonId;
                if (info == null) {
                    seasonId = MomentWeather.defaultSeasonId;
                } else {
                    thread.checkThread();
                    thread.checkThread();
                    if (!location.seasonOverrideEnabled || (seasonId = location.seasonOverride) == null) {
                        LocationInfo ownerInfo = location.getInfo();
                        if (ownerInfo != null) {
                            ownerInfo.assertThread();
                            LocationInfo mainInfo = ownerInfo.parent;
                            if (mainInfo != null) {
                                ownerInfo = mainInfo;
                            }
                            ownerInfo.assertThread();
                            seasonId = ownerInfo.seasonId;
                        } else {
                            seasonId = null;
                        }
                    }

                    if (seasonId == null) {
                        info.assertThread();
                        Location4 details = info.getLocationData();
                        details.assertThread();
                        SeasonMap seasonMap = details.seasonMap;
                        if (seasonMap == null) {
                            Preconditions2.throwIllegalState("Required value was null.");
                            return null;
                        }

                        ArrayList seq = seasonMap.items;
                        if (seq.isEmpty()) {
                            MpLoggerKt.severe(new RuntimeException("seq.size()=0, seasonMap=" + seasonMap));
                            seasonId = "summer";
                        } else {
                            int seasonIndex = seasonMap.findSeasonIndex(date);
                            seasonId = ((TimestampedLabel) seq.get(seasonIndex)).desc;
                            LocationInfo currentInfo = location.requireInfo();
                            ModelComponents models = location.components;
                            long today = Clock2.getTimeAtOffset(currentInfo.getTimeZone());
                            CurrentWeatherRepository current = models.weather.current;
                            float snowCover;
                            // Snow cover counts only when current weather exists and the date is
                            // today at the location. Otherwise it is NaN, which fails both the
                            // above-zero and the equals-zero tests.
                            if (current.weather.hasData && Clock2.getStartOfDay(today) == Clock2.getStartOfDay(date)) {
                                snowCover = current.weather.sky.precipitation.snow.value;
                            } else {
                                snowCover = Float.NaN;
                            }
                            // Breaking out of this block selects "winter"
                            isWinter: {
                                if (!(snowCover > 0.0F)) {
                                    checkNeighbor: {
                                        if ("winter".equals(seasonId)) {
                                            if (snowCover != 0.0F) {
                                                if (range == null) {
                                                    break checkNeighbor;
                                                }
                                                TimedValue max = (TimedValue) range.max;
                                                if (max == null) {
                                                    Preconditions2.throwIllegalState("Required value was null.");
                                                    return null;
                                                }
                                                if (!(max.number >= 5.0F)) {
                                                    break checkNeighbor;
                                                }
                                            }
                                            // Too warm for winter: take the nearest neighbouring season
                                            TimestampedLabel neighbor;
                                            if (seq.isEmpty()) {
                                                MpLoggerKt.severe("season sequence is empty");
                                                neighbor = null;
                                            } else if (seq.size() == 1) {
                                                neighbor = new TimestampedLabel((TimestampedLabel) seq.get(seasonIndex));
                                            } else {
                                                // Adding seq.size() keeps the index non-negative:
                                                // with 4 seasons and seasonIndex 0, (4 + -1) % 4 =
                                                // 3.
                                                int prevIndex = (seq.size() + (seasonIndex - 1)) % seq.size();
                                                neighbor = new TimestampedLabel((TimestampedLabel) seq.get(prevIndex));
                                                // With two seasons the previous and next index are
                                                // the same, so no distance comparison is made.
                                                if (seq.size() != 2) {
                                                    int nextIndex = (seasonIndex + 1) % seq.size();
                                                    TimestampedLabel next = new TimestampedLabel((TimestampedLabel) seq.get(nextIndex));

                                                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and
                                                    // DAY_OF_MONTH.
                                                    CalendarBuilder gmtCalendar = NumberFormats.newGmtCalendar();
                                                    Calendar calendar = gmtCalendar.calendar;

                                                    gmtCalendar.setTimeMillis(neighbor.timestamp);
                                                    int prevMonth = calendar.get(2);

                                                    gmtCalendar.setTimeMillis(next.timestamp);
                                                    int nextDay = calendar.get(5);
                                                    int nextMonth = calendar.get(2);

                                                    gmtCalendar.setTimeMillis(date);
                                                    // The previous boundary gets the previous season's
                                                    // month but keeps the date's own day of month and
                                                    // year.
                                                    gmtCalendar.set(2, prevMonth);

                                                    long prevDelta = Clock2.daysBetween(date, calendar.getTimeInMillis());
                                                    if (prevDelta < 0L) {
                                                        // A negative gap means the boundary landed on the
                                                        // wrong side of the date, so the year is moved by
                                                        // one. A gap still outside 0..366 is logged.
                                                        gmtCalendar.set(1, calendar.get(1) - 1);
                                                        prevDelta = Clock2.daysBetween(date, calendar.getTimeInMillis());
                                                    }
                                                    if (prevDelta < 0L || prevDelta > 366L) {
                                                        CrashlyticsReporter.logException(new IllegalStateException(StringConcat.concatLong(prevDelta,
                                                                "unexpected prevDelta value, prevDelta=")));
                                                    }

                                                    gmtCalendar.set(2, nextMonth);
                                                    gmtCalendar.set(5, nextDay);

                                                    long nextDelta = Clock2.daysBetween(calendar.getTimeInMillis(), date);
                                                    if (nextDelta < 0L) {
                                                        gmtCalendar.set(1, calendar.get(1) + 1);
                                                        nextDelta = Clock2.daysBetween(calendar.getTimeInMillis(), date);
                                                    }
                                                    if (nextDelta < 0L || nextDelta > 366L) {
                                                        MpLoggerKt.severe("unexpected nextDelta value, nextDelta=" + nextDelta);
                                                    }

                                                    // Ties go to the next season.
                                                    if (prevDelta >= nextDelta) {
                                                        neighbor = next;
                                                    }
                                                }
                                            }

                                            if (neighbor != null) {
                                                seasonId = neighbor.desc;
                                                // A neighbour that is itself winter is turned into
                                                // naked, so this branch never yields winter.
                                                if ("winter".equals(seasonId)) {
                                                    seasonId = "naked";
                                                }
                                                this.seasonIdCache = seasonId;
                                                return seasonId;
                                            }
                                            Preconditions2.throwIllegalState("Required value was null.");
                                            return null;
                                        }
                                    }
                                    if (range != null) {
                                        TimedValue max = (TimedValue) range.max;
                                        if (max == null) {
                                            Preconditions2.throwIllegalState("Required value was null.");
                                            return null;
                                        }
                                        // A forecast max of -2 or below is cold enough for winter
                                        // whether or not there is snow.
                                        if (max.number <= -2.0F) {
                                            break isWinter;
                                        }
                                        TimedValue min = (TimedValue) range.min;
                                        if (min == null) {
                                            Preconditions2.throwIllegalState("Required value was null.");
                                            return null;
                                        }
                                        // A min below -5 counts only with snow falling now (when
                                        // the day is today) or forecast during the day.
                                        if (min.number < -5.0F) {
                                            float timeZone = location.requireInfo().getTimeZone();
                                            WeatherForecast timeline = models.weather.forecast;
                                            if (Clock2.daysBetween(Clock2.getTimeAtOffset(timeZone), this.gmtMillis) == 0L) {
                                                WeatherInfo2 currentData = models.weather.current.weather;
                                                if (currentData.hasData) {
                                                    Precipitation precipitation = currentData.sky.precipitation;
                                                    if (precipitation.isSnow() || precipitation.isSnowAndRain()) {
                                                        break isWinter;
                                                    }
                                                }
                                            }
                                            long dayStart = Clock2.localToUtc(this.gmtMillis, timeZone);
                                            int start = timeline.getIntervalIndex(dayStart);
                                            // The day spans local midnight to 24 h later. The
                                            // interval holding the end is left out by start < end.
                                            int end = timeline.getIntervalIndex(86400000L + dayStart);
                                            if (start != -1 && end != -1) {
                                                List forecasts = timeline.getForecastIntervals();
                                                for (; start < end; start++) {
                                                    Precipitation precipitation =
                                                            ((ForecastEntry) ((ArrayList) forecasts).get(start)).weather.sky.precipitation;
                                                    if (precipitation.isSnow() || precipitation.isSnowAndRain()) {
                                                        break isWinter;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    this.seasonIdCache = seasonId;
                                    return seasonId;
                                }
                            }
                            seasonId = "winter";
                        }
                    }
                }

                this.seasonIdCache = seasonId;
                return seasonId;
            }

            // Reached when gmtMillis holds no date. The state keys are recorded for the crash
            // report before throwing.
            delegates[0].getClass();
            CrashlyticsReporter.setCustomKey("isEnabled", (Boolean) this.enabledValue.min);
            CrashlyticsReporter.setCustomKey("isDisposed", this.disposed);
            Preconditions2.throwIllegalState("date is NaN");
            return null;
        }

        return cached;
    }

    /**
     * Uses requireInfo() where getMoonRiseSet() returns null for missing info; otherwise it is
     * cached once per day the same way.
     */
    public final TwilightTimes getSunRiseSet() {
        LocationInfo v = this.context.location.requireInfo();
        TwilightTimes cached = this.sunRiseSetCache;
        if (cached == null) {
            float k = v.getTimeZone();
            long gmt = Clock2.localToUtc(this.gmtMillis, k);
            TwilightTimes initialSun = new TwilightTimes(v.getEarthPosition(), gmt, v.getTimeZone(), "sunRiseSet");
            this.sunRiseSetCache = initialSun;
            return initialSun;
        }
        return cached;
    }

    /**
     * Computed once per update(). Forecast samples run from the first interval after now (today)
     * or local midnight (other days) up to 23.983334 h = 23:59 local. The current observation is
     * added when it was taken on this day. The result is null when there is no location info and
     * no sample.
     */
    public final ValueRange getTemperatureRange() {
        if (!this.rangeComputed) {
            this.rangeComputed = true;

            long date = this.gmtMillis;
            if (date == 0) {
                Preconditions2.throwIllegalState("date is NaN");
                return null;
            }

            ValueRange ur = null;

            WeatherModel location = this.context.location;
            LocationInfo dv = location.getInfo();
            if (dv == null) {
                DebugLog.reportErrorWith("MomentDay.findForecastTemperatureRange(), getLocation().getInfo() is null, skipped, id=", location.getId());
                this.temperatureRange = ur;
                return ur;
            }

            float k = dv.getTimeZone();
            long gmtNow = Clock2.getCurrentTime();

            long startGmt;
            WeatherForecast timeline = location.components.weather.forecast;
            Collection intervals = timeline.getForecastIntervals();
            if (Clock2.daysBetween(Clock2.getTimeAtOffset(k), date) == 0 && !intervals.isEmpty()) {
                // +1 skips the interval that now lies in. If now is outside the forecast, -1 + 1
                // gives index 0.
                int indexStart = timeline.getIntervalIndex(gmtNow) + 1;
                ArrayList useList = (ArrayList) intervals;
                if (indexStart >= useList.size()) {
                    MpLoggerKt.severe(ModifierUtils.concatBuilder("indexStart is out of bounds, indexStart=", indexStart,
                            ", forecastIntervals.size()=", useList.size(), ", gmtNow=").append(gmtNow).toString());
                    this.temperatureRange = ur;
                    return ur;
                }
                startGmt = ((ForecastEntry) useList.get(indexStart)).startTime;
            } else {
                startGmt = Clock2.localToUtc(Clock2.addHoursToDate(date, 0.0f), k);
            }

            long rangeStart = startGmt;
            long rangeEnd = Clock2.localToUtc(Clock2.addHoursToDate(date, 23.983334F), k);

            // The zone offset is turned into milliseconds at 3.6e6 per hour (offset 3 gives
            // 10,800,000). The forecast is skipped when the shifted start passes the end of the
            // day.
            if ((long) (3.6E06F * k) + rangeStart <= 86400000L + date) {
                ur = buildTemperatureRange(rangeStart, rangeEnd);
                if (ur != null) {
                    ur.setOffset(k);
                }
            }

            CurrentWeatherRepository current = location.components.weather.current;
            WeatherInfo2 weatherIconData = current.weather;

            if (weatherIconData.hasData) {
                long currentWeatherGmt = weatherIconData.updateTime.duration;
                if (Clock2.isNullTime(currentWeatherGmt)) {
                    Preconditions2.throwIllegalState("currentWeatherGmt is NaN");
                    return null;
                }

                // The observation time is shifted to local time before checking that it falls on
                // this day.
                long localTime = Clock2.applyTimeOffset(currentWeatherGmt, k);
                if (Clock2.daysBetween(localTime, date) == 0) {
                    float temperature = current.weather.temperature.value;

                    if (ur != null) {
                        ur.add(localTime, temperature);
                    } else {
                        TimedValue entry = new TimedValue(localTime, temperature);

                        // Without a forecast range, the single observation becomes both min and
                        // max.
                        ur = new ValueRange(22, entry, entry);
                    }
                }
            }

            this.temperatureRange = ur;
        }

        return this.temperatureRange;
    }

    /**
     * Acts only after an update(). It invalidates the holder's moment and flags a day change so
     * the next update() recomputes.
     */
    public final void reset() {
        if (!this.updated) {
            return;
        }

        this.updated = false;
        LandscapeInfoHolder holder = this.context;
        TimeState time = holder.moment;
        time.invalidate();
        holder.getChangeFlags().day = true;
    }

    /**
     * Computed once per update() from the sun/moon calculator at the UTC instant of the local
     * day's start. Without location info the last visible value, initially false, is returned.
     */
    public final boolean isVisible() {
        if (Double.isNaN(this.visibilityValue)) {
            WeatherModel location = this.context.location;
            LocationInfo dv = location.getInfo();
            if (dv != null) {
                long gmt = Clock2.localToUtc(Clock2.getStartOfDay(this.gmtMillis), dv.getTimeZone());

                SunPositionCalculator calculator = location.getSunMoonStateComputer();
                calculator.setTime(gmt);

                ValuePair2 result = calculator.compute(dv.getEarthPosition());

                this.visibilityValue = result.length;
                this.visible = result.closed;
            }
        }
        return this.visible;
    }

    /**
     * Asks LocationInfo.isDateInSeason about event type i for this day. It throws when the
     * location has no info.
     */
    public final boolean isWeatherType(int i) {
        LocationInfo dv = this.context.location.getInfo();
        // Before the day has its date (the location was just selected) it is no such day, as in hasValidTime.
        if (dv != null && Clock2.isNullTime(this.gmtMillis)) {
            return false;
        }
        if (dv != null) {
            return dv.isDateInSeason(i, this.gmtMillis);
        }

        Checks.throwIllegalState("Required value was null.");
        return false;
    }

    // Whether the day is the national holiday of the location's country (LocationInfo.isDateInSeason
    // event 5, whose date it names "holiday": July 1 in Canada, July 4 in the USA, June 12 in Russia).
    public final boolean isHoliday() {
        return isWeatherType(5);
    }

    // Whether the day is a weekend day at the location (LocationInfo.isWinterSeason tests the
    // location's weekend days).
    public final boolean isWeekend() {
        LocationInfo dv = this.context.location.getInfo();
        if (dv != null) {
            return dv.isWinterSeason(this.gmtMillis);
        }

        Checks.throwIllegalState("Required value was null.");
        return false;
    }

    /**
     * False until a date is set; after that the location's isInRange decides for the date.
     */
    public final boolean hasValidTime() {
        if (Clock2.isNullTime(this.gmtMillis)) {
            return false;
        }
        return this.context.location.requireInfo().isInRange(this.gmtMillis);
    }

    /**
     * The getters called here compute and cache values as a side effect. Each line of the sun and
     * moon text is indented by four spaces.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("temperature range  ");
        builder.append(getTemperatureRange());
        builder.append("\nseasonId=");
        builder.append(getSeasonId());
        builder.append("\nSun...\n");
        String sunInfo = getSunRiseSet().toString();
        Pattern compile = Pattern.compile("\\n");
        compile.getClass();
        Matcher matcher = compile.matcher(sunInfo);
        builder.append(("    ".concat(matcher.replaceAll("\n    "))));
        if (getMoonRiseSet() != null) {
            builder.append("\nMoon...\n");
            String moonInfo = String.valueOf(getMoonRiseSet());
            Pattern compile2 = Pattern.compile("\\n");
            compile2.getClass();
            Matcher matcher2 = compile2.matcher(moonInfo);
            builder.append(("    ".concat(matcher2.replaceAll("\n    "))));
        }
        return builder.toString();
    }

    // The model's validate() brings this part up to date.
    public final void validate() {
        this.update();
    }
}
