/*
 * Reacts to events for a landscape controller, with the case chosen by kind. Kind 0 takes dirty
 * flags, resolves the home location and moves the controller's change listener onto the new
 * LocationInfo. It then posts a sealed snapshot plus derived values to threadController and
 * refreshes the weather request and forecast. Kind 1 does the same post and refresh from the
 * current home landscape. Any other kind merges WeatherFlags into the controller's pending change.
 * Kinds 0 and 1 do nothing once controller.started is true.
 */
package unnamed;

public final class LocationEventHandler2 implements EventListener2 {
   public final int kind;
   public final LandscapeController2 controller;

   public LocationEventHandler2(LandscapeController2 controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void onEvent(Object o) {
      LandscapeController2 controller = this.controller;
      switch (this.kind) {
         case 0: {
            Event event = (Event) o;
            // Calling getClass on the event makes a null argument fail with NullPointerException
            // before any controller state is read.
            event.getClass();
            EngineLocator.main().checkThread();
            ThreadBoundObject threadController = (ThreadBoundObject) controller.threadController;
            boolean started = controller.started;
            LocationEventHandler2 onHomeChange = controller.onHomeChange;
            LocationManager2 locationManager = controller.data;
            // The whole case is skipped while started is true, so no listener, state post or
            // weather refresh happens.
            if (!started) {
               Object value = event.data;
               value.getClass();
               DirtyFlags flags = (DirtyFlags) value;
               // Only the all or home flags trigger work; a flags object with neither set leaves
               // everything unchanged.
               if (flags.all || flags.home) {
                  String locationId = locationManager.resolveId(controller.getHomeNameValue());
                  // A home name that resolves to no id ends in throwIllegalState rather than a
                  // silent return.
                  if (locationId != null) {
                     LocationInfo info = LocationInfoCache.get(locationId);
                     if (info != null) {
                        // Listeners are swapped only when the cached info differs from the current
                        // home landscape, so a repeated event for the same location does not add
                        // onHomeChange twice.
                        if (!AppUtilsKt.equalsNullSafe(controller.getHomeLandscape(), info)) {
                           // Move the listener from the previous home landscape to the new one
                           LocationInfo previous = controller.getHomeLandscape();
                           if (previous != null) {
                              Signal onChange = previous.changeBus;
                              if (onChange != null) {
                                 onChange.remove(onHomeChange);
                              }
                           }
                           info.changeBus.add(onHomeChange);
                           controller.homeLandscape = info;
                        }

                        // True only when the home name is literally "#home" and the manager
                        // reports the home as detected; a named location always gives false.
                        boolean homeLoaded = "#home".equals(controller.getHomeNameValue()) && locationManager.isHomeDetected();
                        controller.homeLoaded = homeLoaded;
                        LocationInfo3 locationInfo = locationManager.geoLocationInfo;
                        // ensureReady runs before seasonId is read, so the season is taken from a
                        // prepared geo info.
                        locationInfo.ensureReady();
                        String seasonId = locationInfo.seasonId;
                        LocationManager2.ensureInitialized();
                        boolean noPendingRequest = locationManager.pendingRequest == null;
                        String homeName = controller.getHomeNameValue();
                        if (homeName != null) {
                           boolean homeAvailable = controller.isHomeAvailable(homeName);
                           // When the home is available the device clock's offset is used,
                           // otherwise the location's own zone; for example an unavailable home
                           // whose info reports 3.0 gives a timeOffset of 3.0.
                           float timeOffset = homeAvailable ? Clock2.getTimezoneOffsetHours() : info.getTimeZone();
                           // True for the "#home" entry or for whichever id the manager currently
                           // has selected.
                           boolean isMainLocation = info.getId().equals("#home") || info.getId().equals(locationManager.getSelectedId());
                           // Hand a sealed copy to another thread
                           LocationInfo snapshot = !threadController.isOnThread() ? info.copy() : info;
                           snapshot.seal();
                           // Every derived value is computed here on the main thread and passed
                           // into the action, together with the flags that triggered it.
                           threadController.post(new StateUpdateAction3(controller, homeAvailable, timeOffset, isMainLocation, locationId, homeLoaded, seasonId, noPendingRequest, flags, snapshot));
                           WeatherLocationLoader sunMoonHandler = controller.sunMoonHandler;
                           sunMoonHandler.getClass();
                           EngineLocator.main().checkThread();
                           CurrentWeatherRepository weatherLoader = sunMoonHandler.weatherLoader;
                           weatherLoader.getClass();
                           EngineLocator.main().checkThread();
                           // The weather refresh runs in a fixed order: build the current record,
                           // restart the countdown, hand the request to the fetcher, then load the
                           // forecast.
                           WeatherRequest request = weatherLoader.createCurrentRecord();
                           weatherLoader.restartCountdown();
                           weatherLoader.fetcher.updateRequest(request);
                           sunMoonHandler.sourceLoader.loadForecast();
                        } else {
                           ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                     } else {
                        // A missing cache entry is only logged; the controller keeps its previous
                        // home landscape and nothing is posted.
                        DebugLog.report("LocationInfo not found, id=".concat(locationId));
                     }
                  } else {
                     ThrowHelpers.throwIllegalState("Required value was null.");
                  }
               }
            }
            return;
         }
         case 1: {
            EventWrapper wrapper = (EventWrapper) o;
            wrapper.getClass();
            EngineLocator.main().checkThread();
            Object value = ((Event) wrapper).data;
            value.getClass();
            LandscapeDescriptor descriptor = (LandscapeDescriptor) value;
            boolean started = controller.started;
            ThreadBoundObject threadController = (ThreadBoundObject) controller.threadController;
            if (!started) {
               LocationInfo info = controller.getHomeLandscape();
               if (info != null) {
                  // Here the offset always comes from the landscape's own time zone, unlike kind
                  // 0, which may use the device clock.
                  controller.timeOffset = info.getTimeZone();
                  if (!threadController.isOnThread()) {
                     info = info.copy();
                  }
                  info.seal();
                  threadController.post(new MultiActionLambda2(6, controller, info));
                  WeatherLocationLoader sunMoonHandler = controller.sunMoonHandler;
                  sunMoonHandler.getClass();
                  EngineLocator.main().checkThread();
                  CurrentWeatherRepository weatherLoader = sunMoonHandler.weatherLoader;
                  weatherLoader.getClass();
                  EngineLocator.main().checkThread();
                  WeatherRequest request = weatherLoader.createCurrentRecord();
                  weatherLoader.restartCountdown();
                  weatherLoader.fetcher.updateRequest(request);
                  sunMoonHandler.sourceLoader.loadForecast();
               } else {
                  // Reached when no home landscape has been set yet, for example when kind 0 has
                  // not yet handled a home change.
                  ThrowHelpers.throwIllegalState("myMainInfo is null");
               }
            }
            return;
         }
         default: {
            EventWrapper wrapper = (EventWrapper) o;
            wrapper.getClass();
            ((ThreadBoundObject) controller.threadController).checkThread();
            Object value = ((Event) wrapper).data;
            value.getClass();
            WeatherFlags flags = (WeatherFlags) value;
            // A change is already pending, so everything gets refreshed
            if (controller.getOrCreatePendingChange().weatherFlags != null) {
               flags = new WeatherFlags();
               flags.all = true;
            }
            controller.getOrCreatePendingChange().weatherFlags = flags;
            // clearPendingChange is called right after the merged flags are stored, so it sees
            // them.
            controller.clearPendingChange();
            return;
         }
      }
   }
}
