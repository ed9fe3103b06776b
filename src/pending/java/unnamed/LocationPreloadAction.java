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
            if (!task.isFinished()) {
               task.onLocationKnown();
            }

            return unit;
         case 1:
            if (!task.isFinished()) {
               AppWindow window = task.window;
               LandscapeController2 controller = (LandscapeController2)window.getGlView().location.controller;
               if (controller.getCurrentLandscape() != null) {
                  int state = window.state;
                  EggHuntModel eggHunt = task.getLandscapeContext().eggHunt;
                  boolean enabled;
                  // Egg hunt runs only with option flag 4 set, when the landscape context supports
                  // it and the window state is neither 2 nor 3.
                  if (task.getLandscapeContext().options.flags.has(4) && task.getLandscapeContext().eggHuntSupported && state != 3 && state != 2) {
                     enabled = true;
                  } else {
                     enabled = false;
                  }

                  eggHunt.setEnabled(enabled);
                  String landscapeId = task.landscapeId;
                  if (landscapeId == null) {
                     AppUtilsKt.throwUninitialized("landscapeId");
                     throw null;
                  }

                  // A native landscape id that is missing from the repository falls back to the
                  // default landscape id.
                  if (NativeLandscapeIds.isNative(landscapeId)) {
                     LandscapeRepository landscapes = task.getLandscapeContext().landscapes;
                     String currentId = task.landscapeId;
                     if (currentId == null) {
                        AppUtilsKt.throwUninitialized("landscapeId");
                        throw null;
                     }

                     if (landscapes.find(currentId) == null) {
                        String defaultLandscapeId = YoModel.INSTANCE.getLandscapeManager().getDefaultLandscapeId();
                        task.landscapeId = defaultLandscapeId;
                     }
                  }

                  String resolvedId = task.landscapeId;
                  if (resolvedId == null) {
                     AppUtilsKt.throwUninitialized("landscapeId");
                     throw null;
                  }

                  ((ThreadBoundObject)window.getGlThreadController()).checkThread();
                  LandscapeLoader loader = AndroidUtils.createLandscapeTask(task.getLandscapeContext(), resolvedId);
                  // When finished, the loader calls back with this task and the resolved id.
                  loader.onFinishCallback = new IndexedCallback(loader, 23, task, resolvedId);
                  task.landscapeLoadTask = loader;
                  Task4 preloadTask = task.glPreloadTask;
                  if (preloadTask == null) {
                     AppUtilsKt.throwUninitialized("glPreloadTask");
                     throw null;
                  }

                  // The loader is added to the preload group only while that group runs; waiting
                  // for location selection ends at the same point.
                  if (preloadTask.isRunning()) {
                     TaskGroup preloadGroup = task.glPreloadTask;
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

                  // A preload group that is not running is a failed check.
                  Checks.fail("Check failed.");
               } else {
                  DebugLog.log(Strings.concat("LocationInfo is null, locationId=", controller.getHomeName(), ", resolvedLocationId=", controller.getCurrentName()));
               }

               // A null result means no loader was started: the preload group was not running, or
               // there was no current landscape.
               unit = null;
            }

            return unit;
         case 2:
            {
               AppWindow window = task.window;
               if (!window.stopped) {
                  window.app.start();
               }

               return unit;
            }
         default:
            // The main load task is completed only if this task has not finished and that load has
            // not been cancelled.
            if (!task.isFinished() && !task.getMainLoadLandscapeTask().isCancelled()) {
               task.getMainLoadLandscapeTask().done();
            }

            return unit;
      }
   }

   public final PreloadTask task;
   public final int mode;
}
