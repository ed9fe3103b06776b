/*
 * Holds one location's forecast as a list of time intervals and answers which interval, and which
 * temperature, covers a given time. setJson parses JSON into a record, applyLoadResult copies its
 * intervals and ranges and schedules expiry, and buildHourGrid then builds a per-hour map of
 * interval indexes that getIntervalIndex reads. Expiry state lives in expired and updateTimer, and
 * a change event goes out on each reparse and each expiry flip. Almost every method first calls
 * threadChecker.checkThread, so callers must stay on the location's thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * Controller that manages forecast weather for a single location.
 */
public final class WeatherForecast {
	public final WeatherModel location;

	public final Fetcher sharedSettings;

	public final ThreadBoundObject threadChecker;

	public boolean active;

	/**
	 * Dispatched when the forecast or its expired state changes.
	 */
	public final Signal changeEvents;

	public final Signal updateEvents;

	public boolean expired;

	/**
	 * Offset stamped onto each request createRequest builds.
	 */
	public long timeOffset;

	public kotlinx.serialization.json.JsonObject rawJson;

	/**
	 * Ordered forecast entries; buildHourGrid and getIntervalIndex store positions in this list.
	 */
	public ArrayList forecastIntervals;

	public String provider;

	/**
	 * Hour grid: element h holds the index of the interval covering the h-th hour from the first
	 * grid interval; null until buildHourGrid runs.
	 */
	public ArrayList hourIndexes;

	/**
	 * End time of the last applied record, preferred by getDayCount over fullRange.endTime when
	 * nonzero.
	 */
	public long startTime;

	public boolean loading;

	public MultiModeLoadTask refreshTimer;

	/**
	 * Expiry time of the loaded forecast.
	 */
	public long lastModified;

	public String sourceName;

	public String cacheKey;

	/**
	 * Update instant of the forecast data in milliseconds, or 0 when the record had none; drives
	 * expiry in applyLoadResult.
	 */
	public long lastUpdateTime;

	/**
	 * Last load error, if any.
	 */
	public RsError error;

	/**
	 * Time range of the hourly forecast.
	 */
	public TimeRange forecastRange;

	/**
	 * Time range of the 15-minute nowcast.
	 */
	public TimeRange nowcastRange;

	public TimeRange fullRange;

	public final ErrorableFloatValue interpolator;

	public HourMinuteFormat weatherStats;

	public final RsTimer updateTimer;

	/**
	 * Index of the last interval skipped by buildHourGrid; -1 means the grid starts at interval 0.
	 */
	public int forecastIndex;

	public final ModelEventHandler onTimerTick;

	public final ModelEventHandler onRefresh;

	public final ModelEventHandler onExpire;

	public final ModelEventHandler onUpdate;

	/**
	 * Creates WeatherForecast.
	 */
	public WeatherForecast(WeatherModel location) {
		this.location = location;
		this.changeEvents = new Signal(false);
		this.updateEvents = new Signal(false);
		this.forecastIntervals = new ArrayList();
		// Ties every thread check here to the location's thread controller; getSettings in this
		// constructor checks it, so construction must happen on that thread.
		this.threadChecker = (ThreadBoundObject) location.threadController;
		this.sharedSettings = new Fetcher(location);
		this.updateTimer = new RsTimer(1000L, 1);
		this.interpolator = new ErrorableFloatValue(1);
		this.onTimerTick = new ModelEventHandler(this, 3);
		this.onRefresh = new ModelEventHandler(this, 2);
		this.onExpire = new ModelEventHandler(this, 1);
		this.onUpdate = new ModelEventHandler(this, 0);
		this.weatherStats = new HourMinuteFormat(2);
		getSettings().label = StringConcat.concat2("forecast/", location.defaultName);
		// Ticks of the one-shot update timer reach onTimerTick, which fires after the expiry delay
		// applyLoadResult sets.
		this.updateTimer.tickSignal.addListener(this.onTimerTick);
		EngineLocator.main().post(new SubscriptionToggle(this, 0));
	}

