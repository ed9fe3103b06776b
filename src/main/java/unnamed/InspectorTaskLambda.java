/*
 * Runs one of several actions on a moment weather controller, chosen by the index fixed at
 * construction. Index 0 removes the error listener from the location manager's timer. Indexes 1
 * and 2 dispose the controller. Any other index refreshes the nowcast and user weather data.
 */
package unnamed;

import java.util.List;

public final class InspectorTaskLambda implements NoArgAction {
   public final int pageIndex;
   public final MomentWeatherController owner;


   public InspectorTaskLambda(MomentWeatherController owner, int pageIndex) {
      this.pageIndex = pageIndex;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      UnitValue result = null;
      UnitValue unit = UnitValue.INSTANCE;
      MomentWeatherController controller = this.owner;

      switch(this.pageIndex) {
      case 0: {
         LandscapeInfoHolder holder = controller.owner;
         MomentListener errorListener = controller.errorListener;
         LocationManager2 locationManager = holder.controller.data;
         // Must run on the manager's thread, and the manager's timer must already exist; otherwise
         // an illegal-state error is raised.
         LocationManager2.checkThread();
         RsTimer timer = locationManager.timer;
         if(timer != null) {
            SignalDispatcher tickSignal = timer.tickSignal;
            List listeners = tickSignal.getListenerList();
            // The listener is removed only when it is registered, so running this again changes
            // nothing.
            if(listeners.contains(errorListener)) {
               tickSignal.remove(errorListener);
            }

            result = unit;
         } else {
            Preconditions2.throwIllegalState("LocationManager.start() wasn\'t called");
         }

         return result;
      }
      case 1:
         controller.dispose();
         return unit;
      case 2:
         controller.dispose();
         return unit;
      default: {
         boolean disposed = controller.isDisposed;
         LandscapeInfoHolder holder = controller.owner;
         LandscapeController2 landscapeController = holder.controller;
         FreshnessChecker checker = controller.pendingUpdates;
         if(!disposed) {
            String sourceName = landscapeController.sunMoonHandler.forecast.sourceName;
            WeatherModel model = holder.model;
            // Acts only for an enabled model whose forecast source is the nowcasting one named
            // here.
            if(model.enabled && "foreca-nowcasting".equals(sourceName)) {
               ForecastEntry nowcast = controller.findNowcastEntry();
               if(!AppUtilsKt.equalsNullSafe(null, nowcast) && nowcast != null) {
                  controller.useNowcast(nowcast);
               }

               // An expired check with a recorded fetch time resets the checker: it clears the
               // fetch time, sets max age to 900000, resets the observers, marks the data stale
               // and notifies listeners. The controller then disposes and applies the update.
               if(!Clock2.isNullTime(checker.lastFetchTime) && checker.isExpired()) {
                  ((ThreadBoundObject) checker.dispatcher).checkThread();
                  checker.lastFetchTime = 0L;
                  if(checker.maxAge != 900000L) {
                     checker.maxAge = 900000L;
                  }

                  checker.observers.reset();
                  checker.stale = true;
                  checker.changeEvents.dispatch(checker);
                  controller.dispose();
                  controller.applyUpdate();
               }

               // User weather is applied only while the checker is not expired.
               if(model.userWeatherEnabled && !checker.isExpired()) {
                  controller.applyUserWeather();
               }
            }
         }

         return unit;
      }
      }
   }
}
