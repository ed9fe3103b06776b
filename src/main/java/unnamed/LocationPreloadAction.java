/*
 * A no-argument action whose mode, fixed at construction, picks one of four steps on a shared
 * PreloadTask. Mode 0 reports that the location is known. Mode 1 sets egg-hunt enablement,
 * resolves the landscape id, creates a landscape loader and adds it to the running GL preload
 * group. Mode 2 starts the window's ticker. Any other mode completes the main landscape-load task.
 * Each step returns the unit value, except that mode 1 returns null when the location has no
 * current landscape.
 */
package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.NativeLandscapeIds;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class LocationPreloadAction implements NoArgAction {
   public LocationPreloadAction(PreloadTask task, int mode) {
      this.mode = mode;
      this.task = task;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      PreloadTask task = this.task;
      switch(mode) {
         case 0:
            // Every step except mode 2 does nothing once the task has finished.
            if (!task.isFinished()) {
               task.onLocationKnown();
            }

            return unit;
         case 1:
            if (!task.isFinished()) {
               YoWindowApp window = task.window;
               LandscapeController2 controller = window.getGlView().model.location;
               // With no current landscape, only a log line is written and the action returns
               // null.
               if (controller.getCurrentLandscape() != null) {
                  int state = window.mode;
                  EggHuntModel eggHunt = task.getLandscapeContext().eggHunt;
                  boolean enabled;
                  // Egg hunt runs only in the Easter days (calendar event 4), while the landscape
                  // context is valid and the window state is neither 2 nor 3.
                  if (task.getLandscapeContext().model.day.isWeatherType(4) && task.getLandscapeContext().valid && state != 3 && state != 2) {
                     enabled = true;
                  } else {
                     enabled = false;
                  }

                  eggHunt.setEnabled(enabled);
                  String landscapeId = task.resolvedLandscapeId;
                  // resolvedLandscapeId must be assigned before this step runs; if it is still
                  // null, throwUninitialized reports the field name, and the throw after it only
                  // runs if that report returns.
                  if (landscapeId == null) {
                     AppUtilsKt.throwUninitialized("landscapeId");
                     throw null;
                  }

                  // A native id that the context's landscape index cannot find is replaced by the
                  // landscape manager's default id. The later reads of resolvedLandscapeId then
                  // see the replacement. For example, a native id missing from the index is loaded
                  // as the default landscape.
                  if (NativeLandscapeIds.isNative(landscapeId)) {
                     LandscapeIndex landscapes = task.getLandscapeContext().landscapeIndex;
                     String currentId = task.resolvedLandscapeId;
                     if (currentId == null) {
                        AppUtilsKt.throwUninitialized("landscapeId");
                        throw null;
                     }

                     if (landscapes.findLandscape(currentId) == null) {
                        String defaultLandscapeId = YoModel.INSTANCE.getLandscapeManager().getDefaultLandscapeId();
                        task.resolvedLandscapeId = defaultLandscapeId;
                     }
                  }

                  String resolvedId = task.resolvedLandscapeId;
                  if (resolvedId == null) {
                     AppUtilsKt.throwUninitialized("landscapeId");
                     throw null;
                  }

                  // The loader is created only after the GL thread controller has checked the
                  // calling thread.
                  window.getGlThreadController().checkThread();
                  LandscapeLoader loader = AndroidUtils.createLandscapeTask(task.getLandscapeContext(), resolvedId);
                  loader.onFinishCallback = new Scene(loader, 23, task, resolvedId);
                  task.landscapeLoader = loader;
                  // Scene's default kind clears the flag when the loader finishes.
                  task.getModel().landscapeLoading = true;
                  Task4 preloadTask = task.glPreloadTask;
                  if (preloadTask == null) {
                     AppUtilsKt.throwUninitialized("glPreloadTask");
                     throw null;
                  }

                  // The loader joins the GL preload group only while that group is running.
                  // Joining it also marks the wait-for-location-selection task done. If the group
                  // is not running, Checks.fail is called.
                  if (preloadTask.isRunning()) {
                     CompositeTask preloadGroup = task.glPreloadTask;
                     if (preloadGroup == null) {
                        AppUtilsKt.throwUninitialized("glPreloadTask");
                        throw null;
                     }

                     preloadGroup.add(loader, true);
                     Task4 waitTask = task.glWaitLocationSelection;
                     if (waitTask == null) {
                        AppUtilsKt.throwUninitialized("glWaitLocationSelection");
                        throw null;
                     }

                     waitTask.done();
                     return unit;
                  }

                  Checks.fail("Check failed.");
               } else {
                  DebugLog.log(Strings.concat("LocationInfo is null, locationId=", controller.getHomeName(), ", resolvedLocationId=", controller.getCurrentName()));
               }

               // Reached after a missing landscape, or if Checks.fail returns; the caller then
               // gets null.
               unit = null;
            }

            return unit;
         case 2:
            {
               // The UI has loaded and its first frame is drawn: the GL view's frame ticker starts
               // (it draws the wait screen) unless the window is stopped.
               YoWindowApp window = task.window;
               if (!window.stopped && !window.disposed) {
                  window.getController().getTicker().start();
               }

               return unit;
            }
         default:
            // The main load task is completed only if it has not been cancelled.
            if (!task.isFinished() && !task.getMainLoadLandscapeTask().isCancelled()) {
               task.getMainLoadLandscapeTask().done();
            }

            return unit;
      }
   }

   public final PreloadTask task;
   public final int mode;
}