	/**
	 * Rebuilds the hour-to-interval index grid.
	 */
	public final void buildHourGrid() {
		threadChecker.checkThread();

		int size = forecastIntervals.size();
		// With forecastIndex -1 the grid starts at interval 0; an empty list, or a start past the
		// end, leaves the old grid untouched.
		int i = forecastIndex != -1 ? forecastIndex + 1 : 0;
		if (forecastIntervals.isEmpty() || i >= forecastIntervals.size()) return;

		hourIndexes = new ArrayList();
		long startHour = Clock2.truncateToHour(((ForecastEntry) forecastIntervals.get(i)).startTime);

		// Over 500 intervals is treated as bad data: the grid stays an empty list and no interval
		// is mapped.
		if (size > 500 || size < 0) {
			Checks.throwIllegalState(StringConcat.appendInt(size, "forecastPointCount is too big, value="));
			return;
		}

		for (int k = i; k < size; k++) {
			ForecastEntry interval = (ForecastEntry) forecastIntervals.get(k);
			long start = interval.startTime;
			long end = interval.endTime;

			// An interval ending before it starts aborts the build, leaving the grid filled only
			// up to the previous interval.
			if (start > end) {
				CrashlyticsReporter.setCustomKey("from", Clock2.formatDateTimeOrDefault(start));
				Diagnostics.warnWithLabel("to", Clock2.formatDateTimeOrDefault(end), "forecast interval, from > to");
				return;
			}

			long startOfHour = Clock2.truncateToHour(start);
			long nhours = Clock2.truncateToHour(end) - startOfHour;
			long listIndex = startOfHour - startHour;
			// A gap or overlap between intervals is only reported; filling continues, so later
			// grid positions may point at the wrong interval.
			if (listIndex != hourIndexes.size()) {
				CrashlyticsReporter.setCustomKey("expectedHourIndex", listIndex);
				CrashlyticsReporter.setCustomKey("grid.length", hourIndexes.size());
				Diagnostics.warn("ForecastWeather.buildHourGrid(), index mismatched");
			}

			// Oversized spans throw when asserts are on; otherwise they are logged and the
			// interval adds nothing to the grid.
			if (nhours > 100) {
				CrashlyticsReporter.setCustomKey("nhours", nhours);
				CrashlyticsReporter.setCustomKey("from", Clock2.formatDateTime(start));
				CrashlyticsReporter.setCustomKey("to", Clock2.formatDateTime(end));
				CrashlyticsReporter.setCustomKey("location", location.getHomeName());
				LocationInfo info = location.getCurrentLandscape();
				CrashlyticsReporter.setCustomKey("name", info != null ? info.getName() : null);
				IllegalStateException ex = new IllegalStateException("nhours is too big");
				if (ClockFlags.assertsEnabled) {
					throw ex;
				}
				CrashlyticsReporter.logException(ex);
			} else {
				threadChecker.checkThread();
				// Interval k is appended once per covered hour, so an interval spanning three
				// hours fills three grid cells with k.
				for (long n = 0L; n < nhours; n++) {
					hourIndexes.add(Long.valueOf((long) k));
				}
			}
		}
	}

	/**
	 * Creates a weather request for the current location.
	 */
	public final WeatherRequest createRequest() {
		EngineLocator.main().checkThread();
		WeatherModel weatherModel = location;
		// Both a missing home id and a null fetched id end in a null request, for which
		// createLoadTasks gives an empty task.
		if (weatherModel.getHomeNameValue() == null) {
			DebugLog.report("location.mainId is null");
			return null;
		}

		String locationId = weatherModel.getHomeNameValue();
		EngineLocator.main().checkThread();
		if (locationId == null) {
			DebugLog.report("locationId is null");
			return null;
		}

		String debugRequestId = WeatherRequestCache.debugRequestId;
		WeatherRequest weatherRequest = WeatherRequestCache.createRequest(locationId, "forecast", this.cacheKey);
		// Fresh request from the shared cache, carrying the cache key, the time offset and the
		// location's start name.
		weatherRequest.timestamp = this.timeOffset;
		weatherRequest.clientItem = weatherModel.startName;
		return weatherRequest;
	}

