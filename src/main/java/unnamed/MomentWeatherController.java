/*
 * Builds the weather shown for a LiveMomentModel into state, taking it from current observations,
 * a forecast interval or a nowcast entry. It then lays the nextState overlay and any user weather
 * on top. invalidate, which must run on the weather model's thread, clears isDone and flags a
 * weather change. update then rebuilds the weather once and sets isDone, so repeated validate or
 * applyUpdate calls do nothing until the next invalidate. setListening attaches the model and
 * moment listeners that drive these invalidations, and setNextState swaps the overlay.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.RsError;

public final class MomentWeatherController {
    public final WeatherInfo2 state;
    /**
     * Attached to the updater of whichever WeatherInfo2 is currently nextState, and moved by
     * setNextState when the overlay changes.
     */
    public final EventDispatcher stateListener = new EventDispatcher(this, 4);
    public boolean isDisposed;
    public final MomentListener errorListener;
    public boolean isDone;
    public boolean isListening;
    public final LiveMomentModel owner;
    /**
     * An optional overlay. After the source is picked, each of its fields that is set replaces the
     * matching field of state. When it is null, no overlay is applied.
     */
    public WeatherInfo2 nextState;
    /**
     * Its observers.sky holds the user-chosen weather. applyUserWeather copies it in only while
     * this checker is not expired.
     */
    public final FreshnessChecker pendingUpdates = new FreshnessChecker();
    public final MomentListener hourlyListener;
    public final MomentListener nowcastListener;
    /**
     * Created lazily and reused. When user weather is enabled, it receives a copy of state taken
     * just before the user fields are applied.
     */
    public WeatherInfo2 pendingState;
    public final MultiActionFunction stateObserver;
    public int updateIndex = -1;

    public MomentWeatherController(LiveMomentModel liveMomentModel, WeatherInfo2 weatherInfo2) {
        this.owner = liveMomentModel;
        this.state = weatherInfo2;
        this.nowcastListener = new MomentListener(this, 2);
        this.stateObserver = new MultiActionFunction(this, 8);
        this.hourlyListener = new MomentListener(this, 1);
        this.errorListener = new MomentListener(this, 0);
    }

    // Blends the weather toward the target by the given fraction; visibility and clouds switch
    // only during the last 40 minutes of the span.
    public static void interpolate(float f, WeatherInfo2 weatherInfo2, WeatherInfo2 weatherInfo22, long j) {
        weatherInfo2.temperature.interpolateFrom(weatherInfo22.temperature, f);
        WindState windState = weatherInfo2.wind;
        WindState windState2 = weatherInfo22.wind;
        windState.speed.interpolateFrom(windState2.speed, f);
        windState.direction.interpolateFrom(windState2.direction, f);
        windState.gusts.interpolateFrom(windState2.gusts, f);
        weatherInfo2.pressure.interpolateFrom(weatherInfo22.pressure, f);
        weatherInfo2.humidity.interpolateFrom(weatherInfo22.humidity, f);
        WeatherConditions weatherConditions = weatherInfo2.sky;
        float skyMultiplier = weatherInfo2.getSkyMultiplier();
        // Cloud coverage is blended linearly from the two sky multipliers, for example 0.2 toward
        // 0.6 at f 0.5 gives 0.4.
        weatherConditions.cloudCoverage = ((weatherInfo22.getSkyMultiplier() - skyMultiplier) * f) + skyMultiplier;
        float f2 = j;
        // f times j is truncated to whole minutes first. For j 60 and f 0.5: (30 - 20) / 40 =
        // 0.25. For f 0.2: (12 - 20) / 40 is negative, so visibility and clouds are left alone.
        // When j is under 40, f4 is already positive at f 0.
        float f4 = (((long) (f * f2)) - (f2 - 40.0f)) / 40.0f;
        if (f4 > 1.0f) {
            f4 = 1.0f;
        }
        if (f4 >= 0.0f) {
            WeatherSkyController weatherSkyController = weatherInfo2.visibility;
            LimitValue limitValue = weatherInfo22.visibility;
            LimitValue limitValue2 = weatherSkyController.nextWeather;
            float f5 = weatherSkyController.value;
            float f6 = limitValue.value;
            boolean z2 = weatherSkyController.unlimited;
            // If both sides are unlimited, the result stays unlimited. Otherwise an unlimited side
            // counts as 50000, so unlimited toward 10000 at f4 0.25 gives 50000 - 40000 * 0.25 =
            // 40000.
            if (z2 && limitValue.unlimited) {
                limitValue2.setUnlimited(true);
            } else {
                if (z2) {
                    f5 = 50000.0f;
                }
                limitValue2.setValue(((limitValue.unlimited ? 50000.0f : f6) - f5) * f4 + f5);
                weatherSkyController.updateColorTemperature();
            }
            SerializableParams serializableParams = weatherInfo2.sky.clouds;
            SerializableParams serializableParams2 = weatherInfo22.sky.clouds;
            // Only a change of cloud type uses the switch fraction. The target's clouds go into
            // secondaryClouds, and f4 is set as the intensity.
            if (!AppUtilsKt.equalsNullSafe((String) serializableParams.value, (String) serializableParams2.value)) {
                weatherInfo2.setIntensity(f4);
                weatherInfo2.sky.secondaryClouds.copyFrom(serializableParams2);
            }
        }
    }

    public final void update() {
        // Once a rebuild has finished, calls do nothing until invalidate clears the flag.
        if (this.isDone) {
            return;
        }
        LiveMomentModel liveMomentModel = this.owner;
        WeatherModel weatherModel = liveMomentModel.weatherModel;
        TimeState timeState = liveMomentModel.moment;
        String providerId = weatherModel.weather.current.provider;
        // The nowcast flag is true only for a live moment whose current provider is
        // "foreca-nowcasting". It is posted to the engine's main thread rather than applied here.
        boolean z2 = timeState.live && "foreca-nowcasting".equals(providerId);
        int i = Moment.ZERO;
        EngineLocator.main().post(new SelectionToggleAction(this, z2));
        WeatherInfo2 weatherInfo2 = this.state;
        ErrorSnapshot updateSnapshot = weatherInfo2.fetchState;
        ForecastEntry forecastEntry2 = null;
        // The fetch info is cleared first. Only the paths that go through setCurrentUpdate fill it
        // again.
        updateSnapshot.message = null;
        updateSnapshot.active = false;
        updateSnapshot.timestamp = 0L;
        updateSnapshot.error = null;
        selection:
        {
            if (timeState.live) {
                selectCurrentWeather();
            } else {
                WeatherLocationLoader locationWeather = weatherModel.weather;
                long jJ = timeState.getTime();
                long jB = Clock2.getCurrentTime();
                // Hours from now to the moment's time. A moment 90 minutes ahead gives 1.5, and
                // one 2 hours back gives -2.
                float f3 = (jJ - jB) / 1000.0f / 60.0f / 60.0f;
                // A past moment within half an hour shows current weather. An older one has
                // nothing to show, so state is reset.
                if (f3 <= 0.0f) {
                    if (Math.abs(f3) < 0.5f) {
                        useCurrentWeather();
                    } else {
                        weatherInfo2.reset();
                    }
                } else {
                    WeatherForecast weatherForecast = locationWeather.forecast;
                    ForecastEntry forecastEntryE = weatherForecast.getIntervalAt(jJ);
                    // For a moment less than half an hour ahead with no forecast interval, current
                    // weather is shown unchanged.
                    if (Math.abs(f3) < 0.5f) {
                        if (forecastEntryE == null) {
                            selectCurrentWeather();
                        } else {
                            boolean zEquals2 = "foreca".equals(weatherForecast.provider);
                            float f1 = jB;
                            long j2 = (long) (0.0f + f1);
                            long j3 = (long) (f1 + 1800000.0f);
                            if (zEquals2) {
                                if (f3 > 0.5d) {
                                    useForecast(jJ, forecastEntryE);
                                    break selection;
                                }
                            } else {
                                if (f3 < 0.0f) {
                                    selectCurrentWeather();
                                    break selection;
                                }
                                jB = j2;
                            }
                            // The span runs from now to about half an hour later, so j5 is 30
                            // minutes and f4 is the moment's share of it. At 15 minutes ahead, f4
                            // is about 0.5, and interpolate's switch factor is (15 + 10) / 40 =
                            // 0.625.
                            long j4 = j3 - jB;
                            long j5 = (long) (j4 / 60000.0);
                            float f4 = (float) (jJ - jB) / j4;
                            selectCurrentWeather();
                            interpolate(f4, weatherInfo2, forecastEntryE.weather, j5);
                        }
                    } else {
                        // For half an hour or more ahead, a time before the first interval still
                        // falls back to current weather. A missing forecast, or a gap between
                        // intervals, resets state.
                        if (!weatherForecast.getForecastIntervals().isEmpty()) {
                            forecastEntry2 = (ForecastEntry) ((ArrayList) weatherForecast.getForecastIntervals()).get(0);
                        }
                        if (forecastEntryE == null && forecastEntry2 != null && jJ < forecastEntry2.startTime) {
                            selectCurrentWeather();
                        } else if (!weatherForecast.hasForecast()) {
                            weatherInfo2.reset();
                        } else if (forecastEntryE == null) {
                            weatherInfo2.reset();
                        } else {
                            useForecast(jJ, forecastEntryE);
                        }
                    }
                }
            }
        }
        // The overlay is applied after the source is picked, so each set overlay field wins over
        // the chosen weather.
        WeatherInfo2 weatherInfo22 = this.nextState;
        if (weatherInfo22 != null) {
            if (weatherInfo22.hasData) {
                weatherInfo2.hasData = true;
            }
            if (weatherInfo22.temperature.isSet()) {
                weatherInfo2.temperature.copyFrom(weatherInfo22.temperature);
            }
            SerializableParams serializableParams = weatherInfo22.sky.clouds;
            if (((String) serializableParams.value) != null) {
                weatherInfo2.sky.clouds.copyFrom(serializableParams);
            }
            if (weatherInfo22.sky.precipitation.isSet()) {
                weatherInfo2.sky.precipitation.copyFrom(weatherInfo22.sky.precipitation);
                weatherInfo2.visibility.updateColorTemperature();
            }
            if (weatherInfo22.sky.thunderstorm.isSet()) {
                ThunderstormParams thunderstormState = weatherInfo2.sky.thunderstorm;
                ThunderstormParams thunderstormState2 = weatherInfo22.sky.thunderstorm;
                thunderstormState.copyFrom(thunderstormState2);
                thunderstormState.overcast = thunderstormState2.overcast;
                thunderstormState.level = thunderstormState2.level;
                // An overlay thunderstorm also rewrites the description, and forces overcast
                // clouds when its overcast flag is set.
                weatherInfo2.sky.description.setValue("Thunderstorm");
                if (weatherInfo22.sky.thunderstorm.overcast) {
                    weatherInfo2.sky.clouds.setValue("overcast");
                }
            }
            if (weatherInfo22.wind.speed.isSet()) {
                weatherInfo2.wind.speed.copyFrom(weatherInfo22.wind.speed);
                weatherInfo2.wind.speed.special = weatherInfo22.wind.speed.special;
                weatherInfo2.wind.direction.copyFrom(weatherInfo22.wind.direction);
            }
            if (weatherInfo22.wind.gusts.isSet()) {
                weatherInfo2.wind.gusts.copyFrom(weatherInfo22.wind.gusts);
                weatherInfo2.wind.gusts.special = weatherInfo22.wind.gusts.special;
            }
            if (weatherInfo22.visibility.isSet()) {
                WeatherSkyController weatherSkyController = weatherInfo2.visibility;
                WeatherSkyController weatherSkyController2 = weatherInfo22.visibility;
                weatherSkyController.copyFrom(weatherSkyController2);
                weatherSkyController.nextWeather.copyFrom(weatherSkyController2.nextWeather);
                weatherSkyController.currentWeather.copyFrom(weatherSkyController2.currentWeather);
            }
            if (weatherInfo22.humidity.isSet()) {
                weatherInfo2.humidity.copyFrom(weatherInfo22.humidity);
            }
        }
        // apply runs after the overlay, and isDone is set only after the rebuild finishes, so the
        // next call returns at once.
        weatherInfo2.apply();
        this.isDone = true;
    }

    public final void setCurrentUpdate(CurrentWeatherRepository currentWeatherRepository) {
        ErrorSnapshot updateSnapshot = this.state.fetchState;
        updateSnapshot.message = "current";
        updateSnapshot.error = currentWeatherRepository.weather.error;
        ((ThreadBoundObject) currentWeatherRepository.dispatcher).checkThread();
        // active mirrors the repository's expired flag, and timestamp is the observation's update
        // time.
        updateSnapshot.active = currentWeatherRepository.expired;
        updateSnapshot.timestamp = currentWeatherRepository.weather.updateTime.duration;
    }

    public final ForecastEntry findNowcastEntry() {
        WeatherLocationLoader locationWeather = this.owner.weatherModel.weather;
        CurrentWeatherRepository currentWeatherRepository = locationWeather.current;
        long jNow = Clock2.getCurrentTime();
        // Age of the current observation, clamped at zero for an update time in the future.
        long jB = jNow - currentWeatherRepository.weather.updateTime.duration;
        if (jB < 0) {
            jB = 0;
        }
        // A current observation younger than 15 minutes is used as it is, so no nowcast entry is
        // picked.
        if (jB < 900000) {
            return null;
        }
        WeatherForecast weatherForecast = locationWeather.forecast;
        if (!"foreca".equals(weatherForecast.provider)) {
            return null;
        }
        ForecastEntry forecastEntryE = weatherForecast.getIntervalAt(jNow);
        if (forecastEntryE == null) {
            return null;
        }
        long j = forecastEntryE.endTime - forecastEntryE.startTime;
        // The entry is used when the observation is at least an hour old or the interval lasts 30
        // minutes or less. A 20-minute age with a one-hour interval gives null; with a 30-minute
        // interval it returns the entry. Any age of 2 hours returns the entry.
        return (jB >= 3600000 || j <= 1800000) ? forecastEntryE : null;
    }

    public final void invalidate() {
        if (this.isDisposed) {
            DebugLog.warn("MomentWeatherController already disposed");
            return;
        }
        LiveMomentModel liveMomentModel = this.owner;
        // The caller must be on the weather model's thread.
        liveMomentModel.weatherModel.thread.checkThread();
        // Clearing isDone lets the next update rebuild the weather, and the change flag marks
        // weather as changed on the model.
        this.isDone = false;
        liveMomentModel.getChangeFlags().weather = true;
    }

    public final void applyUserWeather() {
        WeatherInfo2 weatherInfo2 = this.state;
        WeatherConditions weatherConditions = weatherInfo2.sky;
        Precipitation precipitation = weatherConditions.precipitation;
        ThunderstormParams thunderstormState = weatherConditions.thunderstorm;
        NoTranslateParams noTranslateParams = weatherConditions.description;
        SerializableParams serializableParams = weatherConditions.clouds;
        // Whether it rained is read before any user precipitation is copied, so the default
        // intensity below depends on the earlier weather.
        boolean z = precipitation.isRain();
        WeatherConditions weatherConditions2 = this.pendingUpdates.observers.sky;
        SerializableParams serializableParams2 = weatherConditions2.clouds;
        NoTranslateParams noTranslateParams2 = weatherConditions2.description;
        ThunderstormParams thunderstormState2 = weatherConditions2.thunderstorm;
        // A user cloud type replaces the cloud value and resets the blend intensity to 0, so no
        // partial switch from interpolate remains.
        if (serializableParams2.isSet()) {
            serializableParams.setValue((String) serializableParams2.value);
            weatherInfo2.setIntensity(0.0f);
            serializableParams.source = "user";
        }
        if (noTranslateParams2.isSet()) {
            noTranslateParams.copyFrom(noTranslateParams2);
            noTranslateParams.noTranslate = noTranslateParams2.noTranslate;
            noTranslateParams.source = "user";
        }
        if (thunderstormState2.isSet()) {
            thunderstormState.copyFrom(thunderstormState2);
            thunderstormState.overcast = thunderstormState2.overcast;
            thunderstormState.level = thunderstormState2.level;
            thunderstormState.source = "user";
        }
        // Cloud coverage is copied even when no user field is set.
        weatherConditions.cloudCoverage = weatherConditions2.cloudCoverage;
        Precipitation precipitation2 = weatherConditions2.precipitation;
        if (precipitation2.isSet()) {
            precipitation.copyFrom(precipitation2);
            // When the weather turns to user precipitation from a non-rain state and no intensity
            // is given, the intensity becomes "regular".
            if (!z && precipitation2.intensity == null) {
                precipitation.intensity = "regular";
            }
            precipitation.source = "user";
        }
    }

    public final void postUserWeather() {
        FreshnessChecker freshnessChecker2 = WeatherRequestCache.locationStore;
        // Nothing is posted while the location store is expired.
        if (freshnessChecker2.isExpired()) {
            return;
        }
        // The posted task receives its own FreshnessChecker, filled from the store's fetch time,
        // max age and observers, instead of the shared store.
        FreshnessChecker freshnessChecker3 = new FreshnessChecker();
        ((ThreadBoundObject) freshnessChecker3.dispatcher).checkThread();
        freshnessChecker3.lastFetchTime = freshnessChecker2.lastFetchTime;
        long j2 = freshnessChecker2.maxAge;
        if (freshnessChecker3.maxAge != j2) {
            freshnessChecker3.maxAge = j2;
        }
        freshnessChecker3.observers.copyFrom(freshnessChecker2.observers);
        this.owner.weatherModel.thread.post(new MultiActionLambda2(14, this, freshnessChecker3));
    }

    public final void useCurrentWeather() {
        CurrentWeatherRepository currentWeatherRepository = this.owner.weatherModel.weather.current;
        WeatherInfo2 weatherInfo2 = this.state;
        weatherInfo2.copyFrom(currentWeatherRepository.weather);
        ((ThreadBoundObject) currentWeatherRepository.dispatcher).checkThread();
        // ready takes the repository's expired flag, and requestId is "current" for every weather
        // taken from observations.
        weatherInfo2.ready = currentWeatherRepository.expired;
        weatherInfo2.requestId = "current";
        weatherInfo2.pending = false;
        weatherInfo2.providerId = currentWeatherRepository.provider;
        weatherInfo2.link = currentWeatherRepository.pendingRequests;
    }

    public final void useForecast(long j, ForecastEntry forecastEntry) {
        WeatherForecast weatherForecast = this.owner.weatherModel.weather.forecast;
        RsError error = weatherForecast.error;
        WeatherInfo2 weatherInfo2 = this.state;
        // The forecast error is copied into a new RsError before the entry's weather is copied in.
        if (error != null) {
            weatherInfo2.error = new RsError(error);
            weatherInfo2.pending = false;
        }
        weatherInfo2.copyFrom(forecastEntry.weather);
        weatherInfo2.apply();
        // Forecast-based weather is never marked ready.
        weatherInfo2.ready = false;
        weatherInfo2.pending = false;
        long j2 = forecastEntry.updateTime;
        // An entry without its own update time falls back to the whole forecast's last update
        // time, after a warning.
        if (Clock2.isNullTime(j2)) {
            DebugLog.warn("updateTime missing");
            weatherForecast.threadChecker.checkThread();
            j2 = weatherForecast.lastUpdateTime;
        }
        weatherInfo2.updateTime.duration = j2;
        if (forecastEntry.requestId == null) {
            DebugLog.warn("requestId missing");
        }
        weatherInfo2.requestId = forecastEntry.requestId;
        weatherInfo2.pending = false;
        weatherInfo2.providerId = weatherForecast.provider;
        weatherInfo2.link = weatherForecast.weatherStats;
        ForecastEntry forecastEntry2 = forecastEntry.next;
        if (forecastEntry2 == null) {
            return;
        }
        // With a following entry, the weather is blended toward it by how far the time lies into
        // this interval. For 12:00 to 13:00 at 12:45, f is 0.75 and the span is 60 minutes.
        long j5 = forecastEntry.endTime;
        long j3 = forecastEntry.startTime;
        long j7 = j5 - j3;
        interpolate((float) (j - j3) / j7, weatherInfo2, forecastEntry2.weather, (long) (j7 / 60000.0));
    }

    public final void useNowcast(ForecastEntry forecastEntry) {
        WeatherLocationLoader locationWeather = this.owner.weatherModel.weather;
        setCurrentUpdate(locationWeather.current);
        long jNow = Clock2.getCurrentTime();
        WeatherForecast weatherForecast = locationWeather.forecast;
        useForecast(jNow, forecastEntry);
        weatherForecast.threadChecker.checkThread();
        // The forecast's source name replaces the provider set by useForecast.
        this.state.providerId = weatherForecast.sourceName;
    }

    /**
     * Listens to the new state's changes, then forces a rebuild. A previous state's listener is
     * removed first.
     */
    /**
     * invalidate() under the name its two callers use: the weather model's change (stateObserver,
     * MultiActionFunction 8) and a freshness update (MultiActionLambda2 14) both mark the weather
     * stale so that it is rebuilt. The model's dispose() marks this controller disposed.
     */
    public final void dispose() {
        invalidate();
    }

    // The debug weather (YoModel.debugWeather) is this overlay.
    public final void setDebugWeather(WeatherInfo2 weatherInfo2) {
        setNextState(weatherInfo2);
    }

    public final void setNextState(WeatherInfo2 weatherInfo2) {
        // The listener moves from the old overlay to the new one, so only the current overlay's
        // updates reach this controller.
        if (this.nextState != null) {
            this.nextState.updater.removeListener(this.stateListener);
        }
        this.nextState = weatherInfo2;
        if (weatherInfo2 != null) {
            weatherInfo2.updater.addListener(this.stateListener);
        }
        // Passing null removes the overlay. In both cases the weather is rebuilt on the next
        // update.
        invalidate();
    }

    public final void setListening(boolean z) {
        LiveMomentModel liveMomentModel = this.owner;
        WeatherModel weatherModel = liveMomentModel.weatherModel;
        TimeState timeState = liveMomentModel.moment;
        // Repeating the same value does nothing, so listeners are never added twice.
        if (this.isListening == z) {
            return;
        }
        this.isListening = z;
        int i = Moment.ZERO;
        EngineLocator.main().post(new SelectionToggleAction(z, this));
        MomentListener momentListener = this.hourlyListener;
        MultiActionFunction multiActionFunction = this.stateObserver;
        // Changes missed while unsubscribed are covered by invalidating right after the subscribe.
        if (z) {
            SignalDispatcher signalDispatcher = weatherModel.onChange;
            signalDispatcher.add(multiActionFunction);
            timeState.onChange.addListener(momentListener);
            invalidate();
            return;
        }
        // Stopping does not invalidate, so the last built weather stays as it is.
        SignalDispatcher signalDispatcher2 = weatherModel.onChange;
        signalDispatcher2.remove(multiActionFunction);
        SignalDispatcher signalDispatcher3 = timeState.onChange;
        signalDispatcher3.removeListener(momentListener);
    }

    public final void selectCurrentWeather() {
        WeatherModel weatherModel = this.owner.weatherModel;
        CurrentWeatherRepository currentWeatherRepository = weatherModel.weather.current;
        ((ThreadBoundObject) currentWeatherRepository.dispatcher).checkThread();
        // For an expired observation, the forecast interval at the current time is preferred;
        // current weather is used only when there is no such interval.
        if (currentWeatherRepository.expired) {
            long jB = Clock2.getCurrentTime();
            WeatherLocationLoader locationWeather = weatherModel.weather;
            CurrentWeatherRepository currentWeatherRepository2 = locationWeather.current;
            ForecastEntry forecastEntryE2 = locationWeather.forecast.getIntervalAt(jB);
            if (forecastEntryE2 == null) {
                useCurrentWeather();
            } else {
                setCurrentUpdate(currentWeatherRepository2);
                useForecast(jB, forecastEntryE2);
            }
        } else if ("foreca-nowcasting".equals(currentWeatherRepository.provider)) {
            ForecastEntry forecastEntryC = findNowcastEntry();
            if (forecastEntryC != null) {
                useNowcast(forecastEntryC);
            } else {
                useCurrentWeather();
            }
        } else {
            useCurrentWeather();
        }
        // pendingState keeps the weather from before the user fields are applied. The user fields
        // go on top only while pendingUpdates is not expired.
        if (weatherModel.userWeatherEnabled) {
            if (this.pendingState == null) {
                this.pendingState = new WeatherInfo2();
            }
            this.pendingState.copyFrom(this.state);
            if (!this.pendingUpdates.isExpired()) {
                applyUserWeather();
            }
        }
    }

    /**
     * Posts a refresh to the weather model's thread (SelectionToggleAction calls it from the engine
     * thread once the nowcast listener is attached): there the weather is marked stale so the
     * model's next validate() rebuilds it.
     */
    public final void postUpdate() {
        this.owner.weatherModel.thread.post(() -> {
            invalidate();
            return null;
        });
    }

    // The model's validate() brings this part up to date.
    public final void validate() {
        this.update();
    }

    /**
     * Brings the weather up to date after an expired nowcast fetch was reset (InspectorTaskLambda):
     * the rebuild of update(), which does nothing while the result is still current.
     */
    public final void applyUpdate() {
        update();
    }
}
