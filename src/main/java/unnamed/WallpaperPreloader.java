/*
 * One action class whose index picks a wallpaper preload step on a WallpaperPreloadTask. Index 0
 * reports the "#home" location when the engine is alive and a GL preload task exists; 1 cancels
 * and drops the loading task; 2 refreshes the engine controller; any other index starts loading
 * the resolved landscape. The result is Unit, except that the last step returns null when it
 * leaves its preload block without finishing.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class WallpaperPreloader implements NoArgAction {
   public final int index;
   public final WallpaperPreloadTask owner;

   public WallpaperPreloader(WallpaperPreloadTask owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      UnitValue result = UnitValue.INSTANCE;
      WallpaperPreloadTask owner = this.owner;
      switch (index) {
         case 0:
            if (!owner.engine.destroyed && owner.glPreloadTask != null) {
               owner.glOnLocationKnown("#home");
            }

            return result;
         case 1: {
            Task4 task = owner.loadingListener;
            if (task != null) {
               // The task is cancelled only while running, but the reference is cleared in either
               // case.
               if (task.isRunning()) {
                  task.cancel();
               }

               owner.loadingListener = null;
            }

            return result;
         }
         case 2:
            owner.engine.getController().refresh();
            return result;
         default: {
            SessionHolder engine = owner.engine;
            // A destroyed engine makes this step a no-op that returns Unit.
            if (!engine.destroyed) {
               ThreadBoundObject controller = Platform.getThreadController();
               preload: {
                  if (controller != null) {
                     // Must run on the thread controller's thread; a missing controller fails with
                     // an illegal-state error.
                     controller.getThreadController().checkThread();
                     // A NaN day time is logged as severe, but loading still goes ahead.
                     if (Clock2.isNullTime(engine.getGlModel().momentModel.day.gmtMillis)) {
                        AppLog logTarget = AppLog.current;
                        DebugFlags3.severe("Wallpaper, model.momentModel.day.date is NaN");
                     }

                     LandscapeContext context = engine.getLandscapeContext();
                     String landscapeId = owner.resolvedLandscapeId;
                     if (landscapeId != null) {
                        MpLoggerKt.p("Wallpaper.preloadLandscape(), landscapeId=".concat(landscapeId));
                        LandscapeLoader loader = AndroidUtils.createLandscapeTask(context, landscapeId);
                        // The finish callback is attached before start so it is in place before
                        // the loader runs.
                        loader.onFinishCallback = new LandscapeLoadTask4(owner, 2);
                        LoadingPage loadingPage = engine.getView().getWaitScreenController().widget.locationTracker;
                        // The loading page is optional; when present, the location id is required
                        // and is posted with it to the main engine thread.
                        if (loadingPage != null) {
                           String locationId = context.model.location.getId();
                           if (locationId == null) {
                              Preconditions2.throwIllegalState("Required value was null.");
                              break preload;
                           }

                           EngineLocator.main().post(new DispatchTask(owner, 16, loadingPage, locationId));
                        }

                        // Stored so that index 1 can later cancel this loader.
                        owner.loadingListener = loader;
                        loader.start();
                        Task4 preloadTask = owner.glPreloadTask;
                        // The GL preload task is marked done only after the loader has started,
                        // and it must be non-null.
                        if (preloadTask != null) {
                           preloadTask.done();
                           return result;
                        }

                        Preconditions2.throwIllegalState("Required value was null.");
                     } else {
                        Preconditions2.throwIllegalState("preloadLandscapeId is null");
                     }
                  } else {
                     Preconditions2.throwIllegalState("Required value was null.");
                  }
               }

               result = null;
            }

            return result;
         }
      }
   }
}