	public final long getDayStart() {
		ThreadBoundObject threadController = threadChecker;
		threadController.checkThread();
		LocationInfo info = location.getCurrentLandscape();
		if (info == null) {
			Checks.fail("location.info is null");
			return 0L;
		}

		float timezoneOffset = info.getTimeZone();
		long locationTime = Clock2.getTimeAtOffset(timezoneOffset);

		threadController.checkThread();
		// Without a loaded forecast, or with debug logging on, the local clock is the answer.
		if (fullRange == null) {
			return locationTime;
		}

		if (ClockFlags.debugLogged) {
			return locationTime;
		}

		long forecastStartTime = Clock2.applyTimeOffset(fullRange.startTime, timezoneOffset);
		long difference = Clock2.daysBetween(forecastStartTime, locationTime);
		// When daysBetween reports more than 5 days, the local clock is distrusted and the
		// forecast's own local start is used instead.
		if (difference <= 5) {
			return locationTime;
		}

		Diagnostics.warn("Date is setWrong on computer probably");
		return forecastStartTime;
	}

	public final int getDayCount() {
		ThreadBoundObject threadController = threadChecker;
		ThreadBoundObject session = threadController;
		session.checkThread();
		threadController.checkThread();

		if (fullRange == null) {
			return 0;
		}

		session.checkThread();

		// End of the forecast: the record's end time when set, else the full range's end.
		long forecastStartTime = startTime != 0L ? startTime : fullRange.endTime;
		LocationInfo info = location.getCurrentLandscape();
		if (info == null) {
			DebugLog.report("location.info is null");
			return 0;
		}

		float timezoneOffset = info.getTimeZone();
		long finishTime = Clock2.applyTimeOffset(forecastStartTime, timezoneOffset);
		long startTime = getDayStart();
		// A forecast ending at or before the 15th hour local time does not count its last day: one
		// day (86400000 ms) is taken off.
		if (Clock2.getHour(finishTime) <= 15) {
			finishTime = finishTime - 86400000L;
		}

		long daysBetween = Clock2.daysBetween(finishTime, startTime);
		// Inclusive count: if daysBetween gives 2, there are 3 days; counts above 30 are clamped
		// to 30.
		int dayCount = (int) daysBetween + 1;
		if (dayCount > 30) {
			MpLoggerKt.p("finishTime=" + Clock2.formatDateTimeOrDefault(finishTime));
			MpLoggerKt.p(".");
			MpLoggerKt.severe("Unexpected day count, n=" + dayCount);
			dayCount = 30;
		}

		// More than 15 days with parsed JSON present is treated as stale data and gives 0; zero or
		// negative counts also give 0.
		if (dayCount <= 15 || rawJson == null) {
			if (dayCount <= 0) return 0;
			return dayCount;
		}

		MpLoggerKt.severe("Unexpected day count because weather was not updated");
		return 0;
	}

	/**
	 * Returns a forecast entry containing specified time.
	 */
	public final ForecastEntry getIntervalAt(long time) {
		threadChecker.checkThread();

		int index = getIntervalIndex(time);
		if (index == -1) return null;

		// Guards against a grid or nowcast index pointing past the current interval list.
		if (index > forecastIntervals.size() - 1) return null;

		ForecastEntry entry = (ForecastEntry) forecastIntervals.get(index);
		return entry;
	}

	public final ArrayList getIntervalsBetween(long start, long end) {
		threadChecker.checkThread();

		List list = getForecastIntervals();
		ArrayList result = new ArrayList();
		for (Object obj : (Iterable) list) {
			ForecastEntry interval = (ForecastEntry) obj;
			// Keeps only intervals overlapping the open span; one ending exactly at start, or
			// beginning exactly at end, is left out.
			if (interval.endTime <= start || interval.startTime >= end) continue;

			result.add(obj);
		}

		return result;
	}

