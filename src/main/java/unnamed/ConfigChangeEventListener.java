/*
 * Callback for an OngoingNotificationController whose eventType, fixed at construction, selects
 * one of four reactions. Type 0 applies the remote-config aggressive-download flag to the weather
 * loader and forecast. Type 1 logs the current location and clears background delays, starting
 * loads for background-limited providers. Type 2 refreshes the notification. Any other type
 * applies the remote-config background delay to limited providers, so type 1 writes 0 where that
 * type writes the configured delay.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class ConfigChangeEventListener implements EventCallback {
   public final int eventType;
   public final OngoingNotificationController owner;

   public ConfigChangeEventListener(OngoingNotificationController owner, int eventType) {
      super();
      this.eventType = eventType;
      this.owner = owner;
   }

   @Override
   public final void onEvent() {
      boolean allowed;
      OngoingNotificationController controller;
      switch(this.eventType) {
         case 0:
            controller = this.owner;
            WeatherModel location = (WeatherModel)controller.model.controller;
            CurrentWeatherRepository weatherLoader = location.sunMoonHandler.weatherLoader;
            WeatherForecast forecast = location.sunMoonHandler.sourceLoader;
            // The loader follows the flag alone, while the forecast is active only when the flag
            // and forecastEnabled are both true: flag true with forecast off gives loader on,
            // forecast inactive.
            allowed = YoModel.remoteConfig.isAggressiveBackgroundDownloadAllowed();
            weatherLoader.setEnabled(allowed);
            if (allowed && NotificationSettings.forecastEnabled) {
               allowed = true;
            } else {
               allowed = false;
            }

            forecast.setActive(allowed);
            break;
         case 1:
            controller = this.owner;
            WeatherModel current = (WeatherModel)controller.model.controller;
            LocationInfo info = current.getCurrentLandscape();
            DebugLog.log("OngoingNotificationController.onScreenOn(), location: " + info.getId() + ", (" + info.getName() + ')');
            LocationInfo3 geoLocationInfo = YoModel.INSTANCE.getLocationManager().geoLocationInfo;
            // Made ready before locationId is read, so the log shows a prepared value.
            geoLocationInfo.ensureReady();
            DebugLog.log("GeoLocationInfo.locationId=" + geoLocationInfo.locationId);
            weatherLoader = current.sunMoonHandler.weatherLoader;
            // Reset to 0 for every provider, while a nonzero delay is written back only for
            // limited providers by the default type.
            weatherLoader.setLastSync(0L);
            // Only providers limited in background get an immediate load started here; others rely
            // on the reset sync value.
            if (YoModel.remoteConfig.isProviderLimitedInBackground(weatherLoader.provider)) {
               weatherLoader.buildRecordList(300000L, true, false).start();
            }

            // The forecast is touched only when forecast display is enabled, mirroring the check
            // in type 0.
            if (NotificationSettings.forecastEnabled) {
               forecast = current.sunMoonHandler.sourceLoader;
               forecast.setTimeOffset(0L);
               if (YoModel.remoteConfig.isProviderLimitedInBackground(forecast.getProvider())) {
                  forecast.createLoadTasks(300000L, true, false).start();
               }
            }
            break;
         case 2:
            DebugLog.logWithTag(OngoingNotificationController.TAG, "onDeviceThemeChanged()");
            controller = this.owner;
            controller.updateNotification();
            break;
         default:
            // Read once and used for both the weather loader and the forecast.
            long delay = YoModel.remoteConfig.getLongParameter("limit_background_weather_delay_ms");
            controller = this.owner;
            WeatherModel model = (WeatherModel)controller.model.controller;
            weatherLoader = model.sunMoonHandler.weatherLoader;
            // Unlimited providers keep their current sync value; the delay applies only where the
            // remote config limits the provider.
            if (YoModel.remoteConfig.isProviderLimitedInBackground(weatherLoader.provider)) {
               weatherLoader.setLastSync(delay);
            }

            if (NotificationSettings.forecastEnabled) {
               WeatherForecast timeline = ((WeatherModel)controller.model.controller).sunMoonHandler.sourceLoader;
               if (YoModel.remoteConfig.isProviderLimitedInBackground(timeline.getProvider())) {
                  timeline.setTimeOffset(delay);
               }
            }
      }
   }
}
