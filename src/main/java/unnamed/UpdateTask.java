/*
 * Deferred weather update chosen by kind. Kind 0 hands the response to applyFetchResult. Other
 * kinds apply it to the repository's weather unless the repository is updating: a null response
 * resets the weather, and otherwise the data is copied, any error is attached, derived values are
 * recomputed and an expiry timer is scheduled. A CHANGE event is then dispatched in both cases.
 */
package unnamed;

import rs.core.RsError;

public final class UpdateTask implements NoArgAction {
  public final CurrentWeatherRepository model;
  public final WeatherAlertsData response;
  public final int kind;

  public UpdateTask(CurrentWeatherRepository currentWeatherRepository, WeatherAlertsData weatherAlertsData, int fmt) {
    this.kind = fmt;
    this.model = currentWeatherRepository;
    this.response = weatherAlertsData;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    WeatherAlertsData weatherAlertsData = this.response;
    CurrentWeatherRepository currentWeatherRepository = this.model;
    switch (kind) {
      case 0:
        currentWeatherRepository.applyFetchResult(weatherAlertsData);
        break;
      default:
        boolean z = currentWeatherRepository.updating;
        WeatherInfo2 weatherInfo2 = currentWeatherRepository.observers;
        // While the repository is updating, nothing is applied and no event is sent.
        if (!z) {
          if (weatherAlertsData == null) {
            weatherInfo2.reset();
          } else {
            WeatherInfo2 weatherInfo22 = weatherAlertsData.dataStore;
            currentWeatherRepository.provider = weatherInfo22.providerId;
            weatherInfo2.copyFrom(weatherInfo22);
            RsError rsError = weatherAlertsData.error;
            if (rsError != null) {
              // A present error is copied into the weather, which is also marked not calculated.
              weatherInfo2.error = new RsError(rsError);
              weatherInfo2.calculated = false;
            }
            weatherInfo2.computeDerived();
            currentWeatherRepository.pendingRequests = weatherAlertsData.dataStore.link;
            currentWeatherRepository.lastUpdate = weatherAlertsData.getExpiresAt();
            ((ThreadBoundObject) currentWeatherRepository.dispatcher).checkThread();
            // Cleared before the age check so that only a stale age can set it again below.
            currentWeatherRepository.setExpired(false);
            RsTimer rsTimer = currentWeatherRepository.ticker;
            // Stopped before any rescheduling so that at most one expiry is pending.
            rsTimer.stop();
            long j = weatherInfo2.updateTime.duration;
            // A null update time skips scheduling, leaving the weather unexpired with no timer.
            if (!Clock2.isNullTime(j)) {
              // Age of the data in seconds: current time minus update time, divided by 1000.
              long currentTime = (long) ((Clock2.getCurrentTime() - j) / 1000.0f);
              // A negative age, meaning an update time in the future, also skips scheduling.
              if (currentTime >= 0) {
                // Allowed age is 28800 when loaded and 10800 otherwise, lowered to 4800 when the
                // station is PWS or MADIS.
                long j2 = 28800;
                if (!currentWeatherRepository.loaded) {
                  j2 = 10800;
                }
                ObservationStation observationStation = null;
                LocationInfo locationInfo = currentWeatherRepository.location.getLocationInfo();
                if (locationInfo != null) {
                  locationInfo.assertThread();
                  observationStation = locationInfo.station;
                }
                if (observationStation != null && observationStation.isPwsOrMadis()) {
                  j2 = 4800;
                }
                // Example: an age of 3600 with a limit of 10800 gives 7200000, so the timer fires
                // once after 7201000; an age of 12000 gives a negative value and expires at once.
                long j3 = (j2 - currentTime) * 1000;
                if (j3 < 0) {
                  currentWeatherRepository.setExpired(true);
                } else {
                  rsTimer.setDelay(j3 + 1000);
                  rsTimer.repeatCount = 1;
                  rsTimer.start();
                }
              }
            }
          }
          EventWrapper.Companion.getClass();
          String str = EventWrapper.CHANGE;
          Object obj = new Object();
          Event event = new Event(str);
          // The event carries a fresh empty Object as its data.
          event.data = obj;
          currentWeatherRepository.eventSource.dispatch(event);
        }
        break;
    }
    return unit;
  }
}