	public final int getIntervalIndex(long time) {
		threadChecker.checkThread();

		// A time of 0 means no time and never maps to an interval.
		if (time == 0L) return -1;

		int index = -1;
		TimeRange nowcastRange = this.nowcastRange;

		if (nowcastRange != null) {
			long nowcastingGmtStart = nowcastRange.startTime;
			if (time >= nowcastingGmtStart && time < nowcastRange.endTime) {
				// Nowcast slots are 15 minutes (900000 ms) each; 40 minutes after the nowcast
				// start gives slot 2.
				index = (int) ((time - nowcastingGmtStart) / 900000L);
			}

			// An out-of-range nowcast slot is reported and the lookup falls back to the hour grid
			// below.
			if (index > forecastIntervals.size() - 1) {
				CrashlyticsReporter.setCustomKey("gmt", Clock2.formatDateTime(time));
				CrashlyticsReporter.setCustomKey("result", index);
				CrashlyticsReporter.setCustomKey("forecastIntervals.size()", forecastIntervals.size());
				CrashlyticsReporter.setCustomKey("forecastIntervals[0]", ((ForecastEntry) forecastIntervals.get(0)).toString());
				CrashlyticsReporter.setCustomKey("forecastIntervals[size - 1]", ((ForecastEntry) forecastIntervals.get(forecastIntervals.size() - 1)).toString());
				Diagnostics.warnWithLabel("nowcastingGmtRange",
						this.nowcastRange != null ? String.valueOf(this.nowcastRange) : null,
						"Nowcasting index out of range");
			} else if (index != -1) {
				return index;
			}
		}

		TimeRange forecastRange = this.forecastRange;
		if (forecastRange != null && hourIndexes != null) {
			// Hours counted from the forecast start rounded down to the hour: start 10:20 and time
			// 12:05 give offset 2.08, floored to 2.
			double floor = Math.floor((time - forecastRange.startTime / 3600000L * 3600000L) / 1000.0F / 60.0F / 60.0);
			int hourIndex = (int) floor;
			if (hourIndex < 0 || hourIndex > hourIndexes.size() - 1) return -1;

			int result = (int) ((Number) hourIndexes.get(hourIndex)).longValue();
			return result;
		}

		return -1;
	}

	public final float getTemperatureAt(long time) {
		threadChecker.checkThread();

		ForecastEntry interval = getIntervalAt(time);
		// NaN marks a time outside every interval.
		if (interval == null) return Float.NaN;

		float temperature = interval.weather.temperature.value;
		ErrorableFloatValue interpolator = this.interpolator;
		// The interpolator is shared state, overwritten by each call; its value is read right
		// after.
		interpolator.setValue(temperature);

		ForecastEntry next = interval.next;
		if (next != null) {
			long start = interval.startTime;
			// Fraction of the interval elapsed: 15 minutes into a one-hour interval gives t =
			// 0.25, used to blend toward the next interval's temperature.
			float t = ((float) (time - start)) / ((float) (interval.endTime - start));
			interpolator.interpolateFrom(next.weather.temperature, t);
		}

		return interpolator.value;
	}

	public final Fetcher getSettings() {
		threadChecker.checkThread();
		return sharedSettings;
	}

	public final List getForecastIntervals() {
		threadChecker.checkThread();
		return forecastIntervals;
	}

	public final String getProvider() {
		threadChecker.checkThread();
		return provider;
	}

	public final boolean hasForecast() {
		threadChecker.checkThread();
		return !getForecastIntervals().isEmpty();
	}

	public final void restartTimer() {
		EngineLocator.main().checkThread();
		MultiModeLoadTask timer = new MultiModeLoadTask(this);
		timer.setOnFinishCallbackFun(new CallbackDispatcher5(this, 15));
		Task4 task = this.refreshTimer;
		// The previous refresh task is cancelled before the new one is stored, so one refresh runs
		// at a time.
		if (task != null) {
			task.cancel();
		}
		this.refreshTimer = timer;
		timer.start();
	}

	/**
	 * Creates loading tasks.
	 */
	public final CompositeTask createLoadTasks(long expiry, boolean forceUpdate, boolean ignoreServerCache) {
		EngineLocator.main().checkThread();
		WeatherRequest request = createRequest();
		if (request == null) {
			// Without a request an empty composite task is returned, which loads nothing.
			return new CompositeTask();
		}
		request.expiry = expiry;
		request.ignoreServerCache = ignoreServerCache;
		request.forceUpdate = forceUpdate;

		String debugRequestId = WeatherRequestCache.debugRequestId;
		String locationId = request.locationId;
		String units = request.units;
		WeatherLocationLoader mainLoadWatcher = location.sunMoonHandler;

		// An existing cached load for this location, kind and units is reused; only when none
		// exists is a new task built, marked to retry if the location's loader is dirty.
		WeatherLoadTask loadTask = WeatherRequestCache.findCachedRequest(locationId, "forecast", units, mainLoadWatcher.dirty);
		if (loadTask == null) {
			loadTask = new WeatherLoadTask(request);
			loadTask.retryPending = mainLoadWatcher.dirty;
		}

		CompositeTask task = new CompositeTask();
		task.add(loadTask);
		return task;
	}

	public final void loadForecast() {
		EngineLocator.main().checkThread();

		restartTimer();
		WeatherRequest request = createRequest();
		// The request may be null here; the deferred action receives it as is and runs on the
		// location's thread.
		DeferredAction2 action = new DeferredAction2(this, request, 0);
		threadChecker.post(action);
	}

	public final void applyLoadResult(WeatherCacheEntry entry) {
		ThreadBoundObject threadController = threadChecker;
		threadController.checkThread();

		// A load error is kept even when no new forecast follows; a missing error does not clear
		// an earlier one.
		if (entry.error != null) {
			error = entry.error;
		}
		ForecastRecord record = (ForecastRecord) entry;
		// A record holds a forecast when its intervals parsed with a full range (ForecastRecord sets stale).
		if (!record.stale) return;

		provider = record.sourceName;
		weatherStats = record.link;
		lastModified = entry.getExpiresAt();
		forecastIntervals = record.intervals;

		// An empty interval list ends here with provider and expiry already updated but ranges
		// unchanged.
		if (getForecastIntervals().isEmpty()) {
			MpLoggerKt.severe("forecastIntervals are empty, skipped");
			return;
		}
		startTime = record.endTime;

		ForecastEntry first = (ForecastEntry) forecastIntervals.get(0);
		List intervals = getForecastIntervals();
		int lastIndex = forecastIntervals.size() - 1;
		ForecastEntry last = (ForecastEntry) intervals.get(lastIndex);
		// A zero start or end means an unusable forecast, so no ranges are set.
		if (first.startTime == 0L || last.endTime == 0L) {
			Diagnostics.warn("ForecastWeather.updateWeather(), start or end time is missing");
			return;
		}

		forecastRange = new TimeRange(first.startTime, last.endTime);
		fullRange = new TimeRange(first.startTime, last.endTime);
		DurationValue value = record.updateTime;
		lastUpdateTime = value != null ? value.duration : 0;

		threadController.checkThread();
		// Fresh data first clears expiry and stops any running expiry timer before a new delay is
		// worked out.
		setExpired(false);
		RsTimer timer = updateTimer;
		timer.stop();

		threadController.checkThread();
		if (lastUpdateTime == 0) return;

		long now = Clock2.getCurrentTime();
		threadController.checkThread();
		// Age in seconds since the data's update; a negative age, an update time in the future,
		// schedules nothing.
		long ageSeconds = (long) ((now - lastUpdateTime) / 1000.0F);

		if (ageSeconds >= 0) {
			// Data lives 50400 s, 14 hours; data 10 hours old leaves 14400000 ms, and the timer
			// fires once 1 s after that.
			long maxAge = 50400L;
			long remaining = (maxAge - ageSeconds) * 1000L;
			if (remaining < 0) {
				setExpired(true);
			} else {
				timer.setDelay(remaining + 1000L);
				timer.repeatCount = 1;
				timer.start();
			}
		}
	}

	public final void setActive(boolean value) {
		// Repeated values do nothing; a change is posted to the main engine together with the
		// settings.
		if (active == value) return;
		active = value;
		threadChecker.checkThread();

		Fetcher settings = getSettings();
		EngineLocator.main().post(new StateUpdateAction2(
				settings, value, 10));
	}

	public final void setJson(kotlinx.serialization.json.JsonObject value) {
		if (EqualityUtils.equalsNullSafe(rawJson, value)) return;
		rawJson = value;
		WeatherModel vol = location;
		// The location is marked changed even when the JSON is null; a null value then leaves the
		// old forecast in place.
		vol.getOrCreatePendingChange().dirty = true;
		if (value != null) {
			fullRange = null;
			nowcastRange = null;
			forecastRange = null;
			hourIndexes = null;
			error = null;
			startTime = 0;
			forecastIntervals = new ArrayList();
			// Everything derived from the previous JSON is dropped first; applyLoadResult sets no
			// nowcastRange, so afterwards lookups use the hour grid only.
			forecastIndex = -1;
			String locationId = vol.requireCurrentLandscape().getId();

			ForecastRecord record = new ForecastRecord(locationId, "forecast", "yrno");
			record.updateFromJson(value, value);
			applyLoadResult(record);
			// The grid needs the intervals and ranges applyLoadResult just set, so it must be
			// built after it.
			buildHourGrid();
			String localPropertyName = EventWrapper.CHANGE;
			Object payload = new Object();
			Event event = new Event(localPropertyName);
			event.data = payload;
			changeEvents.dispatch(event);
		}
	}

	/**
	 * Clears the loaded forecast before a reload (ModelEventHandler kind 0, on a home change): the same
	 * fields setJson clears before it reparses.
	 */
	public final void resetState() {
		fullRange = null;
		nowcastRange = null;
		forecastRange = null;
		hourIndexes = null;
		error = null;
		startTime = 0;
		forecastIntervals = new ArrayList();
		forecastIndex = -1;
	}

	public final void setTimeOffset(long value) {
		if (timeOffset == value) return;
		timeOffset = value;
		// Without a home id no request can be built, so the stored offset only takes effect on a
		// later request.
		if (location.getHomeNameValue() == null) return;
		WeatherRequest request = createRequest();
		Fetcher settings = getSettings();
		settings.updateRequest(request);
	}

	public final void setExpired(boolean value) {
		threadChecker.checkThread();
		// Listeners hear only real changes of the expired flag.
		if (expired == value) return;
		expired = value;

		String stateChangePropertyName = EventWrapper.CHANGE;
		Object stateChangePayload = new Object();

		Event stateChangeEvent = new Event(stateChangePropertyName);
		stateChangeEvent.data = stateChangePayload;
		changeEvents.dispatch(stateChangeEvent);
	}

	@Override
	public final String toString() {
		String providerName = getProvider();
		threadChecker.checkThread();
		// Debug dump: provider and expiry, then each interval's index and debug text.
		String str = "provider=" + providerName + "\n" + "expired=" + expired + "\n";
		StringBuilder sb = new StringBuilder();
		sb.append(str);
		List intervals = getForecastIntervals();
		int count = intervals.size();

		for (int i = 0; i < count; i++) {
			Object forecastInterval = intervals.get(i);
			ForecastEntry interval = (ForecastEntry) forecastInterval;
			sb.append(i).append("  ").append(interval.toDebugString()).append("\n\n");
		}

		return sb.toString();
	}
}
